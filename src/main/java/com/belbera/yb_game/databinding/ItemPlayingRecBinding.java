/*
 * Binds item_playing_rec, a LinearLayout root with one RoundImageView and two children typed as
 * plain View. inflate builds the tree and passes it to bind, which looks up new_iv_rec,
 * view_end_padding and view_start_padding in that order and throws on the first missing id.
 * Because the last two fields are typed as View, any view class under those ids is accepted.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.RoundImageView;

public final class ItemPlayingRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView newIvRec;

  /**
   * Declared as View, so the lookup accepts any view class under view_end_padding and no class
   * mismatch can occur for it.
   */
  @NonNull
  public final View viewEndPadding;

  @NonNull
  public final View viewStartPadding;

  private ItemPlayingRecBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView newIvRec, @NonNull View viewEndPadding,
      @NonNull View viewStartPadding) {
    this.rootView = rootView;
    this.newIvRec = newIvRec;
    this.viewEndPadding = viewEndPadding;
    this.viewStartPadding = viewStartPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayingRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayingRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attachment is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_playing_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayingRecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_iv_rec;
      RoundImageView newIvRec = ViewBindings.findChildViewById(rootView, id);
      if (newIvRec == null) {
        break missingId;
      }

      id = R.id.view_end_padding;
      // Only presence matters for this lookup, since any View subclass satisfies the declared
      // type.
      View viewEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewEndPadding == null) {
        break missingId;
      }

      id = R.id.view_start_padding;
      View viewStartPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewStartPadding == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown after all three
      // lookups have succeeded.
      return new ItemPlayingRecBinding((LinearLayout) rootView, newIvRec, viewEndPadding,
          viewStartPadding);
    }
    // If new_iv_rec is present but view_end_padding is not, the message names view_end_padding and
    // view_start_padding is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
