/*
 * Binds the fragment_local_game layout, a RelativeLayout root with one required TextView, through
 * the same inflate-then-bind path.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class FragmentLocalGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFragmentOnlyGameStart;

  /**
   * Private, so bind is the only way to get an instance, and it does so only after the TextView
   * was found.
   */
  private FragmentLocalGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFragmentOnlyGameStart) {
    this.rootView = rootView;
    this.tvFragmentOnlyGameStart = tvFragmentOnlyGameStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters. Attaching happens below when attachToParent is true,
    // and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_local_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup; if tv_fragment_onlyGame_start is absent, id already holds its
      // value when the block is left.
      id = R.id.tv_fragment_onlyGame_start;
      TextView tvFragmentOnlyGameStart = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentOnlyGameStart == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even though
      // the lookup passed.
      return new FragmentLocalGameBinding((RelativeLayout) rootView, tvFragmentOnlyGameStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
