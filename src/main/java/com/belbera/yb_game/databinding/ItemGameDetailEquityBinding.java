/*
 * Gives typed access to the equity row: two TextViews under a root LinearLayout. Either inflate
 * overload builds the views from R.layout.item_game_detail_equity and passes the root to bind.
 * bind creates the instance through the private constructor only after both children are found.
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

public final class ItemGameDetailEquityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvName;

  private ItemGameDetailEquityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEquity,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvEquity = tvEquity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. The addView below attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_detail_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailEquityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup, the break leaves id set to the ID just searched, and the code after this
    // block names it.
    missingId: {
      // tv_equity is searched first, so if both views are absent, only tv_equity is reported.
      id = R.id.tv_equity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups. A root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemGameDetailEquityBinding((LinearLayout) rootView, tvEquity, tvName);
    }
    // The ID is turned into its package:type/entry name, so the message ends in a name such as one
    // ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
