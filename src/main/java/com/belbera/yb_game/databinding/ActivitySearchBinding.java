/*
 * Gives typed access to the seven views of the activity_search layout: a text input, a back image,
 * two LinearLayouts, two RecyclerViews and a text view. inflate builds the tree and passes it to
 * bind. bind must find every child before the private constructor stores them, so callers never
 * see a partly bound instance.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The inflated root; it is held privately and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final LinearLayout llSearchHotSearch;

  @NonNull
  public final RecyclerView rvSearchHotSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvSearchToSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivSearchBack,
      @NonNull LinearLayout llSearchContent, @NonNull LinearLayout llSearchHotSearch,
      @NonNull RecyclerView rvSearchHotSearch, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvSearchToSearch) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivSearchBack = ivSearchBack;
    this.llSearchContent = llSearchContent;
    this.llSearchHotSearch = llSearchHotSearch;
    this.rvSearchHotSearch = rvSearchHotSearch;
    this.rvSearchResult = rvSearchResult;
    this.tvSearchToSearch = tvSearchToSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root from its
    // attributes. The false keeps the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any failed lookup breaks to the throw
    // below, with id still set to the view that was looked up last.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ll_search_content;
      LinearLayout llSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContent == null) {
        break missingId;
      }

      id = R.id.ll_search_hotSearch;
      LinearLayout llSearchHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHotSearch == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up by separate ids, so each must exist on its own;
      // finding rv_search_hotSearch does not satisfy rv_search_result.
      id = R.id.rv_search_hotSearch;
      RecyclerView rvSearchHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHotSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_search_toSearch;
      TextView tvSearchToSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchToSearch == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearchContent, ivSearchBack,
          llSearchContent, llSearchHotSearch, rvSearchHotSearch, rvSearchResult, tvSearchToSearch);
    }
    // Turns the held id into its resource name for the exception text; for example, it gives
    // tv_search_toSearch when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
