/*
 * Builds a typed holder for the pay-screen layout: inflate turns R.layout.activity_game_pay into a
 * view tree, then bind looks up every required child by ID and passes the found views to the
 * private constructor. A binding exists only once all 22 child views have been found, so callers
 * can read each public field without null checks. The root must be a LinearLayout. getRoot returns
 * that same view so the caller can place it, for example as an activity's content. Instances come
 * only from inflate or bind, so none is ever partly filled.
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
import com.belbera.yb_game.widget.RoundImageView;

public final class ActivityGamePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout falseLlPayDesc;

  @NonNull
  public final LinearLayout falseLlSelectionFalse;

  @NonNull
  public final TextView falseTvSelection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivItemPlayingGameIcon;

  @NonNull
  public final ImageView ivItemPlayingNewGameTip;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final RecyclerView rvAmount;

  @NonNull
  public final LinearLayout trueLlPay;

  @NonNull
  public final LinearLayout trueLlSelection;

  @NonNull
  public final LinearLayout trueLlSelectionTrue;

  /**
   * tvFalseAmount and tvFalseamount map to the IDs tv_false_amount and tv_falseamount, which
   * differ only by an underscore, so they are two separate views and both must exist; the same
   * holds for tvTrueFreeAmount and tvTrueFreeamount.
   */
  @NonNull
  public final TextView tvFalseAmount;

  @NonNull
  public final TextView tvFalseamount;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPay2;

  @NonNull
  public final TextView tvPayGame;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTrueFreeAmount;

  @NonNull
  public final TextView tvTrueFreeamount;

  /**
   * Private so that bind, which has already rejected every null lookup, is the only caller; the
   * views are stored as given and not checked again here.
   */
  private ActivityGamePayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout falseLlPayDesc, @NonNull LinearLayout falseLlSelectionFalse,
      @NonNull TextView falseTvSelection, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivItemPlayingGameIcon, @NonNull ImageView ivItemPlayingNewGameTip,
      @NonNull LinearLayout llSelection, @NonNull RecyclerView rvAmount,
      @NonNull LinearLayout trueLlPay, @NonNull LinearLayout trueLlSelection,
      @NonNull LinearLayout trueLlSelectionTrue, @NonNull TextView tvFalseAmount,
      @NonNull TextView tvFalseamount, @NonNull TextView tvGameTitle, @NonNull TextView tvName,
      @NonNull TextView tvPay, @NonNull TextView tvPay2, @NonNull TextView tvPayGame,
      @NonNull TextView tvServer, @NonNull TextView tvTips, @NonNull TextView tvTrueFreeAmount,
      @NonNull TextView tvTrueFreeamount) {
    this.rootView = rootView;
    this.falseLlPayDesc = falseLlPayDesc;
    this.falseLlSelectionFalse = falseLlSelectionFalse;
    this.falseTvSelection = falseTvSelection;
    this.ivBack = ivBack;
    this.ivItemPlayingGameIcon = ivItemPlayingGameIcon;
    this.ivItemPlayingNewGameTip = ivItemPlayingNewGameTip;
    this.llSelection = llSelection;
    this.rvAmount = rvAmount;
    this.trueLlPay = trueLlPay;
    this.trueLlSelection = trueLlSelection;
    this.trueLlSelectionTrue = trueLlSelectionTrue;
    this.tvFalseAmount = tvFalseAmount;
    this.tvFalseamount = tvFalseamount;
    this.tvGameTitle = tvGameTitle;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPay2 = tvPay2;
    this.tvPayGame = tvPayGame;
    this.tvServer = tvServer;
    this.tvTips = tvTips;
    this.tvTrueFreeAmount = tvTrueFreeAmount;
    this.tvTrueFreeamount = tvTrueFreeamount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_* attributes have no parent to build
    // LayoutParams from, so they are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build fitting
    // LayoutParams, and an attaching inflate would return parent instead of the new root.
    // Attaching is done by hand below so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_game_pay, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several IDs are absent only
    // the earliest is reported. For example, if tv_pay_2 and tv_tips are both missing, id still
    // holds R.id.tv_pay_2 at the break and the message names that one.
    missingId: {
      id = R.id.false_ll_pay_desc;
      // findChildViewById searches the views below rootView, so an ID on the root itself does not
      // satisfy it. Its result is cast to the declared type on assignment, so a view of the wrong
      // class fails with ClassCastException rather than null.
      LinearLayout falseLlPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (falseLlPayDesc == null) {
        break missingId;
      }

      id = R.id.false_ll_selection_false;
      LinearLayout falseLlSelectionFalse = ViewBindings.findChildViewById(rootView, id);
      if (falseLlSelectionFalse == null) {
        break missingId;
      }

      id = R.id.false_tv_selection;
      TextView falseTvSelection = ViewBindings.findChildViewById(rootView, id);
      if (falseTvSelection == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_item_playing_gameIcon;
      RoundImageView ivItemPlayingGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlayingGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_playing_newGameTip;
      ImageView ivItemPlayingNewGameTip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlayingNewGameTip == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.rv_amount;
      RecyclerView rvAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvAmount == null) {
        break missingId;
      }

      id = R.id.true_ll_pay;
      LinearLayout trueLlPay = ViewBindings.findChildViewById(rootView, id);
      if (trueLlPay == null) {
        break missingId;
      }

      id = R.id.true_ll_selection;
      LinearLayout trueLlSelection = ViewBindings.findChildViewById(rootView, id);
      if (trueLlSelection == null) {
        break missingId;
      }

      id = R.id.true_ll_selection_true;
      LinearLayout trueLlSelectionTrue = ViewBindings.findChildViewById(rootView, id);
      if (trueLlSelectionTrue == null) {
        break missingId;
      }

      id = R.id.tv_false_amount;
      TextView tvFalseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFalseAmount == null) {
        break missingId;
      }

      id = R.id.tv_falseamount;
      TextView tvFalseamount = ViewBindings.findChildViewById(rootView, id);
      if (tvFalseamount == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_2;
      TextView tvPay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPay2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_game;
      TextView tvPayGame = ViewBindings.findChildViewById(rootView, id);
      if (tvPayGame == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_true_free_amount;
      TextView tvTrueFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueFreeAmount == null) {
        break missingId;
      }

      id = R.id.tv_true_freeamount;
      TextView tvTrueFreeamount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueFreeamount == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have succeeded; the cast throws ClassCastException if the
      // inflated or supplied root is not a LinearLayout.
      return new ActivityGamePayBinding((LinearLayout) rootView, falseLlPayDesc,
          falseLlSelectionFalse, falseTvSelection, ivBack, ivItemPlayingGameIcon,
          ivItemPlayingNewGameTip, llSelection, rvAmount, trueLlPay, trueLlSelection,
          trueLlSelectionTrue, tvFalseAmount, tvFalseamount, tvGameTitle, tvName, tvPay, tvPay2,
          tvPayGame, tvServer, tvTips, tvTrueFreeAmount, tvTrueFreeamount);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, for example ending in
    // id/tv_pay_2, so the error names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; any missing view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
