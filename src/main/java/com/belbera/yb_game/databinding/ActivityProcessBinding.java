/*
 * Binds R.layout.activity_process, whose only referenced view is its FrameLayout root; with no
 * child fields, bind does no lookups and just wraps the root.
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

public final class ActivityProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityProcessBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView. A null root would pass the cast
    // and give a binding whose getRoot returns null, so this check stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityProcessBinding((FrameLayout) rootView);
  }
}
