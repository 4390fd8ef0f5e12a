/*
 * Binds the item_vip_selcet layout: a LinearLayout root, exposed both as the root and as
 * llItemVipSelectBg, plus condition and level text views. The inflate methods funnel into bind,
 * which takes the background directly from the root. Bind then looks up the two text views by id
 * and throws a NullPointerException naming the first one not found.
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

public final class ItemVipSelcetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemVipSelectBg;

  /**
   * Refers to the same object as rootView, so changing its background or padding affects the whole
   * item.
   */
  @NonNull
  public final TextView tvItemVipSelectCondition;

  @NonNull
  public final TextView tvItemVipSelectLevel;

  private ItemVipSelcetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemVipSelectBg, @NonNull TextView tvItemVipSelectCondition,
      @NonNull TextView tvItemVipSelectLevel) {
    this.rootView = rootView;
    this.llItemVipSelectBg = llItemVipSelectBg;
    this.tvItemVipSelectCondition = tvItemVipSelectCondition;
    this.tvItemVipSelectLevel = tvItemVipSelectLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSelcetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipSelcetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_selcet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSelcetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the background container.
      LinearLayout llItemVipSelectBg = (LinearLayout) rootView;

      // Only the two text views can be missing; the root cast happens first, so a non-LinearLayout
      // root throws ClassCastException before any id check.
      id = R.id.tv_item_vipSelect_condition;
      TextView tvItemVipSelectCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVipSelectCondition == null) {
        break missingId;
      }

      id = R.id.tv_item_vipSelect_level;
      TextView tvItemVipSelectLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVipSelectLevel == null) {
        break missingId;
      }

      // Passes the same view twice, once as the root and once as the background container.
      return new ItemVipSelcetBinding((LinearLayout) rootView, llItemVipSelectBg,
          tvItemVipSelectCondition, tvItemVipSelectLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
