/*
 * Gives typed access to the activity_publish layout: a back image and a text view, plus the root
 * exposed as main. inflate creates the tree, and bind checks both children before the private
 * constructor stores them. A missing child ends in a NullPointerException rather than a
 * half-filled object.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPublishBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvDetailInfo;

  private ActivityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPublishBack, @NonNull LinearLayout main,
      @NonNull TextView tvDetailInfo) {
    this.rootView = rootView;
    this.ivPublishBack = ivPublishBack;
    this.main = main;
    this.tvDetailInfo = tvDetailInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, and the inflater ignores
    // its parent-dependent layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_publish_back;
      ImageView ivPublishBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishBack == null) {
        break missingId;
      }

      // This runs before tv_detail_info is checked, but it is just the root cast, so it cannot be
      // null; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_detail_info;
      TextView tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      return new ActivityPublishBinding((LinearLayout) rootView, ivPublishBack, main,
          tvDetailInfo);
    }
    // Resolves the id held when the block was left into its full resource name for the message;
    // for example, it names tv_detail_info when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
