/*
 * Inflates R.layout.layout_share and, in bind, looks up its three child views by id, keeping them
 * with the root; a missing view ends bind with an exception naming its id.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

/**
 * Binds the QQ and WeChat rows and the cancel TextView of R.layout.layout_share, and all three
 * are required.
 */
public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final TextView tvShareCancel;

  private LayoutShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llShareQq,
      @NonNull LinearLayout llShareWechat, @NonNull TextView tvShareCancel) {
    this.rootView = rootView;
    this.llShareQq = llShareQq;
    this.llShareWechat = llShareWechat;
    this.tvShareCancel = tvShareCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, then added by hand; passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ll_share_qq;
      LinearLayout llShareQq = ViewBindings.findChildViewById(rootView, id);
      if (llShareQq == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_cancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new LayoutShareBinding((LinearLayout) rootView, llShareQq, llShareWechat,
          tvShareCancel);
    }
    // getResourceName gives the full resource name, in the package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
