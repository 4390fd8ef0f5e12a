/*
 * Turns the fragment_enter_code layout into an object holding typed references to its root
 * LinearLayout and ten child views: one EditText and nine TextViews, six of them numbered code0 to
 * code5. The inflate overloads build the view tree and pass its root to bind. bind resolves each
 * child by id, one after another, before calling the private constructor with all of them. A
 * single missing child makes bind throw, so callers never receive a binding with null fields.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class FragmentEnterCodeBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts its argument to LinearLayout, so passing a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnterCodeEnter;

  @NonNull
  public final TextView tvEnterCodeCode0;

  @NonNull
  public final TextView tvEnterCodeCode1;

  @NonNull
  public final TextView tvEnterCodeCode2;

  @NonNull
  public final TextView tvEnterCodeCode3;

  @NonNull
  public final TextView tvEnterCodeCode4;

  @NonNull
  public final TextView tvEnterCodeCode5;

  @NonNull
  public final TextView tvEnterCodePhone;

  @NonNull
  public final TextView tvEnterCodeResend;

  @NonNull
  public final TextView tvEnterCodeSure;

  private FragmentEnterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnterCodeEnter, @NonNull TextView tvEnterCodeCode0,
      @NonNull TextView tvEnterCodeCode1, @NonNull TextView tvEnterCodeCode2,
      @NonNull TextView tvEnterCodeCode3, @NonNull TextView tvEnterCodeCode4,
      @NonNull TextView tvEnterCodeCode5, @NonNull TextView tvEnterCodePhone,
      @NonNull TextView tvEnterCodeResend, @NonNull TextView tvEnterCodeSure) {
    this.rootView = rootView;
    this.etEnterCodeEnter = etEnterCodeEnter;
    this.tvEnterCodeCode0 = tvEnterCodeCode0;
    this.tvEnterCodeCode1 = tvEnterCodeCode1;
    this.tvEnterCodeCode2 = tvEnterCodeCode2;
    this.tvEnterCodeCode3 = tvEnterCodeCode3;
    this.tvEnterCodeCode4 = tvEnterCodeCode4;
    this.tvEnterCodeCode5 = tvEnterCodeCode5;
    this.tvEnterCodePhone = tvEnterCodePhone;
    this.tvEnterCodeResend = tvEnterCodeResend;
    this.tvEnterCodeSure = tvEnterCodeSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and applied by addView below. That
    // call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it still names the failing id when the labelled block is left by
    // break.
    int id;
    missingId: {
      // Lookups run in this order: the EditText, code0 through code5, phone, resend, sure. For
      // example, if tv_enterCode_code3 is absent, id is R.id.tv_enterCode_code3 at the break.
      // code4 onward are never searched, and the exception names code3.
      id = R.id.et_enterCode_enter;
      EditText etEnterCodeEnter = ViewBindings.findChildViewById(rootView, id);
      if (etEnterCodeEnter == null) {
        break missingId;
      }

      id = R.id.tv_enterCode_code0;
      TextView tvEnterCodeCode0 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeCode0 == null) {
        break missingId;
      }

      id = R.id.tv_enterCode_code1;
      TextView tvEnterCodeCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeCode1 == null) {
        break missingId;
      }

      id = R.id.tv_enterCode_code2;
      TextView tvEnterCodeCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeCode2 == null) {
        break missingId;
      }

      id = R.id.tv_enterCode_code3;
      TextView tvEnterCodeCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeCode3 == null) {
        break missingId;
      }

      id = R.id.tv_enterCode_code4;
      TextView tvEnterCodeCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeCode4 == null) {
        break missingId;
      }

      id = R.id.tv_enterCode_code5;
      TextView tvEnterCodeCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeCode5 == null) {
        break missingId;
      }

      id = R.id.tv_enterCode_phone;
      TextView tvEnterCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodePhone == null) {
        break missingId;
      }

      id = R.id.tv_enterCode_resend;
      TextView tvEnterCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeResend == null) {
        break missingId;
      }

      id = R.id.tv_enterCode_sure;
      TextView tvEnterCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeSure == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; argument order matches the
      // constructor's parameter list.
      return new FragmentEnterCodeBinding((LinearLayout) rootView, etEnterCodeEnter,
          tvEnterCodeCode0, tvEnterCodeCode1, tvEnterCodeCode2, tvEnterCodeCode3, tvEnterCodeCode4,
          tvEnterCodeCode5, tvEnterCodePhone, tvEnterCodeResend, tvEnterCodeSure);
    }
    // The NullPointerException carries the resource name of the first missing view, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
