/*
 * Binds the activity_change_phone layout: a FrameLayout and a back ImageView found by id, plus the
 * LinearLayout root, exposed both through getRoot and as the field main. The inflate overloads
 * create the layout and pass it to bind, which throws if either looked-up view is absent.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChangePhone;

  @NonNull
  public final ImageView ivChangePhoneBack;

  /**
   * Same object as rootView: bind assigns the root to it rather than searching, so this field can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChangePhone, @NonNull ImageView ivChangePhoneBack,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.flChangePhone = flChangePhone;
    this.ivChangePhoneBack = ivChangePhoneBack;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two child ids are checked, in order; id keeps the last one tried, so if both are
    // absent the message names fl_changePhone rather than iv_changePhone_back.
    missingId: {
      id = R.id.fl_changePhone;
      FrameLayout flChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (flChangePhone == null) {
        break missingId;
      }

      id = R.id.iv_changePhone_back;
      ImageView ivChangePhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePhoneBack == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      return new ActivityChangePhoneBinding((LinearLayout) rootView, flChangePhone,
          ivChangePhoneBack, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
