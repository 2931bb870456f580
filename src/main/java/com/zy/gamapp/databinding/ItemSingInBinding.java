/*
 * Gives typed access to the sign-in item layout: a ConstraintLayout root with an inner
 * ConstraintLayout, two ImageViews and two TextViews. inflate creates the tree from item_sing_in
 * and always passes it to bind. bind looks up the five children in a fixed order and stops at the
 * first one that is absent. Instances are built only by bind, so every field is non-null once a
 * binding exists.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;

public final class ItemSingInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView signedIv;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMsg;

  private ItemSingInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView ivIcon, @NonNull ImageView signedIv,
      @NonNull TextView tvDay, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.clView = clView;
    this.ivIcon = ivIcon;
    this.signedIv = signedIv;
    this.tvDay = tvDay;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingInBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below so that bind
    // always receives the item root itself.
    View root = inflater.inflate(R.layout.item_sing_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_view, iv_icon, signed_iv, tv_day and then tv_msg; only the first missing id
    // is reported, even if several are absent.
    missingId: {
      id = R.id.cl_view;
      // The result is typed as ConstraintLayout, so a view of another class carrying cl_view
      // throws ClassCastException at this assignment.
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.signed_iv;
      ImageView signedIv = ViewBindings.findChildViewById(rootView, id);
      if (signedIv == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root cast assumes item_sing_in's top element is a ConstraintLayout.
      return new ItemSingInBinding((ConstraintLayout) rootView, clView, ivIcon, signedIv, tvDay,
          tvMsg);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
