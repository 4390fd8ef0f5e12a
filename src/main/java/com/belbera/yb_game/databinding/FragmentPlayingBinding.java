/*
 * Binds fragment_playing, a layout with a LinearLayout root, to eight final fields. They are a
 * RelativeLayout, a TextView and a plain View for each of the ids ending in collect and playing,
 * the LinearLayout ll_home_title and the ViewPager2 vp_playing. inflate inflates the layout and
 * passes the root to bind. bind looks the eight ids up in a fixed order and builds the instance
 * only when each lookup succeeds. Otherwise it throws a NullPointerException that names the first
 * id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belbera.yb_game.R;

public final class FragmentPlayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class for this id. Callers get only View methods
   * here unless they cast.
   */
  @NonNull
  public final View linePlayingTitleCollect;

  @NonNull
  public final View linePlayingTitlePlaying;

  @NonNull
  public final LinearLayout llHomeTitle;

  @NonNull
  public final RelativeLayout rlPlayingTitleCollect;

  @NonNull
  public final RelativeLayout rlPlayingTitlePlaying;

  @NonNull
  public final TextView tvPlayingTitleCollect;

  @NonNull
  public final TextView tvPlayingTitlePlaying;

  @NonNull
  public final ViewPager2 vpPlaying;

  private FragmentPlayingBinding(@NonNull LinearLayout rootView,
      @NonNull View linePlayingTitleCollect, @NonNull View linePlayingTitlePlaying,
      @NonNull LinearLayout llHomeTitle, @NonNull RelativeLayout rlPlayingTitleCollect,
      @NonNull RelativeLayout rlPlayingTitlePlaying, @NonNull TextView tvPlayingTitleCollect,
      @NonNull TextView tvPlayingTitlePlaying, @NonNull ViewPager2 vpPlaying) {
    this.rootView = rootView;
    this.linePlayingTitleCollect = linePlayingTitleCollect;
    this.linePlayingTitlePlaying = linePlayingTitlePlaying;
    this.llHomeTitle = llHomeTitle;
    this.rlPlayingTitleCollect = rlPlayingTitleCollect;
    this.rlPlayingTitlePlaying = rlPlayingTitlePlaying;
    this.tvPlayingTitleCollect = tvPlayingTitleCollect;
    this.tvPlayingTitlePlaying = tvPlayingTitlePlaying;
    this.vpPlaying = vpPlaying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The overload that takes a parent lets the root take layout params from a container. The
   * shorter inflate above passes null and false, so nothing is attached.
   */
  @NonNull
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the addView below is the only place the root
    // joins parent. Passing true with a null parent would fail at that addView.
    View root = inflater.inflate(R.layout.fragment_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so when a null result breaks out of the block,
    // id holds exactly the id that failed.
    missingId: {
      id = R.id.line_playing_title_collect;
      // A null result means no view beneath rootView carries this id. A later view of the wrong
      // class would fail at the implicit cast rather than return null.
      View linePlayingTitleCollect = ViewBindings.findChildViewById(rootView, id);
      if (linePlayingTitleCollect == null) {
        break missingId;
      }

      id = R.id.line_playing_title_playing;
      View linePlayingTitlePlaying = ViewBindings.findChildViewById(rootView, id);
      if (linePlayingTitlePlaying == null) {
        break missingId;
      }

      id = R.id.ll_home_title;
      LinearLayout llHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTitle == null) {
        break missingId;
      }

      id = R.id.rl_playing_title_collect;
      RelativeLayout rlPlayingTitleCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayingTitleCollect == null) {
        break missingId;
      }

      id = R.id.rl_playing_title_playing;
      RelativeLayout rlPlayingTitlePlaying = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayingTitlePlaying == null) {
        break missingId;
      }

      id = R.id.tv_playing_title_collect;
      TextView tvPlayingTitleCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTitleCollect == null) {
        break missingId;
      }

      id = R.id.tv_playing_title_playing;
      TextView tvPlayingTitlePlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTitlePlaying == null) {
        break missingId;
      }

      id = R.id.vp_playing;
      ViewPager2 vpPlaying = ViewBindings.findChildViewById(rootView, id);
      if (vpPlaying == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPlayingBinding((LinearLayout) rootView, linePlayingTitleCollect,
          linePlayingTitlePlaying, llHomeTitle, rlPlayingTitleCollect, rlPlayingTitlePlaying,
          tvPlayingTitleCollect, tvPlayingTitlePlaying, vpPlaying);
    }
    // For example, if only vp_playing is absent, the first seven lookups succeed, and the message
    // ends with the resource name of vp_playing, of the form package:id/vp_playing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
