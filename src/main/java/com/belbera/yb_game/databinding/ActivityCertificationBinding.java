/*
 * Binds the views of the activity_certification layout to typed fields: two EditText fields, a
 * back ImageView and two TextView fields under a LinearLayout root. Either inflate overload
 * inflates the layout and passes the root to bind. Callers can also call bind directly on a tree
 * that is already inflated. bind resolves every view once and fails fast if any is absent, so a
 * constructed binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCertificationId;

  @NonNull
  public final EditText etCertificationName;

  @NonNull
  public final ImageView ivCertificationBack;

  @NonNull
  public final TextView tvCertificationError;

  @NonNull
  public final TextView tvCertificationSure;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCertificationId, @NonNull EditText etCertificationName,
      @NonNull ImageView ivCertificationBack, @NonNull TextView tvCertificationError,
      @NonNull TextView tvCertificationSure) {
    this.rootView = rootView;
    this.etCertificationId = etCertificationId;
    this.etCertificationName = etCertificationName;
    this.ivCertificationBack = ivCertificationBack;
    this.tvCertificationError = tvCertificationError;
    this.tvCertificationSure = tvCertificationSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach set to false, so parent supplies layout parameters without
   * the root being attached, then adds the root itself; when attachToParent is true, parent must
   * be non-null or addView throws.
   */
  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view, checked in field order; e.g. if both EditText ids are absent, only
    // et_certification_id is reported.
    missingId: {
      id = R.id.et_certification_id;
      EditText etCertificationId = ViewBindings.findChildViewById(rootView, id);
      if (etCertificationId == null) {
        break missingId;
      }

      id = R.id.et_certification_name;
      EditText etCertificationName = ViewBindings.findChildViewById(rootView, id);
      if (etCertificationName == null) {
        break missingId;
      }

      id = R.id.iv_certification_back;
      ImageView ivCertificationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificationBack == null) {
        break missingId;
      }

      id = R.id.tv_certification_error;
      TextView tvCertificationError = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationError == null) {
        break missingId;
      }

      id = R.id.tv_certification_sure;
      TextView tvCertificationSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the layout is not a LinearLayout.
      return new ActivityCertificationBinding((LinearLayout) rootView, etCertificationId,
          etCertificationName, ivCertificationBack, tvCertificationError, tvCertificationSure);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
