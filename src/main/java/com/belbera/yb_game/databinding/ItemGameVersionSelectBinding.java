/*
 * Gives typed access to the version-select item: a single TextView inside a root FrameLayout.
 * Either inflate overload builds the views from R.layout.item_game_version_select and passes the
 * root to bind. bind returns a new instance only if the text view is found.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ItemGameVersionSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemGameVersionSelect;

  private ItemGameVersionSelectBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemGameVersionSelect) {
    this.rootView = rootView;
    this.tvItemGameVersionSelect = tvItemGameVersionSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameVersionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from the layout file and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameVersionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the separate addView attaches the view, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_version_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameVersionSelectBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, it is reported by its resource name.
    int id;
    // With a single lookup, reaching the code after this block always means
    // tv_item_gameVersionSelect was not found under the root.
    missingId: {
      id = R.id.tv_item_gameVersionSelect;
      TextView tvItemGameVersionSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGameVersionSelect == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a wrong root type surfaces as
      // ClassCastException only when the child exists.
      return new ItemGameVersionSelectBinding((FrameLayout) rootView, tvItemGameVersionSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
