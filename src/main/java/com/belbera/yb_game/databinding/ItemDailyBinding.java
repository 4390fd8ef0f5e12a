/*
 * Wraps the item_daily layout, a FrameLayout root with four required children: an ImageView, a
 * LinearLayout and two TextViews. inflate delegates to bind, which checks the four ids in order
 * and throws a NullPointerException naming the first one not found.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ItemDailyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemDailyIcon;

  @NonNull
  public final LinearLayout llItemDaily;

  @NonNull
  public final TextView tvItemDailyDay;

  @NonNull
  public final TextView tvItemDailyDes;

  private ItemDailyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemDailyIcon,
      @NonNull LinearLayout llItemDaily, @NonNull TextView tvItemDailyDay,
      @NonNull TextView tvItemDailyDes) {
    this.rootView = rootView;
    this.ivItemDailyIcon = ivItemDailyIcon;
    this.llItemDaily = llItemDaily;
    this.tvItemDailyDay = tvItemDailyDay;
    this.tvItemDailyDes = tvItemDailyDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the item's own root; when
    // attachToParent is true it is added to the non-null parent afterwards.
    View root = inflater.inflate(R.layout.item_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // If both tv_item_daily_day and tv_item_daily_des were missing, the loop of checks stops at
    // tv_item_daily_day, so only that id appears in the message.
    missingId: {
      id = R.id.iv_item_daily_icon;
      ImageView ivItemDailyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDailyIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_daily;
      LinearLayout llItemDaily = ViewBindings.findChildViewById(rootView, id);
      if (llItemDaily == null) {
        break missingId;
      }

      id = R.id.tv_item_daily_day;
      TextView tvItemDailyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDailyDay == null) {
        break missingId;
      }

      id = R.id.tv_item_daily_des;
      TextView tvItemDailyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDailyDes == null) {
        break missingId;
      }

      // Reached only once all four views are found; the root must be a FrameLayout for the cast.
      return new ItemDailyBinding((FrameLayout) rootView, ivItemDailyIcon, llItemDaily,
          tvItemDailyDay, tvItemDailyDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
