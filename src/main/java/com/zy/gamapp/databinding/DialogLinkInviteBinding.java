/*
 * Declares the binding for the dialog_link_invite layout: a CircleImageView and three TextViews
 * exposed as final fields, plus static factories. Every inflate overload ends in inflateInternal
 * with R.layout.dialog_link_invite, using DataBindingUtil's default component unless one is
 * passed. bind goes through ViewDataBinding's bind with the same layout ID. Results are cast to
 * this type, so the layout ID and the binding it yields must stay paired.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for dialog_link_invite.
 */
public abstract class DialogLinkInviteBinding extends ViewDataBinding {
  @NonNull
  public final com.tencent.qcloud.tim.uikit.component.CircleImageView ivHead;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvReject;

  protected DialogLinkInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tencent.qcloud.tim.uikit.component.CircleImageView ivHead,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvName,
      android.widget.TextView tvReject) {
    // _localFieldCount sizes the parent's table of observed fields. The views arrive already found
    // by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvReject = tvReject;
  }

  @NonNull
  public static DialogLinkInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DialogLinkInviteBinding)inflateInternal(inflater, R.layout.dialog_link_invite, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLinkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root gets no layout params from a parent and stays
    // unattached until the caller adds it.
    return (DialogLinkInviteBinding)inflateInternal(inflater, R.layout.dialog_link_invite, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_link_invite tree. The default component is used.
   */
  public static DialogLinkInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLinkInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLinkInviteBinding)bind(component, view, R.layout.dialog_link_invite);
  }
}
