/*
 * Gives typed access to the activity_safe layout: a back image and two LinearLayouts, with the
 * root also exposed as main. Callers reach an instance through inflate or bind. bind finds each
 * child by id under the root, and the private constructor only receives views that were found.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ActivitySafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSafeBack;

  @NonNull
  public final LinearLayout llSafeChangePhone;

  @NonNull
  public final LinearLayout llSafeLogout;

  @NonNull
  public final LinearLayout main;

  private ActivitySafeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSafeBack,
      @NonNull LinearLayout llSafeChangePhone, @NonNull LinearLayout llSafeLogout,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.ivSafeBack = ivSafeBack;
    this.llSafeChangePhone = llSafeChangePhone;
    this.llSafeLogout = llSafeLogout;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    // The inflate call above never attaches, so this is the only place the root joins parent; a
    // null parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a check breaks out, id names the view that was missing.
    // Lookups run in field order, so if both ll_safe_changePhone and ll_safe_logout are absent,
    // only ll_safe_changePhone is reported.
    missingId: {
      id = R.id.iv_safe_back;
      ImageView ivSafeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeBack == null) {
        break missingId;
      }

      id = R.id.ll_safe_changePhone;
      LinearLayout llSafeChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (llSafeChangePhone == null) {
        break missingId;
      }

      id = R.id.ll_safe_logout;
      LinearLayout llSafeLogout = ViewBindings.findChildViewById(rootView, id);
      if (llSafeLogout == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      return new ActivitySafeBinding((LinearLayout) rootView, ivSafeBack, llSafeChangePhone,
          llSafeLogout, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
