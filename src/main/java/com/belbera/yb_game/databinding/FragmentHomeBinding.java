/*
 * Binds the fragment_home layout to typed fields, so callers reach its views without their own
 * lookups. Callers either start at an inflate overload, which inflates the layout and hands the
 * root to bind, or call bind on a root they already hold. bind looks up each required child by ID
 * in a fixed order. It stops at the first one it cannot find and throws with that ID's resource
 * name; otherwise it passes every view to the private constructor. The result holds only final
 * references, so it does not change after creation.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, held as a LinearLayout because bind casts it
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view found under the root with the matching ID; for example,
   * bannerHome is the view with ID banner_home, typed as bind declares it.
   */
  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final LinearLayout etHomeRefresh;

  /**
   * Declared only as View, so callers get no subtype methods without their own cast, and bind
   * accepts any view type under line_home_exclusive.
   */
  @NonNull
  public final View lineHomeExclusive;

  @NonNull
  public final View lineHomeTitleAll;

  @NonNull
  public final View lineHomeTitleNewGame;

  @NonNull
  public final View lineHomeTitleRecommend;

  @NonNull
  public final LinearLayout llHomePcGameList;

  /**
   * Typed TextView, so bind fails with a ClassCastException at this lookup unless the view with ID
   * ll_home_search is a TextView or a subclass.
   */
  @NonNull
  public final TextView llHomeSearch;

  @NonNull
  public final LinearLayout llHomeTitle;

  @NonNull
  public final LinearLayout llHomeVersionSelect;

  @NonNull
  public final View pointHomeTitleSystemNotice;

  @NonNull
  public final RelativeLayout rlHomeExclusive;

  @NonNull
  public final RelativeLayout rlHomeTitleAll;

  @NonNull
  public final RelativeLayout rlHomeTitleNewGame;

  @NonNull
  public final RelativeLayout rlHomeTitleRecommend;

  @NonNull
  public final FrameLayout rlHomeTitleSystemNotice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFreeamount;

  @NonNull
  public final TextView tvHomeExclusive;

  @NonNull
  public final TextView tvHomePcGameList;

  @NonNull
  public final TextSwitcher tvHomeTipsContent;

  @NonNull
  public final TextView tvHomeTitleAll;

  @NonNull
  public final TextView tvHomeTitleNewGame;

  @NonNull
  public final TextView tvHomeTitleRecommend;

  @NonNull
  public final TextView tvHomeVersionSelect;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final View tvReceiveNote;

  @NonNull
  public final TextView tvVipname;

  /**
   * This is the last view bind looks up, so it is reported missing only after every view before it
   * was found.
   */
  @NonNull
  public final ViewPager2 vpHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerHome,
      @NonNull LinearLayout etHomeRefresh, @NonNull View lineHomeExclusive,
      @NonNull View lineHomeTitleAll, @NonNull View lineHomeTitleNewGame,
      @NonNull View lineHomeTitleRecommend, @NonNull LinearLayout llHomePcGameList,
      @NonNull TextView llHomeSearch, @NonNull LinearLayout llHomeTitle,
      @NonNull LinearLayout llHomeVersionSelect, @NonNull View pointHomeTitleSystemNotice,
      @NonNull RelativeLayout rlHomeExclusive, @NonNull RelativeLayout rlHomeTitleAll,
      @NonNull RelativeLayout rlHomeTitleNewGame, @NonNull RelativeLayout rlHomeTitleRecommend,
      @NonNull FrameLayout rlHomeTitleSystemNotice, @NonNull TextView tvAmount,
      @NonNull TextView tvFreeamount, @NonNull TextView tvHomeExclusive,
      @NonNull TextView tvHomePcGameList, @NonNull TextSwitcher tvHomeTipsContent,
      @NonNull TextView tvHomeTitleAll, @NonNull TextView tvHomeTitleNewGame,
      @NonNull TextView tvHomeTitleRecommend, @NonNull TextView tvHomeVersionSelect,
      @NonNull TextView tvPay, @NonNull TextView tvReceive, @NonNull View tvReceiveNote,
      @NonNull TextView tvVipname, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.etHomeRefresh = etHomeRefresh;
    this.lineHomeExclusive = lineHomeExclusive;
    this.lineHomeTitleAll = lineHomeTitleAll;
    this.lineHomeTitleNewGame = lineHomeTitleNewGame;
    this.lineHomeTitleRecommend = lineHomeTitleRecommend;
    this.llHomePcGameList = llHomePcGameList;
    this.llHomeSearch = llHomeSearch;
    this.llHomeTitle = llHomeTitle;
    this.llHomeVersionSelect = llHomeVersionSelect;
    this.pointHomeTitleSystemNotice = pointHomeTitleSystemNotice;
    this.rlHomeExclusive = rlHomeExclusive;
    this.rlHomeTitleAll = rlHomeTitleAll;
    this.rlHomeTitleNewGame = rlHomeTitleNewGame;
    this.rlHomeTitleRecommend = rlHomeTitleRecommend;
    this.rlHomeTitleSystemNotice = rlHomeTitleSystemNotice;
    this.tvAmount = tvAmount;
    this.tvFreeamount = tvFreeamount;
    this.tvHomeExclusive = tvHomeExclusive;
    this.tvHomePcGameList = tvHomePcGameList;
    this.tvHomeTipsContent = tvHomeTipsContent;
    this.tvHomeTitleAll = tvHomeTitleAll;
    this.tvHomeTitleNewGame = tvHomeTitleNewGame;
    this.tvHomeTitleRecommend = tvHomeTitleRecommend;
    this.tvHomeVersionSelect = tvHomeVersionSelect;
    this.tvPay = tvPay;
    this.tvReceive = tvReceive;
    this.tvReceiveNote = tvReceiveNote;
    this.tvVipname = tvVipname;
    this.vpHome = vpHome;
  }

  /**
   * Returns the LinearLayout passed to bind without any lookup, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater ignores the layout parameters declared on the XML root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from parent while leaving the view unattached. Attaching is done below, so this
    // method returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout missing a required ID fails here,
    // after any attach above has already happened.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one at the end, and every required ID
   * must be found under it. A missing ID raises NullPointerException; a wrong root type raises
   * ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Since the block
    // ends in a return, reaching the code after it always means a view was missing.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // The lookup order decides which ID is reported when several are absent.
      id = R.id.banner_home;
      Banner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      // Example: if banner_home is found but et_home_refresh is not, the break happens here with
      // id equal to R.id.et_home_refresh, and bannerHome is dropped.
      id = R.id.et_home_refresh;
      LinearLayout etHomeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (etHomeRefresh == null) {
        break missingId;
      }

      id = R.id.line_home_exclusive;
      View lineHomeExclusive = ViewBindings.findChildViewById(rootView, id);
      if (lineHomeExclusive == null) {
        break missingId;
      }

      id = R.id.line_home_title_all;
      View lineHomeTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (lineHomeTitleAll == null) {
        break missingId;
      }

      id = R.id.line_home_title_newGame;
      View lineHomeTitleNewGame = ViewBindings.findChildViewById(rootView, id);
      if (lineHomeTitleNewGame == null) {
        break missingId;
      }

      id = R.id.line_home_title_recommend;
      View lineHomeTitleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lineHomeTitleRecommend == null) {
        break missingId;
      }

      id = R.id.ll_home_pcGameList;
      LinearLayout llHomePcGameList = ViewBindings.findChildViewById(rootView, id);
      if (llHomePcGameList == null) {
        break missingId;
      }

      id = R.id.ll_home_search;
      TextView llHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSearch == null) {
        break missingId;
      }

      id = R.id.ll_home_title;
      LinearLayout llHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTitle == null) {
        break missingId;
      }

      id = R.id.ll_home_version_select;
      LinearLayout llHomeVersionSelect = ViewBindings.findChildViewById(rootView, id);
      if (llHomeVersionSelect == null) {
        break missingId;
      }

      id = R.id.point_home_title_systemNotice;
      View pointHomeTitleSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (pointHomeTitleSystemNotice == null) {
        break missingId;
      }

      id = R.id.rl_home_exclusive;
      RelativeLayout rlHomeExclusive = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeExclusive == null) {
        break missingId;
      }

      id = R.id.rl_home_title_all;
      RelativeLayout rlHomeTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTitleAll == null) {
        break missingId;
      }

      id = R.id.rl_home_title_newGame;
      RelativeLayout rlHomeTitleNewGame = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTitleNewGame == null) {
        break missingId;
      }

      id = R.id.rl_home_title_recommend;
      RelativeLayout rlHomeTitleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTitleRecommend == null) {
        break missingId;
      }

      id = R.id.rl_home_title_systemNotice;
      FrameLayout rlHomeTitleSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTitleSystemNotice == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_freeamount;
      TextView tvFreeamount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeamount == null) {
        break missingId;
      }

      id = R.id.tv_home_exclusive;
      TextView tvHomeExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeExclusive == null) {
        break missingId;
      }

      id = R.id.tv_home_pcGameList;
      TextView tvHomePcGameList = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePcGameList == null) {
        break missingId;
      }

      id = R.id.tv_home_tips_content;
      TextSwitcher tvHomeTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_home_title_all;
      TextView tvHomeTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitleAll == null) {
        break missingId;
      }

      id = R.id.tv_home_title_newGame;
      TextView tvHomeTitleNewGame = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitleNewGame == null) {
        break missingId;
      }

      id = R.id.tv_home_title_recommend;
      TextView tvHomeTitleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitleRecommend == null) {
        break missingId;
      }

      id = R.id.tv_home_version_select;
      TextView tvHomeVersionSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeVersionSelect == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receive_note;
      View tvReceiveNote = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNote == null) {
        break missingId;
      }

      id = R.id.tv_vipname;
      TextView tvVipname = ViewBindings.findChildViewById(rootView, id);
      if (tvVipname == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded. The root cast happens here, so a root of
      // the wrong type fails only after every ID was found.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerHome, etHomeRefresh,
          lineHomeExclusive, lineHomeTitleAll, lineHomeTitleNewGame, lineHomeTitleRecommend,
          llHomePcGameList, llHomeSearch, llHomeTitle, llHomeVersionSelect,
          pointHomeTitleSystemNotice, rlHomeExclusive, rlHomeTitleAll, rlHomeTitleNewGame,
          rlHomeTitleRecommend, rlHomeTitleSystemNotice, tvAmount, tvFreeamount, tvHomeExclusive,
          tvHomePcGameList, tvHomeTipsContent, tvHomeTitleAll, tvHomeTitleNewGame,
          tvHomeTitleRecommend, tvHomeVersionSelect, tvPay, tvReceive, tvReceiveNote, tvVipname,
          vpHome);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, for example
    // ending in id/et_home_refresh, so the message names the view instead of a number. This local
    // can share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
