/*
 * Holds typed references to the fifteen views of the fragment_video layout: its RelativeLayout
 * root and fourteen children found by id. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated view straight to
 * bind. bind looks up each child in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding has every field set. The fields are final, so a
 * binding stays tied to the view tree it was built from.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belbera.yb_game.R;

/**
 * Each public field is one child view named after its id (ivVideoPublish is the view with id
 * iv_video_publish, for example), and each is assigned once, in the constructor.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails with a ClassCastException, but only after
   * all fourteen lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoPublish;

  @NonNull
  public final View lineVideoTitleAll;

  @NonNull
  public final View lineVideoTitleMobileGame;

  @NonNull
  public final View lineVideoTitlePcGame;

  @NonNull
  public final LinearLayout llVideoTitle;

  @NonNull
  public final RelativeLayout rlVideoTips;

  @NonNull
  public final RelativeLayout rlVideoTitleAll;

  @NonNull
  public final RelativeLayout rlVideoTitleMobileGame;

  @NonNull
  public final RelativeLayout rlVideoTitlePcGame;

  @NonNull
  public final TextSwitcher tvVideoTipsContent;

  @NonNull
  public final TextView tvVideoTitleAll;

  @NonNull
  public final TextView tvVideoTitleMobileGame;

  @NonNull
  public final TextView tvVideoTitlePcGame;

  @NonNull
  public final ViewPager2 vpVideo;

  private FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideoPublish,
      @NonNull View lineVideoTitleAll, @NonNull View lineVideoTitleMobileGame,
      @NonNull View lineVideoTitlePcGame, @NonNull LinearLayout llVideoTitle,
      @NonNull RelativeLayout rlVideoTips, @NonNull RelativeLayout rlVideoTitleAll,
      @NonNull RelativeLayout rlVideoTitleMobileGame, @NonNull RelativeLayout rlVideoTitlePcGame,
      @NonNull TextSwitcher tvVideoTipsContent, @NonNull TextView tvVideoTitleAll,
      @NonNull TextView tvVideoTitleMobileGame, @NonNull TextView tvVideoTitlePcGame,
      @NonNull ViewPager2 vpVideo) {
    this.rootView = rootView;
    this.ivVideoPublish = ivVideoPublish;
    this.lineVideoTitleAll = lineVideoTitleAll;
    this.lineVideoTitleMobileGame = lineVideoTitleMobileGame;
    this.lineVideoTitlePcGame = lineVideoTitlePcGame;
    this.llVideoTitle = llVideoTitle;
    this.rlVideoTips = rlVideoTips;
    this.rlVideoTitleAll = rlVideoTitleAll;
    this.rlVideoTitleMobileGame = rlVideoTitleMobileGame;
    this.rlVideoTitlePcGame = rlVideoTitlePcGame;
    this.tvVideoTipsContent = tvVideoTipsContent;
    this.tvVideoTitleAll = tvVideoTitleAll;
    this.tvVideoTitleMobileGame = tvVideoTitleMobileGame;
    this.tvVideoTitlePcGame = tvVideoTitlePcGame;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params, so the
    // root's layout_ attributes from the XML are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent, while parent is still used to build matching layout params. When attachToParent is
    // true, the root is added by hand, and bind then searches that root, not the parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds all fourteen ids and wraps it without
   * inflating anything.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // which skips the return below. The lookup order decides which id is reported: if both
    // iv_video_publish and vp_video were absent, iv_video_publish is checked first and is the one
    // named.
    missingId: {
      id = R.id.iv_video_publish;
      ImageView ivVideoPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPublish == null) {
        break missingId;
      }

      id = R.id.line_video_title_all;
      View lineVideoTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoTitleAll == null) {
        break missingId;
      }

      id = R.id.line_video_title_mobileGame;
      View lineVideoTitleMobileGame = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoTitleMobileGame == null) {
        break missingId;
      }

      id = R.id.line_video_title_pcGame;
      View lineVideoTitlePcGame = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoTitlePcGame == null) {
        break missingId;
      }

      id = R.id.ll_video_title;
      LinearLayout llVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTitle == null) {
        break missingId;
      }

      id = R.id.rl_video_tips;
      RelativeLayout rlVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTips == null) {
        break missingId;
      }

      id = R.id.rl_video_title_all;
      RelativeLayout rlVideoTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTitleAll == null) {
        break missingId;
      }

      id = R.id.rl_video_title_mobileGame;
      RelativeLayout rlVideoTitleMobileGame = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTitleMobileGame == null) {
        break missingId;
      }

      id = R.id.rl_video_title_pcGame;
      RelativeLayout rlVideoTitlePcGame = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTitlePcGame == null) {
        break missingId;
      }

      id = R.id.tv_video_tips_content;
      TextSwitcher tvVideoTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_video_title_all;
      TextView tvVideoTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleAll == null) {
        break missingId;
      }

      id = R.id.tv_video_title_mobileGame;
      TextView tvVideoTitleMobileGame = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleMobileGame == null) {
        break missingId;
      }

      id = R.id.tv_video_title_pcGame;
      TextView tvVideoTitlePcGame = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitlePcGame == null) {
        break missingId;
      }

      id = R.id.vp_video;
      ViewPager2 vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new FragmentVideoBinding((RelativeLayout) rootView, ivVideoPublish, lineVideoTitleAll,
          lineVideoTitleMobileGame, lineVideoTitlePcGame, llVideoTitle, rlVideoTips,
          rlVideoTitleAll, rlVideoTitleMobileGame, rlVideoTitlePcGame, tvVideoTipsContent,
          tvVideoTitleAll, tvVideoTitleMobileGame, tvVideoTitlePcGame, vpVideo);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry,
    // so the message shows an entry such as tv_video_tips_content instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
