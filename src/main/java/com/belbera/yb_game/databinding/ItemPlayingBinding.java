/*
 * Holds the views of the item_playing layout: a FrameLayout root, a RoundImageView, an ImageView
 * and two TextViews. Callers get an instance from inflate, which builds the layout and can attach
 * it, or from bind on an existing tree. bind fetches the four children in declaration order and
 * throws a NullPointerException naming the first absent id, so every field of a built binding
 * refers to a view that was found.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.RoundImageView;

public final class ItemPlayingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivItemPlayingGameIcon;

  @NonNull
  public final ImageView ivItemPlayingNewGameTip;

  @NonNull
  public final TextView tvItemPlayingGameDes;

  @NonNull
  public final TextView tvItemPlayingGameName;

  private ItemPlayingBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivItemPlayingGameIcon,
      @NonNull ImageView ivItemPlayingNewGameTip,
      @NonNull TextView tvItemPlayingGameDes,
      @NonNull TextView tvItemPlayingGameName) {
    this.rootView = rootView;
    this.ivItemPlayingGameIcon = ivItemPlayingGameIcon;
    this.ivItemPlayingNewGameTip = ivItemPlayingNewGameTip;
    this.tvItemPlayingGameDes = tvItemPlayingGameDes;
    this.tvItemPlayingGameName = tvItemPlayingGameName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false keeps the parent's layout parameters
    // while leaving attachment to the addView call below.
    View root = inflater.inflate(R.layout.item_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayingBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that just returned null.
    missingId: {
      id = R.id.iv_item_playing_gameIcon;
      RoundImageView ivItemPlayingGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlayingGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_playing_newGameTip;
      // A view of another class under this id throws ClassCastException at this generic assignment
      // rather than yielding null.
      ImageView ivItemPlayingNewGameTip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlayingNewGameTip == null) {
        break missingId;
      }

      id = R.id.tv_item_playing_gameDes;
      TextView tvItemPlayingGameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPlayingGameDes == null) {
        break missingId;
      }

      id = R.id.tv_item_playing_gameName;
      TextView tvItemPlayingGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPlayingGameName == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class throws ClassCastException.
      return new ItemPlayingBinding((FrameLayout) rootView, ivItemPlayingGameIcon,
          ivItemPlayingNewGameTip, tvItemPlayingGameDes, tvItemPlayingGameName);
    }
    // For example, if the icon and the tip image exist but tv_item_playing_gameDes does not, id
    // holds that id and tv_item_playing_gameName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
