/*
 * Holds the three text views of the item_system_notice layout, its title, date and content, under
 * a LinearLayout root. Both inflate methods produce the root view and delegate to bind. Bind
 * checks the children one at a time and constructs the binding only after all three are found. On
 * the first missing child it throws a NullPointerException whose message carries that child's
 * resource name.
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

public final class ItemSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSystemNoticeContent;

  @NonNull
  public final TextView tvItemSystemNoticeDate;

  @NonNull
  public final TextView tvItemSystemNoticeTitle;

  private ItemSystemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSystemNoticeContent, @NonNull TextView tvItemSystemNoticeDate,
      @NonNull TextView tvItemSystemNoticeTitle) {
    this.rootView = rootView;
    this.tvItemSystemNoticeContent = tvItemSystemNoticeContent;
    this.tvItemSystemNoticeDate = tvItemSystemNoticeDate;
    this.tvItemSystemNoticeTitle = tvItemSystemNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNoticeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure message after a break refers to the lookup that
    // just failed.
    int id;
    missingId: {
      // Lookups run content, date, title; with both date and title missing, the error reports the
      // date id because the block is left at the first null.
      id = R.id.tv_item_systemNotice_content;
      TextView tvItemSystemNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_item_systemNotice_date;
      TextView tvItemSystemNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemNoticeDate == null) {
        break missingId;
      }

      id = R.id.tv_item_systemNotice_title;
      TextView tvItemSystemNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemNoticeTitle == null) {
        break missingId;
      }

      return new ItemSystemNoticeBinding((LinearLayout) rootView, tvItemSystemNoticeContent,
          tvItemSystemNoticeDate, tvItemSystemNoticeTitle);
    }
    // Reached only through a break; a successful bind returns inside the block and never gets
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
