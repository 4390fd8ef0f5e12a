/*
 * Binds the activity_download layout to typed fields under a LinearLayout root: a FrameLayout, a
 * back ImageView, a title LinearLayout, paired downloaded and downloading RelativeLayout, TextView
 * and plain View fields, and a ViewPager2. Either inflate overload inflates the layout and passes
 * the root to bind. bind resolves all ten child views once, in field order, and throws
 * NullPointerException naming the first absent id. As a result, a constructed binding has no null
 * fields, and callers reach views through the public final fields and the root through getRoot.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belbera.yb_game.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final ImageView ivDownloadBack;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View lineDownloadTitleDownloaded;

  @NonNull
  public final View lineDownloadTitleDownloading;

  @NonNull
  public final LinearLayout llDownloadTitle;

  @NonNull
  public final RelativeLayout rlDownloadTitleDownloaded;

  @NonNull
  public final RelativeLayout rlDownloadTitleDownloading;

  @NonNull
  public final TextView tvDownloadTitleDownloaded;

  @NonNull
  public final TextView tvDownloadTitleDownloading;

  @NonNull
  public final ViewPager2 vpDownload;

  /**
   * Private; bind is the only caller, after every argument has been checked against null.
   */
  private ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDownload,
      @NonNull ImageView ivDownloadBack, @NonNull View lineDownloadTitleDownloaded,
      @NonNull View lineDownloadTitleDownloading, @NonNull LinearLayout llDownloadTitle,
      @NonNull RelativeLayout rlDownloadTitleDownloaded,
      @NonNull RelativeLayout rlDownloadTitleDownloading,
      @NonNull TextView tvDownloadTitleDownloaded, @NonNull TextView tvDownloadTitleDownloading,
      @NonNull ViewPager2 vpDownload) {
    this.rootView = rootView;
    this.flDownload = flDownload;
    this.ivDownloadBack = ivDownloadBack;
    this.lineDownloadTitleDownloaded = lineDownloadTitleDownloaded;
    this.lineDownloadTitleDownloading = lineDownloadTitleDownloading;
    this.llDownloadTitle = llDownloadTitle;
    this.rlDownloadTitleDownloaded = rlDownloadTitleDownloaded;
    this.rlDownloadTitleDownloading = rlDownloadTitleDownloading;
    this.tvDownloadTitleDownloaded = tvDownloadTitleDownloaded;
    this.tvDownloadTitleDownloading = tvDownloadTitleDownloading;
    this.vpDownload = vpDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: with no parent, the root gets no parent-derived layout parameters and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; parent, if any, still provides layout
    // parameters. With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on break it still holds the id just tried; with
    // ll_download_title and vp_download both absent, the message names ll_download_title because
    // it is checked first. Each lookup result is cast to its declared type, so a view of another
    // class under one of these ids throws ClassCastException instead.
    missingId: {
      id = R.id.fl_download;
      FrameLayout flDownload = ViewBindings.findChildViewById(rootView, id);
      if (flDownload == null) {
        break missingId;
      }

      id = R.id.iv_download_back;
      ImageView ivDownloadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadBack == null) {
        break missingId;
      }

      id = R.id.line_download_title_downloaded;
      View lineDownloadTitleDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (lineDownloadTitleDownloaded == null) {
        break missingId;
      }

      id = R.id.line_download_title_downloading;
      View lineDownloadTitleDownloading = ViewBindings.findChildViewById(rootView, id);
      if (lineDownloadTitleDownloading == null) {
        break missingId;
      }

      id = R.id.ll_download_title;
      LinearLayout llDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadTitle == null) {
        break missingId;
      }

      id = R.id.rl_download_title_downloaded;
      RelativeLayout rlDownloadTitleDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadTitleDownloaded == null) {
        break missingId;
      }

      id = R.id.rl_download_title_downloading;
      RelativeLayout rlDownloadTitleDownloading = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadTitleDownloading == null) {
        break missingId;
      }

      id = R.id.tv_download_title_downloaded;
      TextView tvDownloadTitleDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitleDownloaded == null) {
        break missingId;
      }

      id = R.id.tv_download_title_downloading;
      TextView tvDownloadTitleDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitleDownloading == null) {
        break missingId;
      }

      id = R.id.vp_download;
      ViewPager2 vpDownload = ViewBindings.findChildViewById(rootView, id);
      if (vpDownload == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast requires the top view
      // of the layout to be a LinearLayout.
      return new ActivityDownloadBinding((LinearLayout) rootView, flDownload, ivDownloadBack,
          lineDownloadTitleDownloaded, lineDownloadTitleDownloading, llDownloadTitle,
          rlDownloadTitleDownloaded, rlDownloadTitleDownloading, tvDownloadTitleDownloaded,
          tvDownloadTitleDownloading, vpDownload);
    }
    // getResourceName gives the package:type/name form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
