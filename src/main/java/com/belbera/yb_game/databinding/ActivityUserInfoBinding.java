/*
 * Gives typed access to the eleven views of the activity_user_info layout: two text inputs, a
 * RoundImageView, three images and five text views. Callers get an instance from inflate, which
 * builds the tree and hands it to bind, or from bind on a tree they already have. bind looks each
 * view up by id in field order and builds the instance only once all eleven are found. The root is
 * reached through getRoot and has no field of its own.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.RoundImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The inflated root, held privately and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserInfoDes;

  @NonNull
  public final EditText etUserInfoNick;

  /**
   * The view with id iv_userInfo_avatar must be a RoundImageView; otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivUserInfoAvatar;

  @NonNull
  public final ImageView ivUserInfoBack;

  @NonNull
  public final ImageView ivUserInfoCalendar;

  @NonNull
  public final ImageView ivUserInfoNext;

  @NonNull
  public final TextView tvUserInfoAvatar;

  @NonNull
  public final TextView tvUserInfoBirthday;

  @NonNull
  public final TextView tvUserInfoPhone;

  @NonNull
  public final TextView tvUserInfoSave;

  @NonNull
  public final TextView tvUserInfoSex;

  /**
   * Private, so an instance only comes from bind, which guarantees that no argument is null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserInfoDes,
      @NonNull EditText etUserInfoNick, @NonNull RoundImageView ivUserInfoAvatar,
      @NonNull ImageView ivUserInfoBack, @NonNull ImageView ivUserInfoCalendar,
      @NonNull ImageView ivUserInfoNext, @NonNull TextView tvUserInfoAvatar,
      @NonNull TextView tvUserInfoBirthday, @NonNull TextView tvUserInfoPhone,
      @NonNull TextView tvUserInfoSave, @NonNull TextView tvUserInfoSex) {
    this.rootView = rootView;
    this.etUserInfoDes = etUserInfoDes;
    this.etUserInfoNick = etUserInfoNick;
    this.ivUserInfoAvatar = ivUserInfoAvatar;
    this.ivUserInfoBack = ivUserInfoBack;
    this.ivUserInfoCalendar = ivUserInfoCalendar;
    this.ivUserInfoNext = ivUserInfoNext;
    this.tvUserInfoAvatar = tvUserInfoAvatar;
    this.tvUserInfoBirthday = tvUserInfoBirthday;
    this.tvUserInfoPhone = tvUserInfoPhone;
    this.tvUserInfoSave = tvUserInfoSave;
    this.tvUserInfoSex = tvUserInfoSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout attributes that need a parent are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout parameters without attaching
    // it. Attaching is left to the next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in the order of the fields. Each one sets id first, so a break
    // carries the id of the view that failed to the throw below.
    missingId: {
      id = R.id.et_userInfo_des;
      EditText etUserInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (etUserInfoDes == null) {
        break missingId;
      }

      id = R.id.et_userInfo_nick;
      EditText etUserInfoNick = ViewBindings.findChildViewById(rootView, id);
      if (etUserInfoNick == null) {
        break missingId;
      }

      id = R.id.iv_userInfo_avatar;
      RoundImageView ivUserInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_userInfo_back;
      ImageView ivUserInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoBack == null) {
        break missingId;
      }

      id = R.id.iv_userInfo_calendar;
      ImageView ivUserInfoCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoCalendar == null) {
        break missingId;
      }

      id = R.id.iv_userInfo_next;
      ImageView ivUserInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoNext == null) {
        break missingId;
      }

      id = R.id.tv_userInfo_avatar;
      TextView tvUserInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoAvatar == null) {
        break missingId;
      }

      id = R.id.tv_userInfo_birthday;
      TextView tvUserInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoBirthday == null) {
        break missingId;
      }

      id = R.id.tv_userInfo_phone;
      TextView tvUserInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoPhone == null) {
        break missingId;
      }

      id = R.id.tv_userInfo_save;
      TextView tvUserInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoSave == null) {
        break missingId;
      }

      id = R.id.tv_userInfo_sex;
      TextView tvUserInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoSex == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views; the cast requires a LinearLayout
      // root.
      return new ActivityUserInfoBinding((LinearLayout) rootView, etUserInfoDes, etUserInfoNick,
          ivUserInfoAvatar, ivUserInfoBack, ivUserInfoCalendar, ivUserInfoNext, tvUserInfoAvatar,
          tvUserInfoBirthday, tvUserInfoPhone, tvUserInfoSave, tvUserInfoSex);
    }
    // For example, if tv_userInfo_save and tv_userInfo_sex are both missing, the block stops at
    // tv_userInfo_save and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
