/*
 * Holds the layout_game_version_select layout, a FrameLayout wrapping one RecyclerView. Inflating
 * and binding an existing view both end in bind. Bind requires the RecyclerView to be present by
 * id and otherwise throws a NullPointerException carrying its resource name. Nothing here sets an
 * adapter or layout manager on the list.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class LayoutGameVersionSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGameVersionSelect;

  private LayoutGameVersionSelectBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvGameVersionSelect) {
    this.rootView = rootView;
    this.rvGameVersionSelect = rvGameVersionSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameVersionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameVersionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_version_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameVersionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_gameVersionSelect;
      RecyclerView rvGameVersionSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvGameVersionSelect == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutGameVersionSelectBinding((FrameLayout) rootView, rvGameVersionSelect);
    }
    // Reached only after the RecyclerView lookup returned null; id still holds
    // rv_gameVersionSelect here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
