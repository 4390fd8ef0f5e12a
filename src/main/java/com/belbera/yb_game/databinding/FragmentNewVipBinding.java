/*
 * Binds the views of the fragment_new_vip layout to typed, final fields, so callers can reach each
 * view without looking it up again. Control runs one way: the one-argument inflate calls the
 * three-argument inflate, which inflates the layout, adds it to a parent if asked, and passes the
 * root to bind. bind finds each child by resource ID, and only when every lookup succeeds does it
 * pass them all to the private constructor. Every field is assigned once and nothing changes after
 * construction. If a required view is absent, bind throws a NullPointerException naming the first
 * missing ID instead of returning a partial binding.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

/**
 * Instances come only from inflate or bind, because the constructor is private, so every instance
 * has passed all of bind's lookups. The fields are plain references into one view tree; the
 * constructor stores the views it is given and does not copy them.
 */
public final class FragmentNewVipBinding implements ViewBinding {
    /**
     * The outermost view of the inflated layout, kept private and exposed through getRoot. bind
     * casts the root it is given to FrameLayout, so a layout whose top element is another type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field and every public view field below are non-null once the constructor runs. bind
     * breaks out before construction if any lookup returns null, so the NonNull annotations hold
     * for all fifty-two fields and callers need no null checks.
     */
    @NonNull
    public final ConstraintLayout clVipCard;

    @NonNull
    public final FrameLayout flVipLevel;

    @NonNull
    public final AppCompatImageView ivAlipay;

    @NonNull
    public final AppCompatImageView ivDefaultSelected;

    @NonNull
    public final AppCompatImageView ivMonthSelected;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final AppCompatImageView ivPrevious;

    @NonNull
    public final AppCompatImageView ivSeasonSelected;

    @NonNull
    public final AppCompatImageView ivWechat;

    @NonNull
    public final AppCompatImageView ivYearSelected;

    @NonNull
    public final LinearLayout llPay;

    @NonNull
    public final LinearLayout llPayAli;

    @NonNull
    public final LinearLayout llPayLevelup;

    @NonNull
    public final LinearLayout llPayWechat;

    @NonNull
    public final LinearLayout llVipLevelupTypeSeason;

    @NonNull
    public final LinearLayout llVipPreviousNext;

    @NonNull
    public final LinearLayout llVipTypeLevelupYear;

    @NonNull
    public final LinearLayout llVipTypeMonth;

    @NonNull
    public final LinearLayout llVipTypeSeason;

    @NonNull
    public final LinearLayout llVipTypeYear;

    @NonNull
    public final AppCompatTextView tvLevelDesc;

    @NonNull
    public final AppCompatTextView tvPay;

    @NonNull
    public final AppCompatTextView tvSelectFour;

    @NonNull
    public final AppCompatTextView tvSelectThree;

    @NonNull
    public final AppCompatTextView tvSelectTwo;

    @NonNull
    public final AppCompatTextView tvSelectone;

    @NonNull
    public final AppCompatTextView tvVipCardDesc;

    @NonNull
    public final AppCompatTextView tvVipCardTitle;

    @NonNull
    public final AppCompatTextView tvVipDatetime;

    @NonNull
    public final AppCompatTextView tvVipLevel;

    @NonNull
    public final AppCompatTextView tvVipLevelupLv;

    @NonNull
    public final AppCompatTextView tvVipLevelupType;

    @NonNull
    public final AppCompatTextView tvVipLevelupTypeLv;

    @NonNull
    public final AppCompatTextView tvVipLevelupTypeSeasonDesc;

    @NonNull
    public final AppCompatTextView tvVipLevelupTypeSeasonPrice;

    @NonNull
    public final AppCompatTextView tvVipLevelupTypeSeasonPriceDesc;

    /**
     * Despite the tv prefix, this field is a LinearLayout, matching the type bind looks it up as.
     * Code that uses it gets layout methods, not text methods such as setText.
     */
    @NonNull
    public final LinearLayout tvVipLevelupTypeSeasonPriceText;

    @NonNull
    public final AppCompatTextView tvVipLevelupTypeYearDesc;

    @NonNull
    public final AppCompatTextView tvVipPayTitle;

    @NonNull
    public final AppCompatTextView tvVipTitle;

    @NonNull
    public final AppCompatTextView tvVipTypeLevelupYearPrice;

    @NonNull
    public final AppCompatTextView tvVipTypeLevelupYearPriceDesc;

    @NonNull
    public final AppCompatTextView tvVipTypeMonthDesc;

    @NonNull
    public final AppCompatTextView tvVipTypeMonthPrice;

    @NonNull
    public final AppCompatTextView tvVipTypeMonthPriceDesc;

    @NonNull
    public final AppCompatTextView tvVipTypeSeasonDesc;

    @NonNull
    public final AppCompatTextView tvVipTypeSeasonPrice;

    @NonNull
    public final AppCompatTextView tvVipTypeSeasonPriceDesc;

    @NonNull
    public final AppCompatTextView tvVipTypeYearDesc;

    @NonNull
    public final AppCompatTextView tvVipTypeYearPrice;

    @NonNull
    public final AppCompatTextView tvVipTypeYearPriceDesc;

    /**
     * Held only as a plain View because bind looks it up without a narrower type, so only View
     * methods are reachable without a cast.
     */
    @NonNull
    public final View vPayLine;

    /**
     * The parameters arrive in the same order as the argument list in bind's return statement.
     * Many neighbours share a type, such as the long runs of AppCompatTextView parameters, so
     * swapping two arguments would still compile and would silently wire a field to the wrong
     * view. Any change to this list must be mirrored in that call.
     */
    private FragmentNewVipBinding(@NonNull final FrameLayout rootView, @NonNull final ConstraintLayout clVipCard,
            @NonNull final FrameLayout flVipLevel, @NonNull final AppCompatImageView ivAlipay,
            @NonNull final AppCompatImageView ivDefaultSelected, @NonNull final AppCompatImageView ivMonthSelected,
            @NonNull final AppCompatImageView ivNext, @NonNull final AppCompatImageView ivPrevious,
            @NonNull final AppCompatImageView ivSeasonSelected, @NonNull final AppCompatImageView ivWechat,
            @NonNull final AppCompatImageView ivYearSelected, @NonNull final LinearLayout llPay,
            @NonNull final LinearLayout llPayAli, @NonNull final LinearLayout llPayLevelup,
            @NonNull final LinearLayout llPayWechat, @NonNull final LinearLayout llVipLevelupTypeSeason,
            @NonNull final LinearLayout llVipPreviousNext, @NonNull final LinearLayout llVipTypeLevelupYear,
            @NonNull final LinearLayout llVipTypeMonth, @NonNull final LinearLayout llVipTypeSeason,
            @NonNull final LinearLayout llVipTypeYear, @NonNull final AppCompatTextView tvLevelDesc,
            @NonNull final AppCompatTextView tvPay, @NonNull final AppCompatTextView tvSelectFour,
            @NonNull final AppCompatTextView tvSelectThree, @NonNull final AppCompatTextView tvSelectTwo,
            @NonNull final AppCompatTextView tvSelectone, @NonNull final AppCompatTextView tvVipCardDesc,
            @NonNull final AppCompatTextView tvVipCardTitle, @NonNull final AppCompatTextView tvVipDatetime,
            @NonNull final AppCompatTextView tvVipLevel, @NonNull final AppCompatTextView tvVipLevelupLv,
            @NonNull final AppCompatTextView tvVipLevelupType, @NonNull final AppCompatTextView tvVipLevelupTypeLv,
            @NonNull final AppCompatTextView tvVipLevelupTypeSeasonDesc,
            @NonNull final AppCompatTextView tvVipLevelupTypeSeasonPrice,
            @NonNull final AppCompatTextView tvVipLevelupTypeSeasonPriceDesc,
            @NonNull final LinearLayout tvVipLevelupTypeSeasonPriceText,
            @NonNull final AppCompatTextView tvVipLevelupTypeYearDesc, @NonNull final AppCompatTextView tvVipPayTitle,
            @NonNull final AppCompatTextView tvVipTitle, @NonNull final AppCompatTextView tvVipTypeLevelupYearPrice,
            @NonNull final AppCompatTextView tvVipTypeLevelupYearPriceDesc,
            @NonNull final AppCompatTextView tvVipTypeMonthDesc,
            @NonNull final AppCompatTextView tvVipTypeMonthPrice,
            @NonNull final AppCompatTextView tvVipTypeMonthPriceDesc,
            @NonNull final AppCompatTextView tvVipTypeSeasonDesc,
            @NonNull final AppCompatTextView tvVipTypeSeasonPrice,
            @NonNull final AppCompatTextView tvVipTypeSeasonPriceDesc,
            @NonNull final AppCompatTextView tvVipTypeYearDesc, @NonNull final AppCompatTextView tvVipTypeYearPrice,
            @NonNull final AppCompatTextView tvVipTypeYearPriceDesc, @NonNull final View vPayLine) {
        // Plain assignments with no checks: bind guarantees that the inputs are non-null, and
        // nothing here verifies it.
        this.rootView = rootView;
        this.clVipCard = clVipCard;
        this.flVipLevel = flVipLevel;
        this.ivAlipay = ivAlipay;
        this.ivDefaultSelected = ivDefaultSelected;
        this.ivMonthSelected = ivMonthSelected;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.ivSeasonSelected = ivSeasonSelected;
        this.ivWechat = ivWechat;
        this.ivYearSelected = ivYearSelected;
        this.llPay = llPay;
        this.llPayAli = llPayAli;
        this.llPayLevelup = llPayLevelup;
        this.llPayWechat = llPayWechat;
        this.llVipLevelupTypeSeason = llVipLevelupTypeSeason;
        this.llVipPreviousNext = llVipPreviousNext;
        this.llVipTypeLevelupYear = llVipTypeLevelupYear;
        this.llVipTypeMonth = llVipTypeMonth;
        this.llVipTypeSeason = llVipTypeSeason;
        this.llVipTypeYear = llVipTypeYear;
        this.tvLevelDesc = tvLevelDesc;
        this.tvPay = tvPay;
        this.tvSelectFour = tvSelectFour;
        this.tvSelectThree = tvSelectThree;
        this.tvSelectTwo = tvSelectTwo;
        this.tvSelectone = tvSelectone;
        this.tvVipCardDesc = tvVipCardDesc;
        this.tvVipCardTitle = tvVipCardTitle;
        this.tvVipDatetime = tvVipDatetime;
        this.tvVipLevel = tvVipLevel;
        this.tvVipLevelupLv = tvVipLevelupLv;
        this.tvVipLevelupType = tvVipLevelupType;
        this.tvVipLevelupTypeLv = tvVipLevelupTypeLv;
        this.tvVipLevelupTypeSeasonDesc = tvVipLevelupTypeSeasonDesc;
        this.tvVipLevelupTypeSeasonPrice = tvVipLevelupTypeSeasonPrice;
        this.tvVipLevelupTypeSeasonPriceDesc = tvVipLevelupTypeSeasonPriceDesc;
        this.tvVipLevelupTypeSeasonPriceText = tvVipLevelupTypeSeasonPriceText;
        this.tvVipLevelupTypeYearDesc = tvVipLevelupTypeYearDesc;
        this.tvVipPayTitle = tvVipPayTitle;
        this.tvVipTitle = tvVipTitle;
        this.tvVipTypeLevelupYearPrice = tvVipTypeLevelupYearPrice;
        this.tvVipTypeLevelupYearPriceDesc = tvVipTypeLevelupYearPriceDesc;
        this.tvVipTypeMonthDesc = tvVipTypeMonthDesc;
        this.tvVipTypeMonthPrice = tvVipTypeMonthPrice;
        this.tvVipTypeMonthPriceDesc = tvVipTypeMonthPriceDesc;
        this.tvVipTypeSeasonDesc = tvVipTypeSeasonDesc;
        this.tvVipTypeSeasonPrice = tvVipTypeSeasonPrice;
        this.tvVipTypeSeasonPriceDesc = tvVipTypeSeasonPriceDesc;
        this.tvVipTypeYearDesc = tvVipTypeYearDesc;
        this.tvVipTypeYearPrice = tvVipTypeYearPrice;
        this.tvVipTypeYearPriceDesc = tvVipTypeYearPriceDesc;
        this.vPayLine = vPayLine;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the
     * root without a cast. Every call returns the same instance, the view that was passed to bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewVipBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching. With a null parent, LayoutInflater does
        // not apply the root element's layout parameters, so callers that need them should use the
        // three-argument form with a parent.
        return FragmentNewVipBinding.inflate(inflater, null, false);
    }

    /**
     * An attachToParent of true requires a non-null parent, because parent.addView is then called
     * directly; with a null parent and true, that call throws NullPointerException. With false,
     * parent may be null and serves only during inflation.
     */
    @NonNull
    public static FragmentNewVipBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater always gets false here, whatever attachToParent says, so it returns the
        // inflated root. With true, LayoutInflater would return the parent instead, and bind would
        // then search and cast the wrong view. When a parent is given, it still supplies layout
        // parameters for the root.
        final View view = inflater.inflate(R.layout.fragment_new_vip, parent, false);
        if (attachToParent) {
            // Attaching after inflation lets the binding keep the layout's own root while still
            // adding that root to the parent when asked.
            parent.addView(view);
        }
        // bind receives the inflated root, not the parent, so getRoot on the result returns the
        // top view of fragment_new_vip whether or not it was attached.
        return FragmentNewVipBinding.bind(view);
    }

    /**
     * Accepts any view whose tree already holds this layout, not only one from inflate. Each
     * lookup goes through ViewBindings.findChildViewById, whose generic result is checked against
     * the declared local type on assignment. A view found under an ID but of an incompatible class
     * therefore throws ClassCastException at that line instead of taking the missing-view path.
     */
    @NonNull
    public static FragmentNewVipBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // The labeled block turns break missingId into a jump past the return to the error path
        // below, with id holding the ID of the lookup that failed. The lookups run in a fixed
        // order, so when several views are absent only the first one is reported.
        missingId: {
            // The lookups follow the field declaration order, which is sorted by field name, so a
            // missing cl_vip_card is reported before any other missing view.
            id = R.id.cl_vip_card;
            final ConstraintLayout clVipCard = ViewBindings.findChildViewById(rootView, id);
            if (clVipCard == null) {
                break missingId;
            }

            id = R.id.fl_vip_level;
            final FrameLayout flVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (flVipLevel == null) {
                break missingId;
            }

            // Worked example: if a layout lacks iv_alipay but has cl_vip_card and fl_vip_level,
            // the first two lookups succeed, id is left at R.id.iv_alipay, and the break sends
            // control to the error path with that value.
            id = R.id.iv_alipay;
            final AppCompatImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.iv_default_selected;
            final AppCompatImageView ivDefaultSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultSelected == null) {
                break missingId;
            }

            id = R.id.iv_month_selected;
            final AppCompatImageView ivMonthSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivMonthSelected == null) {
                break missingId;
            }

            id = R.id.iv_next;
            final AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_previous;
            final AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.iv_season_selected;
            final AppCompatImageView ivSeasonSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSeasonSelected == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            final AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.iv_year_selected;
            final AppCompatImageView ivYearSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivYearSelected == null) {
                break missingId;
            }

            id = R.id.ll_pay;
            final LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
            if (llPay == null) {
                break missingId;
            }

            id = R.id.ll_pay_ali;
            final LinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
            if (llPayAli == null) {
                break missingId;
            }

            id = R.id.ll_pay_levelup;
            final LinearLayout llPayLevelup = ViewBindings.findChildViewById(rootView, id);
            if (llPayLevelup == null) {
                break missingId;
            }

            id = R.id.ll_pay_wechat;
            final LinearLayout llPayWechat = ViewBindings.findChildViewById(rootView, id);
            if (llPayWechat == null) {
                break missingId;
            }

            id = R.id.ll_vip_levelup_type_season;
            final LinearLayout llVipLevelupTypeSeason = ViewBindings.findChildViewById(rootView, id);
            if (llVipLevelupTypeSeason == null) {
                break missingId;
            }

            id = R.id.ll_vip_previous_next;
            final LinearLayout llVipPreviousNext = ViewBindings.findChildViewById(rootView, id);
            if (llVipPreviousNext == null) {
                break missingId;
            }

            id = R.id.ll_vip_type_levelup_year;
            final LinearLayout llVipTypeLevelupYear = ViewBindings.findChildViewById(rootView, id);
            if (llVipTypeLevelupYear == null) {
                break missingId;
            }

            id = R.id.ll_vip_type_month;
            final LinearLayout llVipTypeMonth = ViewBindings.findChildViewById(rootView, id);
            if (llVipTypeMonth == null) {
                break missingId;
            }

            id = R.id.ll_vip_type_season;
            final LinearLayout llVipTypeSeason = ViewBindings.findChildViewById(rootView, id);
            if (llVipTypeSeason == null) {
                break missingId;
            }

            id = R.id.ll_vip_type_year;
            final LinearLayout llVipTypeYear = ViewBindings.findChildViewById(rootView, id);
            if (llVipTypeYear == null) {
                break missingId;
            }

            // The lookups from here on are mostly for AppCompatTextView IDs, with one LinearLayout
            // and one plain View further down. Each lookup still breaks out on null, so there is
            // exactly one check per field.
            id = R.id.tv_level_desc;
            final AppCompatTextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelDesc == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            final AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // These four text views come in name order, which puts tv_selectone after
            // tv_select_two: the capitals in Four, Three and Two sort before the lowercase o of
            // selectone.
            id = R.id.tv_select_four;
            final AppCompatTextView tvSelectFour = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectFour == null) {
                break missingId;
            }

            id = R.id.tv_select_three;
            final AppCompatTextView tvSelectThree = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectThree == null) {
                break missingId;
            }

            id = R.id.tv_select_two;
            final AppCompatTextView tvSelectTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTwo == null) {
                break missingId;
            }

            id = R.id.tv_selectone;
            final AppCompatTextView tvSelectone = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectone == null) {
                break missingId;
            }

            id = R.id.tv_vip_card_desc;
            final AppCompatTextView tvVipCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCardDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_card_title;
            final AppCompatTextView tvVipCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_datetime;
            final AppCompatTextView tvVipDatetime = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDatetime == null) {
                break missingId;
            }

            id = R.id.tv_vip_level;
            final AppCompatTextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevel == null) {
                break missingId;
            }

            id = R.id.tv_vip_levelup_lv;
            final AppCompatTextView tvVipLevelupLv = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevelupLv == null) {
                break missingId;
            }

            id = R.id.tv_vip_levelup_type;
            final AppCompatTextView tvVipLevelupType = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevelupType == null) {
                break missingId;
            }

            id = R.id.tv_vip_levelup_type_lv;
            final AppCompatTextView tvVipLevelupTypeLv = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevelupTypeLv == null) {
                break missingId;
            }

            id = R.id.tv_vip_levelup_type_season_desc;
            final AppCompatTextView tvVipLevelupTypeSeasonDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevelupTypeSeasonDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_levelup_type_season_price;
            final AppCompatTextView tvVipLevelupTypeSeasonPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevelupTypeSeasonPrice == null) {
                break missingId;
            }

            id = R.id.tv_vip_levelup_type_season_price_desc;
            final AppCompatTextView tvVipLevelupTypeSeasonPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevelupTypeSeasonPriceDesc == null) {
                break missingId;
            }

            // Looked up as a LinearLayout. If the layout held a view of an incompatible class
            // under this ID, the assignment would throw ClassCastException rather than break to
            // the error path.
            id = R.id.tv_vip_levelup_type_season_price_text;
            final LinearLayout tvVipLevelupTypeSeasonPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevelupTypeSeasonPriceText == null) {
                break missingId;
            }

            id = R.id.tv_vip_levelup_type_year_desc;
            final AppCompatTextView tvVipLevelupTypeYearDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevelupTypeYearDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_pay_title;
            final AppCompatTextView tvVipPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPayTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_title;
            final AppCompatTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_levelup_year_price;
            final AppCompatTextView tvVipTypeLevelupYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeLevelupYearPrice == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_levelup_year_price_desc;
            final AppCompatTextView tvVipTypeLevelupYearPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeLevelupYearPriceDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_month_desc;
            final AppCompatTextView tvVipTypeMonthDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeMonthDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_month_price;
            final AppCompatTextView tvVipTypeMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeMonthPrice == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_month_price_desc;
            final AppCompatTextView tvVipTypeMonthPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeMonthPriceDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_season_desc;
            final AppCompatTextView tvVipTypeSeasonDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeSeasonDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_season_price;
            final AppCompatTextView tvVipTypeSeasonPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeSeasonPrice == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_season_price_desc;
            final AppCompatTextView tvVipTypeSeasonPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeSeasonPriceDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_year_desc;
            final AppCompatTextView tvVipTypeYearDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeYearDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_year_price;
            final AppCompatTextView tvVipTypeYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeYearPrice == null) {
                break missingId;
            }

            id = R.id.tv_vip_type_year_price_desc;
            final AppCompatTextView tvVipTypeYearPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTypeYearPriceDesc == null) {
                break missingId;
            }

            // The last required lookup; getting past its check means all fifty-two child views
            // were found.
            id = R.id.v_pay_line;
            // Because the local is a plain View, any view class under v_pay_line is accepted, and
            // only absence can fail here.
            final View vPayLine = ViewBindings.findChildViewById(rootView, id);
            if (vPayLine == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after every lookup has passed, so a root of
            // the wrong type shows up as a ClassCastException only when all the children are
            // present.
            return new FragmentNewVipBinding((FrameLayout) rootView, clVipCard, flVipLevel, ivAlipay, ivDefaultSelected,
                    ivMonthSelected, ivNext, ivPrevious, ivSeasonSelected, ivWechat, ivYearSelected, llPay, llPayAli,
                    llPayLevelup, llPayWechat, llVipLevelupTypeSeason, llVipPreviousNext, llVipTypeLevelupYear,
                    llVipTypeMonth, llVipTypeSeason, llVipTypeYear, tvLevelDesc, tvPay, tvSelectFour, tvSelectThree,
                    tvSelectTwo, tvSelectone, tvVipCardDesc, tvVipCardTitle, tvVipDatetime, tvVipLevel, tvVipLevelupLv,
                    tvVipLevelupType, tvVipLevelupTypeLv, tvVipLevelupTypeSeasonDesc, tvVipLevelupTypeSeasonPrice,
                    tvVipLevelupTypeSeasonPriceDesc, tvVipLevelupTypeSeasonPriceText, tvVipLevelupTypeYearDesc,
                    tvVipPayTitle, tvVipTitle, tvVipTypeLevelupYearPrice, tvVipTypeLevelupYearPriceDesc, tvVipTypeMonthDesc,
                    tvVipTypeMonthPrice, tvVipTypeMonthPriceDesc, tvVipTypeSeasonDesc, tvVipTypeSeasonPrice,
                    tvVipTypeSeasonPriceDesc, tvVipTypeYearDesc, tvVipTypeYearPrice, tvVipTypeYearPriceDesc, vPayLine);
        }
        // Reached only through a break, so id holds the failed lookup's ID. getResourceName turns
        // that number into the full package:type/entry form; for example, a missing tv_pay gives a
        // name ending in id/tv_pay, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // binding with absent views. The exception is unchecked and is not caught here, so it
        // reaches whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
