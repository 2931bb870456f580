/*
 * Holds typed references to the three children of the one-key login layout: a WeChat image, an
 * auto-polling list and an alternative-login text. inflate builds the view tree without attaching
 * it, adds it to the parent if asked, and then calls bind. bind looks up each ID in order and
 * throws naming the first missing view, so a constructed instance always has every field set.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;
import com.zy.gamapp.widgets.AutoPollRecyclerView;

public final class CustomOneKeyLoginBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final AutoPollRecyclerView rvLogin;

  @NonNull
  public final TextView tvOther;

  /**
   * Private, so it is reached only from bind once all three lookups have returned non-null.
   */
  private CustomOneKeyLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWx,
      @NonNull AutoPollRecyclerView rvLogin, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.ivWx = ivWx;
    this.rvLogin = rvLogin;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, because attaching would make inflate return the parent instead
    // of the root that bind needs; the parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.custom_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOneKeyLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID.
    missingId: {
      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.rv_login;
      AutoPollRecyclerView rvLogin = ViewBindings.findChildViewById(rootView, id);
      if (rvLogin == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      return new CustomOneKeyLoginBinding((RelativeLayout) rootView, ivWx, rvLogin, tvOther);
    }
    // Converts the missing ID to its resource name; for example, an absent rv_login yields a
    // message naming the rv_login entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
