/*
 * Gives typed access to the activity_splash layout, whose root is a RelativeLayout holding a
 * LinearLayout, a CircleProgress and two text views. inflate creates the tree, and bind looks up
 * all four children. bind passes them to the private constructor only when every one is present.
 * The root has no field of its own and is reached through getRoot.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;
import com.belbera.yb_game.widget.CircleProgress;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSplashUpdate;

  @NonNull
  public final CircleProgress pbSplashUpdate;

  @NonNull
  public final TextView tvSplashPercent;

  @NonNull
  public final TextView tvSplashUpdateMsg;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSplashUpdate, @NonNull CircleProgress pbSplashUpdate,
      @NonNull TextView tvSplashPercent, @NonNull TextView tvSplashUpdateMsg) {
    this.rootView = rootView;
    this.llSplashUpdate = llSplashUpdate;
    this.pbSplashUpdate = pbSplashUpdate;
    this.tvSplashPercent = tvSplashPercent;
    this.tvSplashUpdateMsg = tvSplashUpdateMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters. Attaching is
    // done below when attachToParent asks for it, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and read after the block, so a break reports the first missing
    // view in field order. With pb_splash_update absent, the lookups of both text views are never
    // made.
    missingId: {
      id = R.id.ll_splash_update;
      LinearLayout llSplashUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llSplashUpdate == null) {
        break missingId;
      }

      id = R.id.pb_splash_update;
      CircleProgress pbSplashUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbSplashUpdate == null) {
        break missingId;
      }

      id = R.id.tv_splash_percent;
      TextView tvSplashPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashPercent == null) {
        break missingId;
      }

      id = R.id.tv_splash_updateMsg;
      TextView tvSplashUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashUpdateMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here rather than a NullPointerException.
      return new ActivitySplashBinding((RelativeLayout) rootView, llSplashUpdate, pbSplashUpdate,
          tvSplashPercent, tvSplashUpdateMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
