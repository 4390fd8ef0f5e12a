/*
 * Wraps the item_search_association layout, a LinearLayout with one text view, in a holder that
 * exposes that text view. The inflate methods inflate the layout and pass its root to bind. Bind
 * looks up the text view by id and throws a NullPointerException naming the id if it is absent, so
 * a returned binding always holds a non-null view.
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

public final class ItemSearchAssociationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSearchAssociationContent;

  private ItemSearchAssociationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSearchAssociationContent) {
    this.rootView = rootView;
    this.tvItemSearchAssociationContent = tvItemSearchAssociationContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the parent only supplies layout params; the view is added
    // below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_search_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAssociationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_searchAssociation_content;
      TextView tvItemSearchAssociationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchAssociationContent == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSearchAssociationBinding((LinearLayout) rootView,
          tvItemSearchAssociationContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
