/*
 * Binds the login layout R.layout.activity_login. inflate creates the view tree, and bind collects
 * its eight required children by ID: a CheckBox, two EditTexts, a FrameLayout, an ImageView and
 * three TextViews. The private constructor keeps them in final fields. Callers get the root
 * through getRoot and reach the children through the public fields, each non-null once bind
 * returns. A layout missing any of these IDs makes bind throw instead of yielding a binding.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLoginPrivacy;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final FrameLayout flLoginCb;

  @NonNull
  public final ImageView ivLoginBack;

  @NonNull
  public final TextView tvLoginLogin;

  @NonNull
  public final TextView tvLoginPrivacy;

  @NonNull
  public final TextView tvLoginSendCode;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLoginPrivacy,
      @NonNull EditText etLoginCode, @NonNull EditText etLoginPhone,
      @NonNull FrameLayout flLoginCb, @NonNull ImageView ivLoginBack,
      @NonNull TextView tvLoginLogin, @NonNull TextView tvLoginPrivacy,
      @NonNull TextView tvLoginSendCode) {
    this.rootView = rootView;
    this.cbLoginPrivacy = cbLoginPrivacy;
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.flLoginCb = flLoginCb;
    this.ivLoginBack = ivLoginBack;
    this.tvLoginLogin = tvLoginLogin;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvLoginSendCode = tvLoginSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without LayoutParams; prefer the
    // three-argument form when the root goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done here rather than by the inflater, so the value handed to bind is always
    // the inflated root. A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    // The order decides only which ID is reported. For example, with both et_login_code and
    // tv_login_sendCode missing, the break happens at et_login_code and that name appears in the
    // message.
    missingId: {
      id = R.id.cb_login_privacy;
      CheckBox cbLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.fl_login_cb;
      FrameLayout flLoginCb = ViewBindings.findChildViewById(rootView, id);
      if (flLoginCb == null) {
        break missingId;
      }

      id = R.id.iv_login_back;
      ImageView ivLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBack == null) {
        break missingId;
      }

      id = R.id.tv_login_login;
      TextView tvLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy;
      TextView tvLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_login_sendCode;
      TextView tvLoginSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSendCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a login layout whose root is another type fails with
      // ClassCastException even when every child was found.
      return new ActivityLoginBinding((LinearLayout) rootView, cbLoginPrivacy, etLoginCode,
          etLoginPhone, flLoginCb, ivLoginBack, tvLoginLogin, tvLoginPrivacy, tvLoginSendCode);
    }
    // The resource name, not the integer ID, goes into the message, so the log shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
