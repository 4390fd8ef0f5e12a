/*
 * Wraps the demo item layout, whose root FrameLayout is the only view it exposes. With no child
 * lookups, bind cannot fail on a missing view; it fails only on a null or non-FrameLayout root.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbera.yb_game.R;

public final class ItemFreeDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFreeDemoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so the inflater returns
    // the item root.
    View root = inflater.inflate(R.layout.item_free_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeDemoBinding bind(@NonNull View rootView) {
    // This is the only check in bind. A null root throws NullPointerException with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ItemFreeDemoBinding((FrameLayout) rootView);
  }
}
