/*
 * Binds the dialog_qrcode layout, whose root is a LinearLayout: inflate builds it and bind finds a
 * RoundImageView and two TextViews, returning them together or throwing for the first missing id.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.RoundImageView;

public final class DialogQrcodeBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns the exact root class and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field type is RoundImageView, so the view at this id must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivDialogPayQrcode;

  @NonNull
  public final TextView tvDialogPayQrcodeSure;

  @NonNull
  public final TextView tvDialogPayQrcodeType;

  private DialogQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivDialogPayQrcode, @NonNull TextView tvDialogPayQrcodeSure,
      @NonNull TextView tvDialogPayQrcodeType) {
    this.rootView = rootView;
    this.ivDialogPayQrcode = ivDialogPayQrcode;
    this.tvDialogPayQrcodeSure = tvDialogPayQrcodeSure;
    this.tvDialogPayQrcodeType = tvDialogPayQrcodeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_dialog_payQrcode;
      RoundImageView ivDialogPayQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogPayQrcode == null) {
        break missingId;
      }

      // Reached only after the image view was found, so with the image and both text views
      // missing, the message names only iv_dialog_payQrcode.
      id = R.id.tv_dialog_payQrcode_sure;
      TextView tvDialogPayQrcodeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPayQrcodeSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_payQrcode_type;
      TextView tvDialogPayQrcodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPayQrcodeType == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, matching getRoot's return type.
      return new DialogQrcodeBinding((LinearLayout) rootView, ivDialogPayQrcode,
          tvDialogPayQrcodeSure, tvDialogPayQrcodeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
