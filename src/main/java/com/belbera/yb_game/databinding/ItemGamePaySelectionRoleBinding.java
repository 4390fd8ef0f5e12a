/*
 * Gives typed access to the role-selection row: five TextViews under a root LinearLayout. Either
 * inflate overload builds the views from R.layout.item_game_pay_selection_role and passes the root
 * to bind. bind looks the children up in a fixed order and calls the private constructor only when
 * all five exist, so the public fields are never null.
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

import com.belbera.yb_game.R;

public final class ItemGamePaySelectionRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvServerDetail;

  private ItemGamePaySelectionRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJob,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvServer,
      @NonNull TextView tvServerDetail) {
    this.rootView = rootView;
    this.tvJob = tvJob;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvServer = tvServer;
    this.tvServerDetail = tvServerDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePaySelectionRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from the layout file and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePaySelectionRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the item root. A true
    // attachToParent requires a non-null parent for the addView below, and the view is attached
    // before bind checks it.
    View root = inflater.inflate(R.layout.item_game_pay_selection_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePaySelectionRoleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup that returns null breaks out of this labeled block with id still holding the ID
    // just searched, so that ID is the one reported.
    missingId: {
      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // This is the same R.id.tv_name constant that ItemGameDetailEquityBinding looks up. The
      // search is limited to this root's descendants, so the two layouts resolve it independently.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_server_detail;
      TextView tvServerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvServerDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new ItemGamePaySelectionRoleBinding((LinearLayout) rootView, tvJob, tvLevel, tvName,
          tvServer, tvServerDetail);
    }
    // A missing tv_server_detail, for example, yields a message ending in its package:type/entry
    // name, such as a name ending in id/tv_server_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
