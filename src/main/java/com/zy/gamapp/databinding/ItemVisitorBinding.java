/*
 * Gives typed access to the visitor list item layout: a ConstraintLayout root with a rounded
 * avatar, two ImageViews, a nickname and a time AppCompatTextView, and two plain TextViews.
 * inflate builds the tree from item_visitor and passes it to bind. bind checks all seven children
 * in declaration order and either creates the binding or throws, naming the first id it could not
 * find. An adapter can keep the returned object per row and set text and images through its public
 * fields without searching the tree again.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.view.RoundedCornerImageView;
import com.zy.gamapp.R;

public final class ItemVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseInfoTv;

  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final AppCompatTextView nicknameTv;

  @NonNull
  public final ImageView realIv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final RoundedCornerImageView userHeadImg;

  private ItemVisitorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baseInfoTv,
      @NonNull TextView btnMessage, @NonNull ImageView ivOfficial,
      @NonNull AppCompatTextView nicknameTv, @NonNull ImageView realIv,
      @NonNull AppCompatTextView timeTv, @NonNull RoundedCornerImageView userHeadImg) {
    this.rootView = rootView;
    this.baseInfoTv = baseInfoTv;
    this.btnMessage = btnMessage;
    this.ivOfficial = ivOfficial;
    this.nicknameTv = nicknameTv;
    this.realIv = realIv;
    this.timeTv = timeTv;
    this.userHeadImg = userHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is always the item itself; attaching, if requested, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: base_info_tv, btn_message, iv_official, nickname_tv, real_iv, time_tv,
    // user_head_img; the first one absent ends the block.
    missingId: {
      id = R.id.base_info_tv;
      TextView baseInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoTv == null) {
        break missingId;
      }

      id = R.id.btn_message;
      TextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      // The type comes from this assignment, so nickname_tv must be an AppCompatTextView or a
      // subclass; another class throws ClassCastException here.
      AppCompatTextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.real_iv;
      ImageView realIv = ViewBindings.findChildViewById(rootView, id);
      if (realIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      // The avatar must be a RoundedCornerImageView; a plain ImageView with this id fails the cast
      // at this assignment.
      RoundedCornerImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      // Every field is known to be non-null here; the root cast requires item_visitor's top
      // element to be a ConstraintLayout.
      return new ItemVisitorBinding((ConstraintLayout) rootView, baseInfoTv, btnMessage, ivOfficial,
          nicknameTv, realIv, timeTv, userHeadImg);
    }
    // id still holds the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
