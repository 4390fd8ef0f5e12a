/*
 * Turns the fragment_enter_phone layout into an object holding typed references to its root
 * LinearLayout, one EditText and two TextViews. inflate builds the tree and passes its root to
 * bind. bind finds the three children by id in declaration order and builds the binding only when
 * all are present, otherwise throwing with the name of the first missing one.
 */
package com.belbera.yb_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.yb_game.R;

public final class FragmentEnterPhoneBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so it throws ClassCastException for any other
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnterPhonePhone;

  @NonNull
  public final TextView tvEnterPhoneOldPhone;

  @NonNull
  public final TextView tvEnterPhoneSure;

  private FragmentEnterPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnterPhonePhone, @NonNull TextView tvEnterPhoneOldPhone,
      @NonNull TextView tvEnterPhoneSure) {
    this.rootView = rootView;
    this.etEnterPhonePhone = etEnterPhonePhone;
    this.tvEnterPhoneOldPhone = tvEnterPhoneOldPhone;
    this.tvEnterPhoneSure = tvEnterPhoneSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_enter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPhoneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it identifies the missing view, for example
    // R.id.tv_enterPhone_sure if only the last lookup fails.
    int id;
    missingId: {
      id = R.id.et_enterPhone_phone;
      EditText etEnterPhonePhone = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPhonePhone == null) {
        break missingId;
      }

      id = R.id.tv_enterPhone_oldPhone;
      TextView tvEnterPhoneOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhoneOldPhone == null) {
        break missingId;
      }

      id = R.id.tv_enterPhone_sure;
      TextView tvEnterPhoneSure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhoneSure == null) {
        break missingId;
      }

      return new FragmentEnterPhoneBinding((LinearLayout) rootView, etEnterPhonePhone,
          tvEnterPhoneOldPhone, tvEnterPhoneSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
