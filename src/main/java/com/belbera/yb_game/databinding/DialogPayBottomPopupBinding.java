/*
 * Binds the dialog_pay_bottom_popup layout: inflate produces the tree, bind resolves eight child
 * ids under a ConstraintLayout root, and the binding keeps them as final fields: an ImageView,
 * five LinearLayouts and two AppCompatTextViews. Any absent id stops bind with an exception naming
 * it, so no binding is built with a missing view.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class DialogPayBottomPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayAlipay;

  @NonNull
  public final LinearLayout llPayAlipayQrcode;

  @NonNull
  public final LinearLayout llPayWechat;

  @NonNull
  public final LinearLayout llPayWechatQrcode;

  /**
   * tvDesc and tvTitle are typed AppCompatTextView, so the layout must use that class or a
   * subclass at these ids, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPayBottomPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llPay, @NonNull LinearLayout llPayAlipay,
      @NonNull LinearLayout llPayAlipayQrcode, @NonNull LinearLayout llPayWechat,
      @NonNull LinearLayout llPayWechatQrcode, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llPay = llPay;
    this.llPayAlipay = llPayAlipay;
    this.llPayAlipayQrcode = llPayAlipayQrcode;
    this.llPayWechat = llPayWechat;
    this.llPayWechatQrcode = llPayWechatQrcode;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent; the addView
    // below is the only attach, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBottomPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, and each qrcode row comes after its plain row, so a layout
    // missing both ll_pay_alipay and ll_pay_alipay_qrcode reports ll_pay_alipay.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_alipay;
      LinearLayout llPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llPayAlipay == null) {
        break missingId;
      }

      id = R.id.ll_pay_alipay_qrcode;
      LinearLayout llPayAlipayQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llPayAlipayQrcode == null) {
        break missingId;
      }

      id = R.id.ll_pay_wechat;
      LinearLayout llPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (llPayWechat == null) {
        break missingId;
      }

      id = R.id.ll_pay_wechat_qrcode;
      LinearLayout llPayWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llPayWechatQrcode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Eight children plus the root go to the constructor by position; the five LinearLayout
      // arguments share a type, so reordering them here compiles but binds the wrong views.
      return new DialogPayBottomPopupBinding((ConstraintLayout) rootView, ivClose, llPay,
          llPayAlipay, llPayAlipayQrcode, llPayWechat, llPayWechatQrcode, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // for example one ending in id/tv_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
