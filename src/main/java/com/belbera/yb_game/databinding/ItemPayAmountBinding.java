/*
 * Binds the item_pay_amount layout, a LinearLayout root with two TextViews. The root is exposed
 * twice, through getRoot and through the public field rootFl, and both refer to the same object.
 * Both inflate methods lead to bind, which looks up tv_amount and then tv_amount_desc and throws
 * on the first one that is missing.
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

public final class ItemPayAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns, so a change made through either reference affects
   * the same view.
   */
  @NonNull
  public final LinearLayout rootFl;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDesc;

  private ItemPayAmountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootFl,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountDesc) {
    this.rootView = rootView;
    this.rootFl = rootFl;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pay_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the rootFl view.
      LinearLayout rootFl = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_desc;
      TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      return new ItemPayAmountBinding((LinearLayout) rootView, rootFl, tvAmount, tvAmountDesc);
    }
    // If tv_amount is absent, the break happens while id still holds tv_amount, and tv_amount_desc
    // is never checked, so only tv_amount is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
