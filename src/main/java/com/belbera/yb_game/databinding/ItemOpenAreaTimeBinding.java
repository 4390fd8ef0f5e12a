/*
 * Gives typed access to the item_open_area_time layout, a FrameLayout root with one TextView. Both
 * inflate methods pass through bind, which looks up that single TextView by id and throws if it is
 * missing, so tvItemOpenAreaTime is never null on a built instance.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ItemOpenAreaTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemOpenAreaTime;

  private ItemOpenAreaTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemOpenAreaTime) {
    this.rootView = rootView;
    this.tvItemOpenAreaTime = tvItemOpenAreaTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenAreaTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenAreaTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_open_area_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenAreaTimeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break from this block reports tv_item_openAreaTime in the message.
    missingId: {
      id = R.id.tv_item_openAreaTime;
      TextView tvItemOpenAreaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOpenAreaTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise ClassCastException is thrown.
      return new ItemOpenAreaTimeBinding((FrameLayout) rootView, tvItemOpenAreaTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
