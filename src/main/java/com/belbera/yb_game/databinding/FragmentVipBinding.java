/*
 * Holds typed references to the fragment_vip layout: a LinearLayout root and eleven required
 * children, among them a plain ProgressBar and a LevelProgressBar from the project's widget
 * package. Inflating goes through inflate and then bind, while an existing view can go straight to
 * bind. bind resolves the children in a fixed order and stops at the first missing one with a
 * NullPointerException that carries its resource name. A returned binding therefore has all eleven
 * fields non-null.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.LevelProgressBar;

/**
 * Fields are public and final, so callers read the views directly. There is no setter, and a
 * binding cannot be repointed at another tree.
 */
public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final LinearLayout llVipWealth;

  @NonNull
  public final ProgressBar pbVipLevel;

  /**
   * Looked up under the id pb_vip_levelBig as the LevelProgressBar type, separate from pbVipLevel,
   * which is a plain ProgressBar. Both must be present for bind to succeed.
   */
  @NonNull
  public final LevelProgressBar pbVipLevelBig;

  @NonNull
  public final TextView tvVipCurrentVip;

  @NonNull
  public final TextView tvVipGet;

  @NonNull
  public final TextView tvVipGold;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipLevelBig;

  @NonNull
  public final TextView tvVipOpenVip;

  @NonNull
  public final TextView tvVipPercent;

  /**
   * Only bind calls this constructor, and only after every view has been found.
   */
  private FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVip,
      @NonNull LinearLayout llVipWealth, @NonNull ProgressBar pbVipLevel,
      @NonNull LevelProgressBar pbVipLevelBig, @NonNull TextView tvVipCurrentVip,
      @NonNull TextView tvVipGet, @NonNull TextView tvVipGold, @NonNull TextView tvVipLevel,
      @NonNull TextView tvVipLevelBig, @NonNull TextView tvVipOpenVip,
      @NonNull TextView tvVipPercent) {
    this.rootView = rootView;
    this.flVip = flVip;
    this.llVipWealth = llVipWealth;
    this.pbVipLevel = pbVipLevel;
    this.pbVipLevelBig = pbVipLevelBig;
    this.tvVipCurrentVip = tvVipCurrentVip;
    this.tvVipGet = tvVipGet;
    this.tvVipGold = tvVipGold;
    this.tvVipLevel = tvVipLevel;
    this.tvVipLevelBig = tvVipLevelBig;
    this.tvVipOpenVip = tvVipOpenVip;
    this.tvVipPercent = tvVipPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to inflate keeps the returned view equal to the layout root even when
    // parent is given; attachment, when asked for, is done by the addView call that follows. That
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A null result from any lookup jumps past the return to the error path, with id left at the
    // failing entry. For example, if tv_vip_gold is missing but the six ids before it are present,
    // the message names tv_vip_gold.
    missingId: {
      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_wealth;
      LinearLayout llVipWealth = ViewBindings.findChildViewById(rootView, id);
      if (llVipWealth == null) {
        break missingId;
      }

      id = R.id.pb_vip_level;
      ProgressBar pbVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbVipLevel == null) {
        break missingId;
      }

      id = R.id.pb_vip_levelBig;
      LevelProgressBar pbVipLevelBig = ViewBindings.findChildViewById(rootView, id);
      if (pbVipLevelBig == null) {
        break missingId;
      }

      id = R.id.tv_vip_currentVip;
      TextView tvVipCurrentVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCurrentVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_get;
      TextView tvVipGet = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGet == null) {
        break missingId;
      }

      id = R.id.tv_vip_gold;
      TextView tvVipGold = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGold == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_vip_levelBig;
      TextView tvVipLevelBig = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevelBig == null) {
        break missingId;
      }

      id = R.id.tv_vip_openVip;
      TextView tvVipOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_percent;
      TextView tvVipPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPercent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new FragmentVipBinding((LinearLayout) rootView, flVip, llVipWealth, pbVipLevel,
          pbVipLevelBig, tvVipCurrentVip, tvVipGet, tvVipGold, tvVipLevel, tvVipLevelBig,
          tvVipOpenVip, tvVipPercent);
    }
    // The numeric id is resolved through the root's resources to a package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
