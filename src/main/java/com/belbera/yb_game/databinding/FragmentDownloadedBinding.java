/*
 * Binds the fragment_downloaded layout under a RelativeLayout root: bind finds a LinearLayout, a
 * ShimmerRecyclerView and a TextView by id, building the binding only when all three are present
 * and otherwise throwing for the first missing one.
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

public final class FragmentDownloadedBinding implements ViewBinding {
  /**
   * RelativeLayout, so getRoot returns that type directly and bind's cast requires it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a LinearLayout; the binding sets no visibility, so showing or hiding it next to
   * rvDownloaded is left to the caller.
   */
  @NonNull
  public final LinearLayout llDownloadedNothing;

  @NonNull
  public final ShimmerRecyclerView rvDownloaded;

  @NonNull
  public final TextView tvDownloadedToHome;

  private FragmentDownloadedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDownloadedNothing, @NonNull ShimmerRecyclerView rvDownloaded,
      @NonNull TextView tvDownloadedToHome) {
    this.rootView = rootView;
    this.llDownloadedNothing = llDownloadedNothing;
    this.rvDownloaded = rvDownloaded;
    this.tvDownloadedToHome = tvDownloadedToHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the addView below attaches the root when attachToParent
    // is true and requires a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is ll_downloaded_nothing, rv_downloaded, tv_downloaded_toHome; if the last two are
    // missing, the message names rv_downloaded.
    missingId: {
      id = R.id.ll_downloaded_nothing;
      LinearLayout llDownloadedNothing = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadedNothing == null) {
        break missingId;
      }

      id = R.id.rv_downloaded;
      ShimmerRecyclerView rvDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloaded == null) {
        break missingId;
      }

      id = R.id.tv_downloaded_toHome;
      TextView tvDownloadedToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedToHome == null) {
        break missingId;
      }

      // All three children must be found before this cast, so a wrong root class surfaces as
      // ClassCastException only in an otherwise complete layout.
      return new FragmentDownloadedBinding((RelativeLayout) rootView, llDownloadedNothing,
          rvDownloaded, tvDownloadedToHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
