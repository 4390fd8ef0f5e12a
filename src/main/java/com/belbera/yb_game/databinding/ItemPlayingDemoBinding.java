/*
 * Wraps item_playing_demo, a FrameLayout root with no child views referenced by id, so the binding
 * returns only that root. inflate builds the tree and optionally adds it to a parent, and bind
 * wraps the given view without any lookups.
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

public final class ItemPlayingDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPlayingDemoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayingDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayingDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_playing_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayingDemoBinding bind(@NonNull View rootView) {
    // Even with the non-null annotation, a null argument is caught here and reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout throws ClassCastException.
    return new ItemPlayingDemoBinding((FrameLayout) rootView);
  }
}
