/*
 * Binds the fragment_invite layout to typed fields. inflate inflates the layout and passes its
 * root to bind, which finds each required child by ID and throws on the first one missing.
 * Otherwise bind builds an unchanging holder whose root must be a LinearLayout.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

/**
 * Built only by bind, so every field is a non-null view found under the root.
 */
public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInviteGoldIcon2;

  @NonNull
  public final LinearLayout llInviteShare;

  /**
   * Typed RecyclerView, so bind fails with a ClassCastException unless the view with ID
   * rv_invite_users is one; adapters and layout managers are left to callers.
   */
  @NonNull
  public final RecyclerView rvInviteUsers;

  @NonNull
  public final TextView tvInviteGold;

  @NonNull
  public final TextView tvInviteGold2;

  @NonNull
  public final TextView tvInviteNeedLevel;

  @NonNull
  public final TextView tvInviteTips;

  private FragmentInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInviteGoldIcon2, @NonNull LinearLayout llInviteShare,
      @NonNull RecyclerView rvInviteUsers, @NonNull TextView tvInviteGold,
      @NonNull TextView tvInviteGold2, @NonNull TextView tvInviteNeedLevel,
      @NonNull TextView tvInviteTips) {
    this.rootView = rootView;
    this.ivInviteGoldIcon2 = ivInviteGoldIcon2;
    this.llInviteShare = llInviteShare;
    this.rvInviteUsers = rvInviteUsers;
    this.tvInviteGold = tvInviteGold;
    this.tvInviteGold2 = tvInviteGold2;
    this.tvInviteNeedLevel = tvInviteNeedLevel;
    this.tvInviteTips = tvInviteTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here, and LayoutInflater does not attach the view.
    // The addView below attaches only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID being looked up, and a null result breaks out with that ID still set. For
    // example, a missing tv_invite_gold2 leaves id at R.id.tv_invite_gold2 after the first four
    // views were found.
    missingId: {
      id = R.id.iv_invite_goldIcon2;
      ImageView ivInviteGoldIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteGoldIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_invite_share;
      LinearLayout llInviteShare = ViewBindings.findChildViewById(rootView, id);
      if (llInviteShare == null) {
        break missingId;
      }

      id = R.id.rv_invite_users;
      RecyclerView rvInviteUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteUsers == null) {
        break missingId;
      }

      id = R.id.tv_invite_gold;
      TextView tvInviteGold = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteGold == null) {
        break missingId;
      }

      id = R.id.tv_invite_gold2;
      TextView tvInviteGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteGold2 == null) {
        break missingId;
      }

      id = R.id.tv_invite_needLevel;
      TextView tvInviteNeedLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNeedLevel == null) {
        break missingId;
      }

      id = R.id.tv_invite_tips;
      TextView tvInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTips == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the LinearLayout cast of the root comes
      // last.
      return new FragmentInviteBinding((LinearLayout) rootView, ivInviteGoldIcon2, llInviteShare,
          rvInviteUsers, tvInviteGold, tvInviteGold2, tvInviteNeedLevel, tvInviteTips);
    }
    // The exception message carries the resource name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
