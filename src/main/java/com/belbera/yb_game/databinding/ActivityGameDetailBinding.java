/*
 * Holds typed, non-null references to the views of the activity_game_detail layout so screen code
 * can reach them without its own lookups. Either inflate overload inflates the layout and passes
 * the root to bind. Bind looks up 40 views by id beneath that root in a fixed order. Only when
 * every lookup succeeds does bind call the private constructor, which stores each view in a final
 * field. After that the binding only hands out those references and the root through getRoot, and
 * it keeps no other state.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.BeautifulStarView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot. The constructor is
 * private, so every instance comes from bind, which is what guarantees that no field below is
 * null.
 */
public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same View object that was passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found for the matching id. Each is final and
   * set once, so it keeps pointing at the same view for the binding's whole life, even if the
   * screen later changes what that view shows.
   */
  @NonNull
  public final Banner bannerDetail;

  @NonNull
  public final RelativeLayout flDetailBack;

  @NonNull
  public final FrameLayout flDetailCollect;

  @NonNull
  public final FrameLayout flDetailGift;

  @NonNull
  public final FrameLayout flDetailShare;

  /**
   * FlowLayout comes from the com.zhy flowlayout library, just as Banner above comes from
   * com.youth.banner. The binding only holds the reference and adds no children or adapter to it.
   */
  @NonNull
  public final FlowLayout flowDetail;

  @NonNull
  public final ImageView ivDetailClear;

  @NonNull
  public final ImageView ivDetailCollect;

  @NonNull
  public final ImageView ivDetailGameIcon;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llDetailCdkey;

  @NonNull
  public final LinearLayout llEquity;

  @NonNull
  public final LinearLayout llNewGift;

  @NonNull
  public final LinearLayout llNext;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, or on rvDetailOpenTime
   * further down. Without them set by whoever uses the binding, these lists show no items.
   */
  @NonNull
  public final RecyclerView newRvEquity;

  @NonNull
  public final TextView newTvAmount;

  @NonNull
  public final TextView newTvCurrentTime;

  @NonNull
  public final TextView newTvHot;

  @NonNull
  public final TextView newTvLauncher;

  @NonNull
  public final TextView newTvLauncherGame;

  @NonNull
  public final TextView newTvNewServer;

  @NonNull
  public final TextView newTvNextTime;

  @NonNull
  public final TextView newTvPay;

  @NonNull
  public final ProgressBar pbDetailDownload;

  @NonNull
  public final RelativeLayout rlDetailDownload;

  @NonNull
  public final RelativeLayout rlDetailLauncher;

  @NonNull
  public final RecyclerView rvDetailOpenTime;

  /**
   * BeautifulStarView is a widget from this app's own widget package. The lookup in bind only
   * checks that a view with this id exists and can be assigned to this type.
   */
  @NonNull
  public final BeautifulStarView starViewDetail;

  @NonNull
  public final TextView tvDetailCdkey;

  @NonNull
  public final TextView tvDetailCdkeyDes;

  @NonNull
  public final TextView tvDetailCurrentBannerIndex;

  @NonNull
  public final TextView tvDetailCurrentBannerNums;

  @NonNull
  public final TextView tvDetailDownload;

  @NonNull
  public final TextView tvDetailGameDes;

  @NonNull
  public final TextView tvDetailGameInfo;

  @NonNull
  public final TextView tvDetailGameName;

  @NonNull
  public final TextView tvDetailGameScore;

  @NonNull
  public final TextView tvDetailGameUpdateTime;

  @NonNull
  public final TextView tvDetailGameVersion;

  @NonNull
  public final TextView tvDetailGameWebUrl;

  /**
   * Many parameters share a type, especially the run of TextViews, so the argument order in bind
   * must match this list exactly. Swapping two same-typed arguments would still compile and would
   * silently bind the wrong view to a field.
   */
  private ActivityGameDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerDetail,
      @NonNull RelativeLayout flDetailBack, @NonNull FrameLayout flDetailCollect,
      @NonNull FrameLayout flDetailGift, @NonNull FrameLayout flDetailShare,
      @NonNull FlowLayout flowDetail, @NonNull ImageView ivDetailClear,
      @NonNull ImageView ivDetailCollect, @NonNull ImageView ivDetailGameIcon,
      @NonNull LinearLayout llCurrent, @NonNull LinearLayout llDetailCdkey,
      @NonNull LinearLayout llEquity, @NonNull LinearLayout llNewGift, @NonNull LinearLayout llNext,
      @NonNull RecyclerView newRvEquity, @NonNull TextView newTvAmount,
      @NonNull TextView newTvCurrentTime, @NonNull TextView newTvHot,
      @NonNull TextView newTvLauncher, @NonNull TextView newTvLauncherGame,
      @NonNull TextView newTvNewServer, @NonNull TextView newTvNextTime, @NonNull TextView newTvPay,
      @NonNull ProgressBar pbDetailDownload, @NonNull RelativeLayout rlDetailDownload,
      @NonNull RelativeLayout rlDetailLauncher, @NonNull RecyclerView rvDetailOpenTime,
      @NonNull BeautifulStarView starViewDetail, @NonNull TextView tvDetailCdkey,
      @NonNull TextView tvDetailCdkeyDes, @NonNull TextView tvDetailCurrentBannerIndex,
      @NonNull TextView tvDetailCurrentBannerNums, @NonNull TextView tvDetailDownload,
      @NonNull TextView tvDetailGameDes, @NonNull TextView tvDetailGameInfo,
      @NonNull TextView tvDetailGameName, @NonNull TextView tvDetailGameScore,
      @NonNull TextView tvDetailGameUpdateTime, @NonNull TextView tvDetailGameVersion,
      @NonNull TextView tvDetailGameWebUrl) {
    // Plain field assignments with no checks. The non-null rule is enforced earlier, in bind,
    // before this constructor can be reached.
    this.rootView = rootView;
    this.bannerDetail = bannerDetail;
    this.flDetailBack = flDetailBack;
    this.flDetailCollect = flDetailCollect;
    this.flDetailGift = flDetailGift;
    this.flDetailShare = flDetailShare;
    this.flowDetail = flowDetail;
    this.ivDetailClear = ivDetailClear;
    this.ivDetailCollect = ivDetailCollect;
    this.ivDetailGameIcon = ivDetailGameIcon;
    this.llCurrent = llCurrent;
    this.llDetailCdkey = llDetailCdkey;
    this.llEquity = llEquity;
    this.llNewGift = llNewGift;
    this.llNext = llNext;
    this.newRvEquity = newRvEquity;
    this.newTvAmount = newTvAmount;
    this.newTvCurrentTime = newTvCurrentTime;
    this.newTvHot = newTvHot;
    this.newTvLauncher = newTvLauncher;
    this.newTvLauncherGame = newTvLauncherGame;
    this.newTvNewServer = newTvNewServer;
    this.newTvNextTime = newTvNextTime;
    this.newTvPay = newTvPay;
    this.pbDetailDownload = pbDetailDownload;
    this.rlDetailDownload = rlDetailDownload;
    this.rlDetailLauncher = rlDetailLauncher;
    this.rvDetailOpenTime = rvDetailOpenTime;
    this.starViewDetail = starViewDetail;
    this.tvDetailCdkey = tvDetailCdkey;
    this.tvDetailCdkeyDes = tvDetailCdkeyDes;
    this.tvDetailCurrentBannerIndex = tvDetailCurrentBannerIndex;
    this.tvDetailCurrentBannerNums = tvDetailCurrentBannerNums;
    this.tvDetailDownload = tvDetailDownload;
    this.tvDetailGameDes = tvDetailGameDes;
    this.tvDetailGameInfo = tvDetailGameInfo;
    this.tvDetailGameName = tvDetailGameName;
    this.tvDetailGameScore = tvDetailGameScore;
    this.tvDetailGameUpdateTime = tvDetailGameUpdateTime;
    this.tvDetailGameVersion = tvDetailGameVersion;
    this.tvDetailGameWebUrl = tvDetailGameWebUrl;
  }

  /**
   * Returns RelativeLayout rather than plain View, so callers can use RelativeLayout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent to build layout params for the root element's
   * layout_ attributes, and the result is attached nowhere. The caller must place getRoot() into a
   * window or view hierarchy itself.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false and attaches by hand below. Passing parent still lets the
    // inflater create layout params suited to that parent. Because parent is dereferenced when
    // attachToParent is true, that case needs a non-null parent or it fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      // addView with no index appends root after the parent's existing children.
      parent.addView(root);
    }
    // Inflation can still fail inside bind, with a NullPointerException if the inflated layout
    // lacks any expected id.
    return bind(root);
  }

  /**
   * Also usable on a view that was already inflated elsewhere. The view passed in must be a
   * RelativeLayout, or the cast in the final return throws ClassCastException. That cast is
   * reached only after all 40 lookups succeed, so a missing id is reported before a wrong root
   * type.
   */
  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // The labeled block allows a single exit path for every failed lookup. The code after the
    // block can only be reached by a break, because the block's last statement returns.
    missingId: {
      // The id is assigned before each lookup so that, at a break, it still holds the id that just
      // failed. This is the value turned into a name after the block.
      id = R.id.banner_detail;
      // findChildViewById searches beneath rootView and infers the result type from the variable.
      // If the layout puts a different view class under this id, the implied cast throws
      // ClassCastException rather than reporting a missing view. If an id appears twice, whichever
      // match the search reaches first is bound.
      Banner bannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (bannerDetail == null) {
        break missingId;
      }

      id = R.id.fl_detail_back;
      RelativeLayout flDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (flDetailBack == null) {
        break missingId;
      }

      id = R.id.fl_detail_collect;
      FrameLayout flDetailCollect = ViewBindings.findChildViewById(rootView, id);
      if (flDetailCollect == null) {
        break missingId;
      }

      id = R.id.fl_detail_gift;
      FrameLayout flDetailGift = ViewBindings.findChildViewById(rootView, id);
      if (flDetailGift == null) {
        break missingId;
      }

      id = R.id.fl_detail_share;
      FrameLayout flDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (flDetailShare == null) {
        break missingId;
      }

      id = R.id.flow_detail;
      FlowLayout flowDetail = ViewBindings.findChildViewById(rootView, id);
      if (flowDetail == null) {
        break missingId;
      }

      id = R.id.iv_detail_clear;
      ImageView ivDetailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailClear == null) {
        break missingId;
      }

      id = R.id.iv_detail_collect;
      ImageView ivDetailCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailCollect == null) {
        break missingId;
      }

      id = R.id.iv_detail_gameIcon;
      ImageView ivDetailGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailGameIcon == null) {
        break missingId;
      }

      // The checks run strictly in this written order and stop at the first null. For example, if
      // both ll_current and tv_detail_gameName were absent, the message would name only
      // ll_current.
      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_detail_cdkey;
      LinearLayout llDetailCdkey = ViewBindings.findChildViewById(rootView, id);
      if (llDetailCdkey == null) {
        break missingId;
      }

      id = R.id.ll_equity;
      LinearLayout llEquity = ViewBindings.findChildViewById(rootView, id);
      if (llEquity == null) {
        break missingId;
      }

      id = R.id.ll_new_gift;
      LinearLayout llNewGift = ViewBindings.findChildViewById(rootView, id);
      if (llNewGift == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.new_rv_equity;
      RecyclerView newRvEquity = ViewBindings.findChildViewById(rootView, id);
      if (newRvEquity == null) {
        break missingId;
      }

      id = R.id.new_tv_amount;
      TextView newTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (newTvAmount == null) {
        break missingId;
      }

      id = R.id.new_tv_current_time;
      TextView newTvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (newTvCurrentTime == null) {
        break missingId;
      }

      id = R.id.new_tv_hot;
      TextView newTvHot = ViewBindings.findChildViewById(rootView, id);
      if (newTvHot == null) {
        break missingId;
      }

      id = R.id.new_tv_launcher;
      TextView newTvLauncher = ViewBindings.findChildViewById(rootView, id);
      if (newTvLauncher == null) {
        break missingId;
      }

      id = R.id.new_tv_launcher_game;
      TextView newTvLauncherGame = ViewBindings.findChildViewById(rootView, id);
      if (newTvLauncherGame == null) {
        break missingId;
      }

      id = R.id.new_tv_new_server;
      TextView newTvNewServer = ViewBindings.findChildViewById(rootView, id);
      if (newTvNewServer == null) {
        break missingId;
      }

      id = R.id.new_tv_next_time;
      TextView newTvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (newTvNextTime == null) {
        break missingId;
      }

      id = R.id.new_tv_pay;
      TextView newTvPay = ViewBindings.findChildViewById(rootView, id);
      if (newTvPay == null) {
        break missingId;
      }

      id = R.id.pb_detail_download;
      ProgressBar pbDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDetailDownload == null) {
        break missingId;
      }

      id = R.id.rl_detail_download;
      RelativeLayout rlDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailDownload == null) {
        break missingId;
      }

      id = R.id.rl_detail_launcher;
      RelativeLayout rlDetailLauncher = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailLauncher == null) {
        break missingId;
      }

      id = R.id.rv_detail_openTime;
      RecyclerView rvDetailOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailOpenTime == null) {
        break missingId;
      }

      // A missing star view stops binding here, just like any other view. No view in this layout
      // is treated as optional.
      id = R.id.starView_detail;
      BeautifulStarView starViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (starViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail_cdkey;
      TextView tvDetailCdkey = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCdkey == null) {
        break missingId;
      }

      id = R.id.tv_detail_cdkey_des;
      TextView tvDetailCdkeyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCdkeyDes == null) {
        break missingId;
      }

      id = R.id.tv_detail_currentBannerIndex;
      TextView tvDetailCurrentBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCurrentBannerIndex == null) {
        break missingId;
      }

      id = R.id.tv_detail_currentBannerNums;
      TextView tvDetailCurrentBannerNums = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCurrentBannerNums == null) {
        break missingId;
      }

      id = R.id.tv_detail_download;
      TextView tvDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDownload == null) {
        break missingId;
      }

      id = R.id.tv_detail_gameDes;
      TextView tvDetailGameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGameDes == null) {
        break missingId;
      }

      id = R.id.tv_detail_gameInfo;
      TextView tvDetailGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGameInfo == null) {
        break missingId;
      }

      id = R.id.tv_detail_gameName;
      TextView tvDetailGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGameName == null) {
        break missingId;
      }

      id = R.id.tv_detail_gameScore;
      TextView tvDetailGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGameScore == null) {
        break missingId;
      }

      id = R.id.tv_detail_gameUpdateTime;
      TextView tvDetailGameUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGameUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_gameVersion;
      TextView tvDetailGameVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGameVersion == null) {
        break missingId;
      }

      // This is the last lookup, and once it passes, every local holds a non-null view. Adding a
      // view to the layout means adding a lookup here, a constructor parameter in the same
      // position, and a field.
      id = R.id.tv_detail_gameWebUrl;
      TextView tvDetailGameWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGameWebUrl == null) {
        break missingId;
      }

      // The cast to RelativeLayout fixes the type that getRoot returns, and it is the only check
      // on the root view itself.
      return new ActivityGameDetailBinding((RelativeLayout) rootView, bannerDetail, flDetailBack,
          flDetailCollect, flDetailGift, flDetailShare, flowDetail, ivDetailClear, ivDetailCollect,
          ivDetailGameIcon, llCurrent, llDetailCdkey, llEquity, llNewGift, llNext, newRvEquity,
          newTvAmount, newTvCurrentTime, newTvHot, newTvLauncher, newTvLauncherGame, newTvNewServer,
          newTvNextTime, newTvPay, pbDetailDownload, rlDetailDownload, rlDetailLauncher,
          rvDetailOpenTime, starViewDetail, tvDetailCdkey, tvDetailCdkeyDes,
          tvDetailCurrentBannerIndex, tvDetailCurrentBannerNums, tvDetailDownload, tvDetailGameDes,
          tvDetailGameInfo, tvDetailGameName, tvDetailGameScore, tvDetailGameUpdateTime,
          tvDetailGameVersion, tvDetailGameWebUrl);
    }
    // Only reached through a break, with id still holding the first id whose lookup returned null.
    // getResourceName turns that number into a readable name of the form package:id/entry, for
    // example ending in id/banner_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding. A layout that does
    // not match fails as soon as it is bound, not later when some field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
