/*
 * Binds the main-screen layout R.layout.activity_main, whose root is a RelativeLayout holding a
 * FrameLayout and a tab bar. inflate builds the tree, and bind finds sixteen children by ID and
 * hands them to the private constructor. The constructor stores them as final fields that callers
 * read directly. Each of the five tab suffixes (home, mine, playing, video, vip) has a
 * LinearLayout, an ImageView and a TextView. All sixteen views must be present or bind throws, so
 * a returned binding never holds a null field.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns this exact
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivTabBarHome;

  @NonNull
  public final ImageView ivTabBarMine;

  @NonNull
  public final ImageView ivTabBarPlaying;

  @NonNull
  public final ImageView ivTabBarVideo;

  @NonNull
  public final ImageView ivTabBarVip;

  /**
   * The LinearLayout, ImageView and TextView of one tab share an ID suffix, for example
   * ll_tabBar_vip, iv_tabBar_vip and tv_tabBar_vip. Each is still looked up separately, so a
   * layout missing only one of the three still fails bind.
   */
  @NonNull
  public final LinearLayout llTabBarHome;

  @NonNull
  public final LinearLayout llTabBarMine;

  @NonNull
  public final LinearLayout llTabBarPlaying;

  @NonNull
  public final LinearLayout llTabBarVideo;

  @NonNull
  public final LinearLayout llTabBarVip;

  @NonNull
  public final TextView tvTabBarHome;

  @NonNull
  public final TextView tvTabBarMine;

  @NonNull
  public final TextView tvTabBarPlaying;

  @NonNull
  public final TextView tvTabBarVideo;

  @NonNull
  public final TextView tvTabBarVip;

  /**
   * Private so that bind is the only caller, and it calls this only after all sixteen lookups
   * succeeded; the arguments are stored without further checks.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMain,
      @NonNull ImageView ivTabBarHome, @NonNull ImageView ivTabBarMine,
      @NonNull ImageView ivTabBarPlaying, @NonNull ImageView ivTabBarVideo,
      @NonNull ImageView ivTabBarVip, @NonNull LinearLayout llTabBarHome,
      @NonNull LinearLayout llTabBarMine, @NonNull LinearLayout llTabBarPlaying,
      @NonNull LinearLayout llTabBarVideo, @NonNull LinearLayout llTabBarVip,
      @NonNull TextView tvTabBarHome, @NonNull TextView tvTabBarMine,
      @NonNull TextView tvTabBarPlaying, @NonNull TextView tvTabBarVideo,
      @NonNull TextView tvTabBarVip) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.ivTabBarHome = ivTabBarHome;
    this.ivTabBarMine = ivTabBarMine;
    this.ivTabBarPlaying = ivTabBarPlaying;
    this.ivTabBarVideo = ivTabBarVideo;
    this.ivTabBarVip = ivTabBarVip;
    this.llTabBarHome = llTabBarHome;
    this.llTabBarMine = llTabBarMine;
    this.llTabBarPlaying = llTabBarPlaying;
    this.llTabBarVideo = llTabBarVideo;
    this.llTabBarVip = llTabBarVip;
    this.tvTabBarHome = tvTabBarHome;
    this.tvTabBarMine = tvTabBarMine;
    this.tvTabBarPlaying = tvTabBarPlaying;
    this.tvTabBarVideo = tvTabBarVideo;
    this.tvTabBarVip = tvTabBarVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes yield no LayoutParams; use the
    // three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because an attaching inflate would return parent instead of the
    // new root. Passing parent still gives the root fitting LayoutParams, and the root is added
    // below when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    // Lookups go fl_main first, then all five ImageViews, then the LinearLayouts, then the
    // TextViews, stopping at the first null. For a tab whose ImageView and TextView are both
    // missing, the ImageView's ID is reported because it is checked earlier.
    missingId: {
      id = R.id.fl_main;
      // findChildViewById searches below rootView, so the root itself never matches. A found view
      // of another class fails its cast with ClassCastException rather than producing null.
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_tabBar_home;
      ImageView ivTabBarHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBarHome == null) {
        break missingId;
      }

      id = R.id.iv_tabBar_mine;
      ImageView ivTabBarMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBarMine == null) {
        break missingId;
      }

      id = R.id.iv_tabBar_playing;
      ImageView ivTabBarPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBarPlaying == null) {
        break missingId;
      }

      id = R.id.iv_tabBar_video;
      ImageView ivTabBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBarVideo == null) {
        break missingId;
      }

      id = R.id.iv_tabBar_vip;
      ImageView ivTabBarVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBarVip == null) {
        break missingId;
      }

      id = R.id.ll_tabBar_home;
      LinearLayout llTabBarHome = ViewBindings.findChildViewById(rootView, id);
      if (llTabBarHome == null) {
        break missingId;
      }

      id = R.id.ll_tabBar_mine;
      LinearLayout llTabBarMine = ViewBindings.findChildViewById(rootView, id);
      if (llTabBarMine == null) {
        break missingId;
      }

      id = R.id.ll_tabBar_playing;
      LinearLayout llTabBarPlaying = ViewBindings.findChildViewById(rootView, id);
      if (llTabBarPlaying == null) {
        break missingId;
      }

      id = R.id.ll_tabBar_video;
      LinearLayout llTabBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (llTabBarVideo == null) {
        break missingId;
      }

      id = R.id.ll_tabBar_vip;
      LinearLayout llTabBarVip = ViewBindings.findChildViewById(rootView, id);
      if (llTabBarVip == null) {
        break missingId;
      }

      id = R.id.tv_tabBar_home;
      TextView tvTabBarHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBarHome == null) {
        break missingId;
      }

      id = R.id.tv_tabBar_mine;
      TextView tvTabBarMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBarMine == null) {
        break missingId;
      }

      id = R.id.tv_tabBar_playing;
      TextView tvTabBarPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBarPlaying == null) {
        break missingId;
      }

      id = R.id.tv_tabBar_video;
      TextView tvTabBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBarVideo == null) {
        break missingId;
      }

      id = R.id.tv_tabBar_vip;
      TextView tvTabBarVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBarVip == null) {
        break missingId;
      }

      // Reached only after every lookup passed. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, flMain, ivTabBarHome, ivTabBarMine,
          ivTabBarPlaying, ivTabBarVideo, ivTabBarVip, llTabBarHome, llTabBarMine, llTabBarPlaying,
          llTabBarVideo, llTabBarVip, tvTabBarHome, tvTabBarMine, tvTabBarPlaying, tvTabBarVideo,
          tvTabBarVip);
    }
    // getResourceName gives the package:id/entry form of the ID, so the message names the missing
    // entry, such as one ending in id/tv_tabBar_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
