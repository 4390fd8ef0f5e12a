/*
 * Binds fragment_recommend, a FrameLayout root with a SmartRefreshLayout and a
 * ShimmerRecyclerView, to two final fields. inflate builds the tree, and bind looks up
 * refresh_recommend and then rv_recommend. bind builds the instance only when both are found;
 * otherwise it throws a NullPointerException carrying the name of the first id that was not found.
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

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshRecommend;

  @NonNull
  public final ShimmerRecyclerView rvRecommend;

  private FragmentRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshRecommend, @NonNull ShimmerRecyclerView rvRecommend) {
    this.rootView = rootView;
    this.refreshRecommend = refreshRecommend;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and addView below does
    // the attaching, which is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and stop at the first null, leaving that id in id; a missing
    // refresh_recommend means rv_recommend is never searched.
    missingId: {
      id = R.id.refresh_recommend;
      SmartRefreshLayout refreshRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecommend == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      ShimmerRecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentRecommendBinding((FrameLayout) rootView, refreshRecommend, rvRecommend);
    }
    // getResourceName converts the failed numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
