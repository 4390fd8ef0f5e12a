/*
 * Binds the layout_normal_dialog layout: a LinearLayout root with title, content, cancel and sure
 * text views. Inflation creates the root, and bind resolves the four children in the order cancel,
 * content, sure, title. The binding is built only when all four are found. The first absent child
 * ends binding with a NullPointerException naming its id, so holders of a binding can use all four
 * views without null checks.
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

public final class LayoutNormalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNormalDialogCancel;

  @NonNull
  public final TextView tvNormalDialogContent;

  @NonNull
  public final TextView tvNormalDialogSure;

  @NonNull
  public final TextView tvNormalDialogTitle;

  private LayoutNormalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNormalDialogCancel, @NonNull TextView tvNormalDialogContent,
      @NonNull TextView tvNormalDialogSure, @NonNull TextView tvNormalDialogTitle) {
    this.rootView = rootView;
    this.tvNormalDialogCancel = tvNormalDialogCancel;
    this.tvNormalDialogContent = tvNormalDialogContent;
    this.tvNormalDialogSure = tvNormalDialogSure;
    this.tvNormalDialogTitle = tvNormalDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the optional addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_normal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalDialogBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the message after a break names exactly that view.
    int id;
    missingId: {
      id = R.id.tv_normalDialog_cancel;
      TextView tvNormalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_normalDialog_content;
      TextView tvNormalDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_normalDialog_sure;
      TextView tvNormalDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDialogSure == null) {
        break missingId;
      }

      // Title is checked last; if only the title is missing, three successful lookups come before
      // the failure and the message names tv_normalDialog_title.
      id = R.id.tv_normalDialog_title;
      TextView tvNormalDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDialogTitle == null) {
        break missingId;
      }

      return new LayoutNormalDialogBinding((LinearLayout) rootView, tvNormalDialogCancel,
          tvNormalDialogContent, tvNormalDialogSure, tvNormalDialogTitle);
    }
    // Reached solely by a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
