/*
 * Binds the fragment_my_vip layout to four final fields: a LinearLayout, a ShimmerRecyclerView and
 * two TextViews under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves the four ids in order and constructs the instance only when all are present;
 * otherwise it throws, naming the first absent id.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belbera.yb_game.R;

public final class FragmentMyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyVipCopy;

  @NonNull
  public final ShimmerRecyclerView rvMyVipInfo;

  @NonNull
  public final TextView tvMyVipCdk;

  @NonNull
  public final TextView tvMyVipDate;

  private FragmentMyVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMyVipCopy,
      @NonNull ShimmerRecyclerView rvMyVipInfo, @NonNull TextView tvMyVipCdk,
      @NonNull TextView tvMyVipDate) {
    this.rootView = rootView;
    this.llMyVipCopy = llMyVipCopy;
    this.rvMyVipInfo = rvMyVipInfo;
    this.tvMyVipCdk = tvMyVipCdk;
    this.tvMyVipDate = tvMyVipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, not through the inflater, so parent here only
    // shapes the root's layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup ends the block, with id still set to that id. For example, a layout
    // without rv_myVip_info fails on the second lookup, and tv_myVip_cdk and tv_myVip_date are
    // never searched.
    missingId: {
      id = R.id.ll_myVip_copy;
      LinearLayout llMyVipCopy = ViewBindings.findChildViewById(rootView, id);
      if (llMyVipCopy == null) {
        break missingId;
      }

      id = R.id.rv_myVip_info;
      ShimmerRecyclerView rvMyVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMyVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_myVip_cdk;
      TextView tvMyVipCdk = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVipCdk == null) {
        break missingId;
      }

      id = R.id.tv_myVip_date;
      TextView tvMyVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVipDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException.
      return new FragmentMyVipBinding((LinearLayout) rootView, llMyVipCopy, rvMyVipInfo, tvMyVipCdk,
          tvMyVipDate);
    }
    // getResourceName maps the numeric id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
