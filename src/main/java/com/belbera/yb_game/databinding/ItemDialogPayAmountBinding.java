/*
 * Gives typed access to the pay-amount item layout: its root LinearLayout and two
 * AppCompatTextView children. Either inflate overload builds the views from
 * R.layout.item_dialog_pay_amount and hands the root to bind. bind looks up the children and
 * creates the only instance through the private constructor, so every public field is set once and
 * is non-null.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ItemDialogPayAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountDesc;

  private ItemDialogPayAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clRoot, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvAmountDesc) {
    this.rootView = rootView;
    // clRoot is not a separate child view: bind passes the root view for both rootView and clRoot,
    // so clRoot and getRoot() return the same object.
    this.clRoot = clRoot;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPayAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPayAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so the inflater returns the inflated root and not the parent;
    // with a null parent the root is returned unattached.
    View root = inflater.inflate(R.layout.item_dialog_pay_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPayAmountBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before missing children are checked.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_desc;
      AppCompatTextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      return new ItemDialogPayAmountBinding((LinearLayout) rootView, clRoot, tvAmount,
          tvAmountDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
