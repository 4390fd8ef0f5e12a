/*
 * Turns the fragment_downloading layout into an object holding typed references to its views.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up three
 * required children by id in a fixed order and only then calls the private constructor, throwing
 * if any child is absent. Every field is final, so a binding stays tied to the one tree it was
 * built from.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belbera.yb_game.R;

public final class FragmentDownloadingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDownloadingNothing;

  @NonNull
  public final ShimmerRecyclerView rvDownloading;

  @NonNull
  public final TextView tvDownloadingToHome;

  private FragmentDownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDownloadingNothing, @NonNull ShimmerRecyclerView rvDownloading,
      @NonNull TextView tvDownloadingToHome) {
    this.rootView = rootView;
    this.llDownloadingNothing = llDownloadingNothing;
    this.rvDownloading = rvDownloading;
    this.tvDownloadingToHome = tvDownloadingToHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it. Attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadingBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ll_downloading_nothing;
      LinearLayout llDownloadingNothing = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadingNothing == null) {
        break missingId;
      }

      id = R.id.rv_downloading;
      ShimmerRecyclerView rvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloading == null) {
        break missingId;
      }

      id = R.id.tv_downloading_toHome;
      TextView tvDownloadingToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingToHome == null) {
        break missingId;
      }

      return new FragmentDownloadingBinding((RelativeLayout) rootView, llDownloadingNothing,
          rvDownloading, tvDownloadingToHome);
    }
    // getResourceName gives the id's full resource name, for example one ending in
    // id/rv_downloading when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
