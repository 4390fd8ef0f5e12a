/*
 * Binds the views of the fragment_mine layout to typed fields, so callers reach them without their
 * own lookups. Callers get an instance from inflate, which inflates the layout and hands its root
 * to bind, or from bind alone when the view tree already exists. bind resolves nineteen child ids
 * in a fixed order. It builds the instance only when all of them are found and throws on the first
 * one it cannot find, so a returned instance never holds a null view. Every field is final and set
 * once in the private constructor, and getRoot exposes the root so the caller can display it.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view fields are public and final so callers read them directly. Each one is non-null in
   * any instance, because bind refuses to build one while a view is missing.
   */
  @NonNull
  public final ImageView ivMineUserIcon;

  @NonNull
  public final LinearLayout llMineAccountSafe;

  @NonNull
  public final LinearLayout llMineCertification;

  @NonNull
  public final LinearLayout llMineCustomerService;

  @NonNull
  public final LinearLayout llMineDownload;

  @NonNull
  public final LinearLayout llMineExit;

  @NonNull
  public final LinearLayout llMineFans;

  @NonNull
  public final LinearLayout llMineFollow;

  @NonNull
  public final LinearLayout llMineProtocol;

  @NonNull
  public final LinearLayout llMineReceivedLikes;

  @NonNull
  public final LinearLayout llMineUerInfo;

  @NonNull
  public final TextView tvMineCertificationStatus;

  @NonNull
  public final TextView tvMineFans;

  @NonNull
  public final TextView tvMineFollow;

  @NonNull
  public final TextView tvMineReceivedLikes;

  @NonNull
  public final TextView tvMineUerInfoStatus;

  @NonNull
  public final TextView tvMineUserDes;

  @NonNull
  public final TextView tvMineUserNick;

  @NonNull
  public final TextView tvMineVersion;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so none of
   * these arguments is null.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMineUserIcon,
      @NonNull LinearLayout llMineAccountSafe, @NonNull LinearLayout llMineCertification,
      @NonNull LinearLayout llMineCustomerService, @NonNull LinearLayout llMineDownload,
      @NonNull LinearLayout llMineExit, @NonNull LinearLayout llMineFans,
      @NonNull LinearLayout llMineFollow, @NonNull LinearLayout llMineProtocol,
      @NonNull LinearLayout llMineReceivedLikes, @NonNull LinearLayout llMineUerInfo,
      @NonNull TextView tvMineCertificationStatus, @NonNull TextView tvMineFans,
      @NonNull TextView tvMineFollow, @NonNull TextView tvMineReceivedLikes,
      @NonNull TextView tvMineUerInfoStatus, @NonNull TextView tvMineUserDes,
      @NonNull TextView tvMineUserNick, @NonNull TextView tvMineVersion) {
    this.rootView = rootView;
    this.ivMineUserIcon = ivMineUserIcon;
    this.llMineAccountSafe = llMineAccountSafe;
    this.llMineCertification = llMineCertification;
    this.llMineCustomerService = llMineCustomerService;
    this.llMineDownload = llMineDownload;
    this.llMineExit = llMineExit;
    this.llMineFans = llMineFans;
    this.llMineFollow = llMineFollow;
    this.llMineProtocol = llMineProtocol;
    this.llMineReceivedLikes = llMineReceivedLikes;
    this.llMineUerInfo = llMineUerInfo;
    this.tvMineCertificationStatus = tvMineCertificationStatus;
    this.tvMineFans = tvMineFans;
    this.tvMineFollow = tvMineFollow;
    this.tvMineReceivedLikes = tvMineReceivedLikes;
    this.tvMineUerInfoStatus = tvMineUerInfoStatus;
    this.tvMineUserDes = tvMineUserDes;
    this.tvMineUserNick = tvMineUserNick;
    this.tvMineVersion = tvMineVersion;
  }

  /**
   * Returns the exact view that bind received as root, so the caller can place the whole layout
   * through one reference.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container,
   * and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the root receive layout params suited to it. Attaching is
    // left to the addView step below, which is why false is passed here and the view is not added
    // twice.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. Lookups stop at the first miss, so only one absent view is reported even when
    // several are absent.
    missingId: {
      id = R.id.iv_mine_userIcon;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. A view that has the id but the wrong class fails instead at the implicit cast to
      // ImageView, with a ClassCastException.
      ImageView ivMineUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_mine_accountSafe;
      LinearLayout llMineAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (llMineAccountSafe == null) {
        break missingId;
      }

      id = R.id.ll_mine_certification;
      LinearLayout llMineCertification = ViewBindings.findChildViewById(rootView, id);
      if (llMineCertification == null) {
        break missingId;
      }

      id = R.id.ll_mine_customerService;
      LinearLayout llMineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llMineCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_mine_download;
      LinearLayout llMineDownload = ViewBindings.findChildViewById(rootView, id);
      if (llMineDownload == null) {
        break missingId;
      }

      id = R.id.ll_mine_exit;
      LinearLayout llMineExit = ViewBindings.findChildViewById(rootView, id);
      if (llMineExit == null) {
        break missingId;
      }

      id = R.id.ll_mine_fans;
      LinearLayout llMineFans = ViewBindings.findChildViewById(rootView, id);
      if (llMineFans == null) {
        break missingId;
      }

      id = R.id.ll_mine_follow;
      LinearLayout llMineFollow = ViewBindings.findChildViewById(rootView, id);
      if (llMineFollow == null) {
        break missingId;
      }

      id = R.id.ll_mine_protocol;
      LinearLayout llMineProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llMineProtocol == null) {
        break missingId;
      }

      id = R.id.ll_mine_receivedLikes;
      LinearLayout llMineReceivedLikes = ViewBindings.findChildViewById(rootView, id);
      if (llMineReceivedLikes == null) {
        break missingId;
      }

      id = R.id.ll_mine_uerInfo;
      LinearLayout llMineUerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMineUerInfo == null) {
        break missingId;
      }

      id = R.id.tv_mine_certification_status;
      TextView tvMineCertificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCertificationStatus == null) {
        break missingId;
      }

      id = R.id.tv_mine_fans;
      TextView tvMineFans = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFans == null) {
        break missingId;
      }

      id = R.id.tv_mine_follow;
      TextView tvMineFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFollow == null) {
        break missingId;
      }

      id = R.id.tv_mine_receivedLikes;
      TextView tvMineReceivedLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvMineReceivedLikes == null) {
        break missingId;
      }

      id = R.id.tv_mine_uerInfo_status;
      TextView tvMineUerInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMineUerInfoStatus == null) {
        break missingId;
      }

      id = R.id.tv_mine_userDes;
      TextView tvMineUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMineUserDes == null) {
        break missingId;
      }

      id = R.id.tv_mine_userNick;
      TextView tvMineUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvMineUserNick == null) {
        break missingId;
      }

      id = R.id.tv_mine_version;
      TextView tvMineVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVersion == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast assumes the layout root is a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new FragmentMineBinding((RelativeLayout) rootView, ivMineUserIcon, llMineAccountSafe,
          llMineCertification, llMineCustomerService, llMineDownload, llMineExit, llMineFans,
          llMineFollow, llMineProtocol, llMineReceivedLikes, llMineUerInfo,
          tvMineCertificationStatus, tvMineFans, tvMineFollow, tvMineReceivedLikes,
          tvMineUerInfoStatus, tvMineUserDes, tvMineUserNick, tvMineVersion);
    }
    // Turns the failed numeric id into its resource name for a readable message. For example, if
    // only ll_mine_download is absent, the first four lookups succeed and the fifth returns null.
    // id still holds R.id.ll_mine_download, so the message ends with a name of the form
    // package:id/ll_mine_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
