/*
 * Binds the views of the item_recommend layout into one holder object: a RelativeLayout root
 * holding a tag flow layout, a rounded icon, a type image and five text views. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind. Both paths end in bind, which looks up every required child by id and only then calls the
 * private constructor. A missing child stops binding with a NullPointerException naming that id,
 * so every public field of a returned object is non-null.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

public final class ItemRecommendBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which exposes it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flItemRecommendGameTags;

  @NonNull
  public final RoundImageView ivItemRecommendGameIcon;

  @NonNull
  public final ImageView ivItemRecommendType;

  @NonNull
  public final TextView tvItemRecommendGameDes;

  @NonNull
  public final TextView tvItemRecommendGameId;

  @NonNull
  public final TextView tvItemRecommendGameName;

  @NonNull
  public final TextView tvItemRecommendGameScore;

  @NonNull
  public final TextView tvItemRecommendSupport;

  private ItemRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flItemRecommendGameTags, @NonNull RoundImageView ivItemRecommendGameIcon,
      @NonNull ImageView ivItemRecommendType, @NonNull TextView tvItemRecommendGameDes,
      @NonNull TextView tvItemRecommendGameId, @NonNull TextView tvItemRecommendGameName,
      @NonNull TextView tvItemRecommendGameScore, @NonNull TextView tvItemRecommendSupport) {
    this.rootView = rootView;
    this.flItemRecommendGameTags = flItemRecommendGameTags;
    this.ivItemRecommendGameIcon = ivItemRecommendGameIcon;
    this.ivItemRecommendType = ivItemRecommendType;
    this.tvItemRecommendGameDes = tvItemRecommendGameDes;
    this.tvItemRecommendGameId = tvItemRecommendGameId;
    this.tvItemRecommendGameName = tvItemRecommendGameName;
    this.tvItemRecommendGameScore = tvItemRecommendGameScore;
    this.tvItemRecommendSupport = tvItemRecommendSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself, which bind
    // needs; attaching is done below instead.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each null lookup breaks out of this labelled block, and the checks run in a fixed order; if
    // both the tag layout and the game icon are missing, the message names the tag layout id.
    missingId: {
      id = R.id.fl_item_recommend_gameTags;
      FlowLayout flItemRecommendGameTags = ViewBindings.findChildViewById(rootView, id);
      if (flItemRecommendGameTags == null) {
        break missingId;
      }

      id = R.id.iv_item_recommend_gameIcon;
      RoundImageView ivItemRecommendGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecommendGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_recommend_type;
      ImageView ivItemRecommendType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecommendType == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_gameDes;
      TextView tvItemRecommendGameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecommendGameDes == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_gameId;
      TextView tvItemRecommendGameId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecommendGameId == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_gameName;
      TextView tvItemRecommendGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecommendGameName == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_gameScore;
      TextView tvItemRecommendGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecommendGameScore == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_support;
      TextView tvItemRecommendSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecommendSupport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRecommendBinding((RelativeLayout) rootView, flItemRecommendGameTags,
          ivItemRecommendGameIcon, ivItemRecommendType, tvItemRecommendGameDes,
          tvItemRecommendGameId, tvItemRecommendGameName, tvItemRecommendGameScore,
          tvItemRecommendSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above turns the numeric id into its resource name, so a missing game icon
    // yields a message ending in the full name of iv_item_recommend_gameIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
