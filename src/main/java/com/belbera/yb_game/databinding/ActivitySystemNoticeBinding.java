/*
 * Gives typed access to the activity_system_notice layout: two images, a RecyclerView, and the
 * root again as main. inflate produces the tree, and bind finds each child by id. bind stops at
 * the first child that is absent and throws with its resource name, so a returned instance has
 * every field set.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ActivitySystemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSystemNoticeBack;

  @NonNull
  public final ImageView ivSystemNoticeClear;

  /**
   * Same object as the private root; both are set from the view passed to bind.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvSystemNotice;

  private ActivitySystemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSystemNoticeBack, @NonNull ImageView ivSystemNoticeClear,
      @NonNull LinearLayout main, @NonNull RecyclerView rvSystemNotice) {
    this.rootView = rootView;
    this.ivSystemNoticeBack = ivSystemNoticeBack;
    this.ivSystemNoticeClear = ivSystemNoticeClear;
    this.main = main;
    this.rvSystemNotice = rvSystemNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent to attach to, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_systemNotice_back;
      ImageView ivSystemNoticeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemNoticeBack == null) {
        break missingId;
      }

      id = R.id.iv_systemNotice_clear;
      ImageView ivSystemNoticeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemNoticeClear == null) {
        break missingId;
      }

      // This cast sits between two lookups but needs no null check, since it reuses the root
      // itself; a root of another type throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_systemNotice;
      RecyclerView rvSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvSystemNotice == null) {
        break missingId;
      }

      return new ActivitySystemNoticeBinding((LinearLayout) rootView, ivSystemNoticeBack,
          ivSystemNoticeClear, main, rvSystemNotice);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its full name. For
    // example, it holds rv_systemNotice when both images are found but the list is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
