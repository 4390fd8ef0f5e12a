/*
 * Gathers the item_new_hot layout into one object with a public final field per view: a
 * RelativeLayout root holding a FlowLayout, two ImageViews, a RoundImageView and nine TextViews.
 * Both inflate methods build the view tree from item_new_hot and hand it to bind, and bind can
 * also wrap a tree the caller already holds. bind resolves the thirteen ids one after another and
 * throws on the first that is absent, so an instance is never built with a null field. The field
 * ivTemNewHotGameIcon follows the id iv_tem_new_hot_gameIcon as it stands.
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

public final class ItemNewHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flItemNewHotGameTags;

  @NonNull
  public final ImageView ivItemNewHotGiftIcon;

  @NonNull
  public final ImageView ivItemNewHotType;

  @NonNull
  public final RoundImageView ivTemNewHotGameIcon;

  @NonNull
  public final TextView tvItemNewHotDate;

  @NonNull
  public final TextView tvItemNewHotGameDes;

  @NonNull
  public final TextView tvItemNewHotGameId;

  @NonNull
  public final TextView tvItemNewHotGameName;

  @NonNull
  public final TextView tvItemNewHotGameScore;

  @NonNull
  public final TextView tvItemNewHotGiftNum;

  @NonNull
  public final TextView tvItemNewHotPersons;

  @NonNull
  public final TextView tvItemNewHotPersonsType;

  @NonNull
  public final TextView tvItemNewHotSupport;

  private ItemNewHotBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flItemNewHotGameTags, @NonNull ImageView ivItemNewHotGiftIcon,
      @NonNull ImageView ivItemNewHotType, @NonNull RoundImageView ivTemNewHotGameIcon,
      @NonNull TextView tvItemNewHotDate, @NonNull TextView tvItemNewHotGameDes,
      @NonNull TextView tvItemNewHotGameId, @NonNull TextView tvItemNewHotGameName,
      @NonNull TextView tvItemNewHotGameScore, @NonNull TextView tvItemNewHotGiftNum,
      @NonNull TextView tvItemNewHotPersons, @NonNull TextView tvItemNewHotPersonsType,
      @NonNull TextView tvItemNewHotSupport) {
    this.rootView = rootView;
    this.flItemNewHotGameTags = flItemNewHotGameTags;
    this.ivItemNewHotGiftIcon = ivItemNewHotGiftIcon;
    this.ivItemNewHotType = ivItemNewHotType;
    this.ivTemNewHotGameIcon = ivTemNewHotGameIcon;
    this.tvItemNewHotDate = tvItemNewHotDate;
    this.tvItemNewHotGameDes = tvItemNewHotGameDes;
    this.tvItemNewHotGameId = tvItemNewHotGameId;
    this.tvItemNewHotGameName = tvItemNewHotGameName;
    this.tvItemNewHotGameScore = tvItemNewHotGameScore;
    this.tvItemNewHotGiftNum = tvItemNewHotGiftNum;
    this.tvItemNewHotPersons = tvItemNewHotPersons;
    this.tvItemNewHotPersonsType = tvItemNewHotPersonsType;
    this.tvItemNewHotSupport = tvItemNewHotSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHotBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches, so the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHotBinding bind(@NonNull View rootView) {
    int id;
    // Any break below jumps past the constructor call to the throw, and id keeps the value of the
    // lookup that failed.
    missingId: {
      id = R.id.fl_item_new_hot_gameTags;
      // Lookups run in field order, so when several ids are absent only the first in this sequence
      // is reported.
      FlowLayout flItemNewHotGameTags = ViewBindings.findChildViewById(rootView, id);
      if (flItemNewHotGameTags == null) {
        break missingId;
      }

      id = R.id.iv_item_new_hot_giftIcon;
      ImageView ivItemNewHotGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNewHotGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_new_hot_type;
      ImageView ivItemNewHotType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNewHotType == null) {
        break missingId;
      }

      id = R.id.iv_tem_new_hot_gameIcon;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of returning null.
      RoundImageView ivTemNewHotGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTemNewHotGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_new_hot_date;
      TextView tvItemNewHotDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewHotDate == null) {
        break missingId;
      }

      id = R.id.tv_item_new_hot_gameDes;
      TextView tvItemNewHotGameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewHotGameDes == null) {
        break missingId;
      }

      id = R.id.tv_item_new_hot_gameId;
      TextView tvItemNewHotGameId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewHotGameId == null) {
        break missingId;
      }

      id = R.id.tv_item_new_hot_gameName;
      TextView tvItemNewHotGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewHotGameName == null) {
        break missingId;
      }

      id = R.id.tv_item_new_hot_gameScore;
      TextView tvItemNewHotGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewHotGameScore == null) {
        break missingId;
      }

      id = R.id.tv_item_new_hot_giftNum;
      TextView tvItemNewHotGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewHotGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_item_new_hot_persons;
      TextView tvItemNewHotPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewHotPersons == null) {
        break missingId;
      }

      id = R.id.tv_item_new_hot_personsType;
      TextView tvItemNewHotPersonsType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewHotPersonsType == null) {
        break missingId;
      }

      id = R.id.tv_item_new_hot_support;
      TextView tvItemNewHotSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewHotSupport == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class throws ClassCastException here
      // even when all thirteen children were found.
      return new ItemNewHotBinding((RelativeLayout) rootView, flItemNewHotGameTags,
          ivItemNewHotGiftIcon, ivItemNewHotType, ivTemNewHotGameIcon, tvItemNewHotDate,
          tvItemNewHotGameDes, tvItemNewHotGameId, tvItemNewHotGameName, tvItemNewHotGameScore,
          tvItemNewHotGiftNum, tvItemNewHotPersons, tvItemNewHotPersonsType, tvItemNewHotSupport);
    }
    // getResourceName turns the int id into its package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
