/*
 * Wraps the item_daily_demo layout, which has no child views held here, so the binding holds only
 * its FrameLayout root. bind needs no lookups and checks only that the root is non-null before
 * casting it.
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

public final class ItemDailyDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemDailyDemoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyDemoBinding bind(@NonNull View rootView) {
    // The only failure check in this bind is this null test on the root; the exception message is
    // just the parameter name, since there is no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDailyDemoBinding((FrameLayout) rootView);
  }
}
