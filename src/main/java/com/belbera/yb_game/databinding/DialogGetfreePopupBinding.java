/*
 * Maps the dialog_getfree_popup layout onto typed fields: inflate builds the tree, bind resolves
 * ten child ids in a fixed order under a ConstraintLayout root, and the private constructor stores
 * them with the root. A binding exists only when every lookup succeeds; otherwise bind throws
 * naming the first id that failed, so callers never receive a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class DialogGetfreePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetfree;

  @NonNull
  public final ImageView imCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescLine1;

  @NonNull
  public final TextView tvDescLine2;

  @NonNull
  public final TextView tvDescLine3;

  /**
   * tvLin and tvLine2 hold LinearLayouts, not TextViews, so text setters are not available on them
   * directly.
   */
  @NonNull
  public final LinearLayout tvLin;

  @NonNull
  public final LinearLayout tvLine2;

  @NonNull
  public final TextView tvTitle;

  private DialogGetfreePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetfree, @NonNull ImageView imCode, @NonNull TextView tvCode,
      @NonNull TextView tvDesc, @NonNull TextView tvDescLine1, @NonNull TextView tvDescLine2,
      @NonNull TextView tvDescLine3, @NonNull LinearLayout tvLin, @NonNull LinearLayout tvLine2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetfree = btnGetfree;
    this.imCode = imCode;
    this.tvCode = tvCode;
    this.tvDesc = tvDesc;
    this.tvDescLine1 = tvDescLine1;
    this.tvDescLine2 = tvDescLine2;
    this.tvDescLine3 = tvDescLine3;
    this.tvLin = tvLin;
    this.tvLine2 = tvLine2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetfreePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetfreePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_getfree_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups share one shape: set id, find the child, break on null. Binding another view from
   * this layout means a new step here, a new field and a new constructor argument in matching
   * position.
   */
  @NonNull
  public static DialogGetfreePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_getfree;
      TextView btnGetfree = ViewBindings.findChildViewById(rootView, id);
      if (btnGetfree == null) {
        break missingId;
      }

      id = R.id.im_code;
      ImageView imCode = ViewBindings.findChildViewById(rootView, id);
      if (imCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_line1;
      TextView tvDescLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLine1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_line2;
      TextView tvDescLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLine2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_line3;
      TextView tvDescLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLine3 == null) {
        break missingId;
      }

      id = R.id.tv_lin;
      // The generic lookup is cast to LinearLayout here, so a tv_lin view of another class fails
      // with ClassCastException, not the missing-view exception.
      LinearLayout tvLin = ViewBindings.findChildViewById(rootView, id);
      if (tvLin == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      LinearLayout tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional and several share the TextView type, so swapping two of them here
      // would still compile yet bind the wrong views.
      return new DialogGetfreePopupBinding((ConstraintLayout) rootView, btnGetfree, imCode, tvCode,
          tvDesc, tvDescLine1, tvDescLine2, tvDescLine3, tvLin, tvLine2, tvTitle);
    }
    // id still holds the failed lookup: if tv_desc_line2 is missing, the views found before it are
    // discarded and the message names tv_desc_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
