/*
 * Wraps the item_new_vip_pay layout, whose LinearLayout root has no child views referenced by id,
 * so the binding exposes only that root through getRoot. inflate builds the tree and bind wraps it
 * without any child lookups.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbera.yb_game.R;

public final class ItemNewVipPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNewVipPayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipPayBinding bind(@NonNull View rootView) {
    // Although the parameter is annotated non-null, this check still turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new ItemNewVipPayBinding((LinearLayout) rootView);
  }
}
