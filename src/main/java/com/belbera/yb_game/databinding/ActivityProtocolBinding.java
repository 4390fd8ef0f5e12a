/*
 * Gives typed access to the views of the activity_protocol layout: a back image and two
 * LinearLayouts. inflate builds the view tree and passes it to bind. bind looks up each required
 * child and only then calls the private constructor, so every field of a returned instance is
 * non-null.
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

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProtocolBack;

  @NonNull
  public final LinearLayout llProtocolPrivacy;

  @NonNull
  public final LinearLayout llProtocolUser;

  @NonNull
  public final LinearLayout main;

  private ActivityProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProtocolBack, @NonNull LinearLayout llProtocolPrivacy,
      @NonNull LinearLayout llProtocolUser, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.ivProtocolBack = ivProtocolBack;
    this.llProtocolPrivacy = llProtocolPrivacy;
    this.llProtocolUser = llProtocolUser;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root. Attaching stays manual
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id looked up, so a break leaves it naming the first missing view; if only
    // ll_protocol_user is absent, the message names that id.
    missingId: {
      id = R.id.iv_protocol_back;
      ImageView ivProtocolBack = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolBack == null) {
        break missingId;
      }

      id = R.id.ll_protocol_privacy;
      LinearLayout llProtocolPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_protocol_user;
      LinearLayout llProtocolUser = ViewBindings.findChildViewById(rootView, id);
      if (llProtocolUser == null) {
        break missingId;
      }

      // main is the root cast again, so it is the same object getRoot returns; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityProtocolBinding((LinearLayout) rootView, ivProtocolBack,
          llProtocolPrivacy, llProtocolUser, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
