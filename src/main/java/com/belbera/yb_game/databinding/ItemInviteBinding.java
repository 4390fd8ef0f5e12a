/*
 * Holds typed references to the views of the item_invite layout: a LinearLayout root with three
 * RoundImageView children and two TextView children. Callers can inflate the layout through either
 * inflate method, and both end in bind, or they can pass a view tree they already have straight to
 * bind. bind looks up each child by id in a fixed order and stops at the first one missing, so a
 * built instance always has every field set.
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
import com.belbera.yb_game.widget.RoundImageView;

public final class ItemInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivItemInviteAvatar;

  @NonNull
  public final RoundImageView ivItemInviteForm;

  @NonNull
  public final RoundImageView ivItemInviteGot;

  @NonNull
  public final TextView tvItemInviteLevel;

  @NonNull
  public final TextView tvItemInviteNick;

  private ItemInviteBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivItemInviteAvatar, @NonNull RoundImageView ivItemInviteForm,
      @NonNull RoundImageView ivItemInviteGot, @NonNull TextView tvItemInviteLevel,
      @NonNull TextView tvItemInviteNick) {
    this.rootView = rootView;
    this.ivItemInviteAvatar = ivItemInviteAvatar;
    this.ivItemInviteForm = ivItemInviteForm;
    this.ivItemInviteGot = ivItemInviteGot;
    this.tvItemInviteLevel = tvItemInviteLevel;
    this.tvItemInviteNick = tvItemInviteNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout parameters of the
    // parent's type; attaching is done separately below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.iv_item_invite_avatar;
      RoundImageView ivItemInviteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInviteAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_invite_form;
      RoundImageView ivItemInviteForm = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInviteForm == null) {
        break missingId;
      }

      id = R.id.iv_item_invite_got;
      RoundImageView ivItemInviteGot = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInviteGot == null) {
        break missingId;
      }

      id = R.id.tv_item_invite_level;
      TextView tvItemInviteLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInviteLevel == null) {
        break missingId;
      }

      id = R.id.tv_item_invite_nick;
      TextView tvItemInviteNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInviteNick == null) {
        break missingId;
      }

      // The cast requires the root of the given view to be a LinearLayout; any other root class
      // throws ClassCastException.
      return new ItemInviteBinding((LinearLayout) rootView, ivItemInviteAvatar, ivItemInviteForm,
          ivItemInviteGot, tvItemInviteLevel, tvItemInviteNick);
    }
    // For example, if the avatar is found but iv_item_invite_form is not, id holds the form id and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
