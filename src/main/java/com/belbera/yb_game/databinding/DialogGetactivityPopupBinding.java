/*
 * Holds the views of the dialog_getactivity_popup layout: inflate creates the tree and bind looks
 * up btn_getfree, tv_lin and tv_title under a ConstraintLayout root, returning a binding only when
 * all three exist.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class DialogGetactivityPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetfree;

  @NonNull
  public final TextView tvLin;

  @NonNull
  public final TextView tvTitle;

  private DialogGetactivityPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetfree, @NonNull TextView tvLin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetfree = btnGetfree;
    this.tvLin = tvLin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static DialogGetactivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetactivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_getactivity_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss; each generic lookup result is cast to
   * its field's type, so a view of another class under a required id throws ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public static DialogGetactivityPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_getfree;
      TextView btnGetfree = ViewBindings.findChildViewById(rootView, id);
      if (btnGetfree == null) {
        break missingId;
      }

      id = R.id.tv_lin;
      TextView tvLin = ViewBindings.findChildViewById(rootView, id);
      if (tvLin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGetactivityPopupBinding((ConstraintLayout) rootView, btnGetfree, tvLin,
          tvTitle);
    }
    // For example, if btn_getfree is absent, the later ids are never checked and the message names
    // btn_getfree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
