/*
 * Binds the views of activity_login_bind_phone. inflate loads the layout and hands its root to
 * bind. bind first checks that all five required ids exist, then looks each one up again to build
 * the binding. A missing id ends with a NullPointerException naming its resource. The root must be
 * a LinearLayout for the cast to succeed.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zy.gamapp.R;

/** View binding for activity_login_bind_phone: the number, why it cannot simply be bound, and the choices. */
public final class ActivityLoginBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityLoginBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView btnChange, @NonNull ImageView toolbarBackAll, @NonNull TextView tvMsg,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnChange = btnChange;
    this.toolbarBackAll = toolbarBackAll;
    this.tvMsg = tvMsg;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned View is the layout root; a non-null
    // parent only supplies its layout params here.
    View root = inflater.inflate(R.layout.activity_login_bind_phone, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding bind(@NonNull View rootView) {
    // Array order sets the reporting order; if both btn_bind and tv_msg are absent, btn_bind is
    // the one named.
    int[] ids = {R.id.btn_bind, R.id.btn_change, R.id.toolbar_back_all, R.id.tv_msg, R.id.tv_phone_number};
    for (int id : ids) {
      // View.findViewById also matches rootView itself, so an id carried by the root passes this
      // check.
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    // Each id is looked up a second time. The generic findViewById is inferred to each constructor
    // parameter's type, so a view of a different class with one of these ids fails here with a
    // ClassCastException.
    return new ActivityLoginBindPhoneBinding((LinearLayout) rootView, rootView.findViewById(R.id.btn_bind),
        rootView.findViewById(R.id.btn_change), rootView.findViewById(R.id.toolbar_back_all),
        rootView.findViewById(R.id.tv_msg), rootView.findViewById(R.id.tv_phone_number));
  }
}
