/*
 * Binds the fragment_free layout, a FrameLayout root holding one ShimmerRecyclerView. inflate
 * creates the tree and passes its root to bind, which finds that list by id and returns a binding
 * around both, throwing when it is absent.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belbera.yb_game.R;

public final class FragmentFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerRecyclerView rvFree;

  private FragmentFreeBinding(@NonNull FrameLayout rootView, @NonNull ShimmerRecyclerView rvFree) {
    this.rootView = rootView;
    this.rvFree = rvFree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params. addView below attaches it when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_free;
      ShimmerRecyclerView rvFree = ViewBindings.findChildViewById(rootView, id);
      if (rvFree == null) {
        break missingId;
      }

      // Only reached when rv_free was found; the cast requires the layout's root to be a
      // FrameLayout.
      return new FragmentFreeBinding((FrameLayout) rootView, rvFree);
    }
    // With one lookup, the message always names rv_free.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
