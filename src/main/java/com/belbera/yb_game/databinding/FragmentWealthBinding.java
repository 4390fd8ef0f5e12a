/*
 * Holds typed references to the fragment_wealth layout: a LinearLayout root, three View fields,
 * three RelativeLayouts, three TextViews and a ViewPager2, all named daily_checkIn,
 * invitation_gift or limited_free after their ids, apart from the pager vp_vip. The inflate
 * methods inflate the layout and hand it to bind, which checks for every id and throws a
 * NullPointerException naming the first one that is absent. Because the constructor is private and
 * called only at the end of bind, every binding it returns has all ten fields set.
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

public final class FragmentWealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup places no type requirement on the element with this id.
   */
  @NonNull
  public final View lineVipDailyCheckIn;

  @NonNull
  public final View lineVipInvitationGift;

  @NonNull
  public final View lineVipLimitedFree;

  @NonNull
  public final RelativeLayout rlVipDailyCheckIn;

  @NonNull
  public final RelativeLayout rlVipInvitationGift;

  @NonNull
  public final RelativeLayout rlVipLimitedFree;

  @NonNull
  public final TextView tvVipDailyCheckIn;

  @NonNull
  public final TextView tvVipInvitationGift;

  @NonNull
  public final TextView tvVipLimitedFree;

  @NonNull
  public final ViewPager2 vpVip;

  /**
   * Private, and reached only from bind after all ten views have been found.
   */
  private FragmentWealthBinding(@NonNull LinearLayout rootView,
      @NonNull View lineVipDailyCheckIn, @NonNull View lineVipInvitationGift,
      @NonNull View lineVipLimitedFree, @NonNull RelativeLayout rlVipDailyCheckIn,
      @NonNull RelativeLayout rlVipInvitationGift, @NonNull RelativeLayout rlVipLimitedFree,
      @NonNull TextView tvVipDailyCheckIn, @NonNull TextView tvVipInvitationGift,
      @NonNull TextView tvVipLimitedFree, @NonNull ViewPager2 vpVip) {
    this.rootView = rootView;
    this.lineVipDailyCheckIn = lineVipDailyCheckIn;
    this.lineVipInvitationGift = lineVipInvitationGift;
    this.lineVipLimitedFree = lineVipLimitedFree;
    this.rlVipDailyCheckIn = rlVipDailyCheckIn;
    this.rlVipInvitationGift = rlVipInvitationGift;
    this.rlVipLimitedFree = rlVipLimitedFree;
    this.tvVipDailyCheckIn = tvVipDailyCheckIn;
    this.tvVipInvitationGift = tvVipInvitationGift;
    this.tvVipLimitedFree = tvVipLimitedFree;
    this.vpVip = vpVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which yields an
    // unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the returned view the
    // layout root, which is the view bind must search. Passing true for attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_wealth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWealthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out of the block with id
    // holding that entry. For example, if rl_vip_limited_free is missing while the five ids before
    // it are present, id is R.id.rl_vip_limited_free when the block is left, and the remaining
    // four are never searched.
    missingId: {
      id = R.id.line_vip_daily_checkIn;
      View lineVipDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (lineVipDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.line_vip_invitation_gift;
      View lineVipInvitationGift = ViewBindings.findChildViewById(rootView, id);
      if (lineVipInvitationGift == null) {
        break missingId;
      }

      id = R.id.line_vip_limited_free;
      View lineVipLimitedFree = ViewBindings.findChildViewById(rootView, id);
      if (lineVipLimitedFree == null) {
        break missingId;
      }

      id = R.id.rl_vip_daily_checkIn;
      RelativeLayout rlVipDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rlVipDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.rl_vip_invitation_gift;
      RelativeLayout rlVipInvitationGift = ViewBindings.findChildViewById(rootView, id);
      if (rlVipInvitationGift == null) {
        break missingId;
      }

      id = R.id.rl_vip_limited_free;
      RelativeLayout rlVipLimitedFree = ViewBindings.findChildViewById(rootView, id);
      if (rlVipLimitedFree == null) {
        break missingId;
      }

      id = R.id.tv_vip_daily_checkIn;
      TextView tvVipDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_vip_invitation_gift;
      TextView tvVipInvitationGift = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInvitationGift == null) {
        break missingId;
      }

      id = R.id.tv_vip_limited_free;
      TextView tvVipLimitedFree = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLimitedFree == null) {
        break missingId;
      }

      id = R.id.vp_vip;
      ViewPager2 vpVip = ViewBindings.findChildViewById(rootView, id);
      if (vpVip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentWealthBinding((LinearLayout) rootView, lineVipDailyCheckIn,
          lineVipInvitationGift, lineVipLimitedFree, rlVipDailyCheckIn, rlVipInvitationGift,
          rlVipLimitedFree, tvVipDailyCheckIn, tvVipInvitationGift, tvVipLimitedFree, vpVip);
    }
    // The failing id is turned into its package:id/entry name before the exception is built, so
    // the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
