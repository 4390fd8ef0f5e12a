/*
 * Gives typed access to the free-reward item: two ImageViews, two LinearLayouts and five TextViews
 * inside a root FrameLayout. Either inflate overload builds the views from R.layout.item_free and
 * passes the root to bind. bind resolves all nine children before calling the private constructor,
 * so a half-filled binding is never returned.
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

public final class ItemFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemFreeGold;

  @NonNull
  public final ImageView ivItemFreeXp;

  @NonNull
  public final LinearLayout llItemFreeBtn;

  /**
   * This is a child found by ID inside the FrameLayout. It is a separate view from the root that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llItemFreeRoot;

  @NonNull
  public final TextView tvItemFreeAdd;

  @NonNull
  public final TextView tvItemFreeDes;

  @NonNull
  public final TextView tvItemFreeGold;

  @NonNull
  public final TextView tvItemFreeTime;

  @NonNull
  public final TextView tvItemFreeXp;

  private ItemFreeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemFreeGold,
      @NonNull ImageView ivItemFreeXp, @NonNull LinearLayout llItemFreeBtn,
      @NonNull LinearLayout llItemFreeRoot, @NonNull TextView tvItemFreeAdd,
      @NonNull TextView tvItemFreeDes, @NonNull TextView tvItemFreeGold,
      @NonNull TextView tvItemFreeTime, @NonNull TextView tvItemFreeXp) {
    this.rootView = rootView;
    this.ivItemFreeGold = ivItemFreeGold;
    this.ivItemFreeXp = ivItemFreeXp;
    this.llItemFreeBtn = llItemFreeBtn;
    this.llItemFreeRoot = llItemFreeRoot;
    this.tvItemFreeAdd = tvItemFreeAdd;
    this.tvItemFreeDes = tvItemFreeDes;
    this.tvItemFreeGold = tvItemFreeGold;
    this.tvItemFreeTime = tvItemFreeTime;
    this.tvItemFreeXp = tvItemFreeXp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from the layout file during inflation,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater returns the item root. The
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_free, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Attaching happens before bind, so
      // a bind failure leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the ID that was just
    // searched. The statements after the block report that ID.
    missingId: {
      id = R.id.iv_item_free_gold;
      ImageView ivItemFreeGold = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFreeGold == null) {
        break missingId;
      }

      id = R.id.iv_item_free_xp;
      ImageView ivItemFreeXp = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFreeXp == null) {
        break missingId;
      }

      id = R.id.ll_item_free_btn;
      LinearLayout llItemFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (llItemFreeBtn == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. ll_item_free_root must therefore be a view inside the FrameLayout.
      id = R.id.ll_item_free_root;
      LinearLayout llItemFreeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llItemFreeRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_free_add;
      TextView tvItemFreeAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFreeAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_free_des;
      TextView tvItemFreeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFreeDes == null) {
        break missingId;
      }

      id = R.id.tv_item_free_gold;
      TextView tvItemFreeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFreeGold == null) {
        break missingId;
      }

      id = R.id.tv_item_free_time;
      TextView tvItemFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_item_free_xp;
      TextView tvItemFreeXp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFreeXp == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all nine lookups succeed. A root of another type
      // then fails with ClassCastException.
      return new ItemFreeBinding((FrameLayout) rootView, ivItemFreeGold, ivItemFreeXp,
          llItemFreeBtn, llItemFreeRoot, tvItemFreeAdd, tvItemFreeDes, tvItemFreeGold,
          tvItemFreeTime, tvItemFreeXp);
    }
    // The message ends with the resource's package:type/entry name, for example one ending in
    // id/tv_item_free_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
