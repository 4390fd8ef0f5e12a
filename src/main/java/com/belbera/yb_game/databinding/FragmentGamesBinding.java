/*
 * Binds the fragment_games layout: a FrameLayout root, a SmartRefreshLayout and a
 * ShimmerRecyclerView. inflate builds the tree and passes its root to bind. bind finds the refresh
 * layout first and the list second, building the binding only when both exist and throwing
 * otherwise.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belbera.yb_game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshPlaying;

  @NonNull
  public final ShimmerRecyclerView rvPlaying;

  private FragmentGamesBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshPlaying, @NonNull ShimmerRecyclerView rvPlaying) {
    this.rootView = rootView;
    this.refreshPlaying = refreshPlaying;
    this.rvPlaying = rvPlaying;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // If refresh_playing is missing, id still holds its value at the break and rv_playing is never
    // searched. If only rv_playing is missing, id holds R.id.rv_playing.
    int id;
    missingId: {
      id = R.id.refresh_playing;
      SmartRefreshLayout refreshPlaying = ViewBindings.findChildViewById(rootView, id);
      if (refreshPlaying == null) {
        break missingId;
      }

      id = R.id.rv_playing;
      ShimmerRecyclerView rvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaying == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is another type.
      return new FragmentGamesBinding((FrameLayout) rootView, refreshPlaying, rvPlaying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
