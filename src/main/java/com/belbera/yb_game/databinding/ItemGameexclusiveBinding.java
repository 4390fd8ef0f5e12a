/*
 * Gives typed access to the exclusive-game item: a RoundImageView icon and two TextViews under a
 * root RelativeLayout. Either inflate overload builds the views from R.layout.item_gameexclusive
 * and passes the root to bind. bind finds the three children in order and builds the instance
 * through the private constructor only when all are present.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.RoundImageView;

public final class ItemGameexclusiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvFragmentOnlyGameStart;

  @NonNull
  public final TextView tvGamename;

  private ItemGameexclusiveBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView ivIcon,
      @NonNull TextView tvFragmentOnlyGameStart, @NonNull TextView tvGamename) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFragmentOnlyGameStart = tvFragmentOnlyGameStart;
    this.tvGamename = tvGamename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameexclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout file are not applied
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameexclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the item root. Attaching, when
    // requested, happens in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gameexclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameexclusiveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the ID just searched. Lookups go icon,
    // start text, then name, so the earliest absent one is the one named.
    missingId: {
      id = R.id.iv_icon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_fragment_onlyGame_start;
      TextView tvFragmentOnlyGameStart = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentOnlyGameStart == null) {
        break missingId;
      }

      id = R.id.tv_gamename;
      TextView tvGamename = ViewBindings.findChildViewById(rootView, id);
      if (tvGamename == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found. A root of another
      // type then throws ClassCastException.
      return new ItemGameexclusiveBinding((RelativeLayout) rootView, ivIcon,
          tvFragmentOnlyGameStart, tvGamename);
    }
    // The message ends with the resource's package:type/entry name, for example one ending in
    // id/tv_gamename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
