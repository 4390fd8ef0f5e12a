/*
 * Binds fragment_new_or_hot_game, whose FrameLayout root contains a SmartRefreshLayout and a
 * ShimmerRecyclerView, to two final fields. inflate produces the view tree, and bind resolves both
 * ids in order. It returns an instance only if both views exist and otherwise throws with the name
 * of the first missing id.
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

public final class FragmentNewOrHotGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshNewOrHot;

  @NonNull
  public final ShimmerRecyclerView rvNewOrHot;

  private FragmentNewOrHotGameBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshNewOrHot, @NonNull ShimmerRecyclerView rvNewOrHot) {
    this.rootView = rootView;
    this.refreshNewOrHot = refreshNewOrHot;
    this.rvNewOrHot = rvNewOrHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrHotGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The later addView does any attaching, and it
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_or_hot_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrHotGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If refresh_newOrHot is absent, the block exits at once: rv_newOrHot is never looked up, and
    // id still names the refresh layout.
    missingId: {
      id = R.id.refresh_newOrHot;
      SmartRefreshLayout refreshNewOrHot = ViewBindings.findChildViewById(rootView, id);
      if (refreshNewOrHot == null) {
        break missingId;
      }

      id = R.id.rv_newOrHot;
      ShimmerRecyclerView rvNewOrHot = ViewBindings.findChildViewById(rootView, id);
      if (rvNewOrHot == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException.
      return new FragmentNewOrHotGameBinding((FrameLayout) rootView, refreshNewOrHot, rvNewOrHot);
    }
    // The numeric id is converted to its resource name so the message identifies the layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
