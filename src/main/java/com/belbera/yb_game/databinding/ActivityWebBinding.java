/*
 * Gives typed access to the activity_web layout: a back image, a title text view and a WebView.
 * inflate builds the tree, and bind looks up the three children. bind constructs the instance only
 * when all three are present; otherwise it throws with the missing view's resource name.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWebBack;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final WebView webWeb;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWebBack,
      @NonNull TextView tvWebTitle, @NonNull WebView webWeb) {
    this.rootView = rootView;
    this.ivWebBack = ivWebBack;
    this.tvWebTitle = tvWebTitle;
    this.webWeb = webWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. The root stays detached unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If web_web alone is missing, ivWebBack and tvWebTitle are found, id is left at web_web, and
    // the throw below names it.
    missingId: {
      id = R.id.iv_web_back;
      ImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.web_web;
      WebView webWeb = ViewBindings.findChildViewById(rootView, id);
      if (webWeb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, ivWebBack, tvWebTitle, webWeb);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
