/*
 * Exposes the title and config text views of the item_vip_info layout, rooted in a LinearLayout.
 * Each inflate call ends in bind, which resolves the config view first and the title view second.
 * The binding is built only once both exist. If either is absent, a NullPointerException names the
 * missing id, so no partly filled binding is ever returned.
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

public final class ItemVipInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemVipInfoConfig;

  @NonNull
  public final TextView tvItemVipInfoTitle;

  private ItemVipInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemVipInfoConfig, @NonNull TextView tvItemVipInfoTitle) {
    this.rootView = rootView;
    this.tvItemVipInfoConfig = tvItemVipInfoConfig;
    this.tvItemVipInfoTitle = tvItemVipInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; when attachToParent is true the view is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_vipInfo_config;
      TextView tvItemVipInfoConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVipInfoConfig == null) {
        break missingId;
      }

      // Reached only once config was found, so a failure from here on always names the title id.
      id = R.id.tv_item_vipInfo_title;
      TextView tvItemVipInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVipInfoTitle == null) {
        break missingId;
      }

      return new ItemVipInfoBinding((LinearLayout) rootView, tvItemVipInfoConfig,
          tvItemVipInfoTitle);
    }
    // Converts the failing numeric id into its resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
