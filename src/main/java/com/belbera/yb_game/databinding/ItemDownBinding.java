/*
 * Gives typed, non-null access to the download list item: a RoundImageView icon, a ProgressBar and
 * six TextViews under a root LinearLayout. Either inflate overload builds the views from
 * R.layout.item_down and passes the root to bind. bind finds the eight children in a fixed order
 * and only then calls the private constructor, so a binding exists only when every child was
 * found. The fields are final and are never reassigned after construction.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.RoundImageView;

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivItemDownloadGameIcon;

  @NonNull
  public final ProgressBar pbItemDownload;

  @NonNull
  public final TextView tvItemDownloadBtn;

  @NonNull
  public final TextView tvItemDownloadGameDes;

  @NonNull
  public final TextView tvItemDownloadGameName;

  @NonNull
  public final TextView tvItemDownloadGameScore;

  @NonNull
  public final TextView tvItemDownloadGameSize;

  @NonNull
  public final TextView tvItemDownloadGameVersion;

  private ItemDownBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivItemDownloadGameIcon, @NonNull ProgressBar pbItemDownload,
      @NonNull TextView tvItemDownloadBtn, @NonNull TextView tvItemDownloadGameDes,
      @NonNull TextView tvItemDownloadGameName, @NonNull TextView tvItemDownloadGameScore,
      @NonNull TextView tvItemDownloadGameSize, @NonNull TextView tvItemDownloadGameVersion) {
    this.rootView = rootView;
    this.ivItemDownloadGameIcon = ivItemDownloadGameIcon;
    this.pbItemDownload = pbItemDownload;
    this.tvItemDownloadBtn = tvItemDownloadBtn;
    this.tvItemDownloadGameDes = tvItemDownloadGameDes;
    this.tvItemDownloadGameName = tvItemDownloadGameName;
    this.tvItemDownloadGameScore = tvItemDownloadGameScore;
    this.tvItemDownloadGameSize = tvItemDownloadGameSize;
    this.tvItemDownloadGameVersion = tvItemDownloadGameVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to build layout params for the root
    // from the layout file, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate returns the item root rather
    // than the parent; the parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The view is added before bind runs, so if
      // bind throws, the view stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the code after the block can name it. Reaching the return inside means all
    // eight lookups succeeded.
    missingId: {
      // Lookups run in this order, so if both the icon and the progress bar are absent, only
      // iv_item_download_gameIcon is named in the exception.
      id = R.id.iv_item_download_gameIcon;
      RoundImageView ivItemDownloadGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDownloadGameIcon == null) {
        break missingId;
      }

      id = R.id.pb_item_download;
      ProgressBar pbItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbItemDownload == null) {
        break missingId;
      }

      id = R.id.tv_item_download_btn;
      TextView tvItemDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownloadBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_download_gameDes;
      TextView tvItemDownloadGameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownloadGameDes == null) {
        break missingId;
      }

      id = R.id.tv_item_download_gameName;
      TextView tvItemDownloadGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownloadGameName == null) {
        break missingId;
      }

      id = R.id.tv_item_download_gameScore;
      TextView tvItemDownloadGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownloadGameScore == null) {
        break missingId;
      }

      id = R.id.tv_item_download_gameSize;
      TextView tvItemDownloadGameSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownloadGameSize == null) {
        break missingId;
      }

      id = R.id.tv_item_download_gameVersion;
      TextView tvItemDownloadGameVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownloadGameVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every child is found. A root of another type
      // therefore fails with ClassCastException instead of the missing-view error.
      return new ItemDownBinding((LinearLayout) rootView, ivItemDownloadGameIcon, pbItemDownload,
          tvItemDownloadBtn, tvItemDownloadGameDes, tvItemDownloadGameName, tvItemDownloadGameScore,
          tvItemDownloadGameSize, tvItemDownloadGameVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing progress bar gives "Missing required view with ID: " followed by a name ending in
    // id/pb_item_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
