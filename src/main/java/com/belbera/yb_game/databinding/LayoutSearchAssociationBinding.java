/*
 * Binds the layout_search_association layout, a FrameLayout whose only required child is a
 * RecyclerView. Both inflate methods pass the inflated root to bind. Bind finds the RecyclerView
 * by id and throws a NullPointerException with the id's resource name when it is missing.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class LayoutSearchAssociationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSearchAssociation;

  private LayoutSearchAssociationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSearchAssociation) {
    this.rootView = rootView;
    this.rvSearchAssociation = rvSearchAssociation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_search_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAssociationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_search_association;
      RecyclerView rvSearchAssociation = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAssociation == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new LayoutSearchAssociationBinding((FrameLayout) rootView, rvSearchAssociation);
    }
    // getResourceName converts the failing id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
