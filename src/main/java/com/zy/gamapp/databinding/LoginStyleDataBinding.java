/*
 * Declares typed fields for the login_other_login_item views and the factories that produce them.
 * A binding comes either from inflating the layout or from binding a view that already came from
 * it, as LoginActivityDataBindingImpl does for its include. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for login_other_login_item: the other ways to log in (phone, WeChat), each with its "last used" badge.
 */
public abstract class LoginStyleDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoneLast;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatLast;

  @NonNull
  public final LinearLayout loginPhone;

  /**
   * Parameters are ordered by field name, so the loginPhone container comes last even though the
   * layout's id table lists it first.
   */
  protected LoginStyleDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoneLast,
      ImageView ivWechat,
      ImageView ivWechatLast,
      LinearLayout loginPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoneLast = ivPhoneLast;
    this.ivWechat = ivWechat;
    this.ivWechatLast = ivWechatLast;
    this.loginPhone = loginPhone;
  }

  @NonNull
  public static LoginStyleDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginStyleDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still shapes the layout params; with true, the view is also
    // added to root.
    return (LoginStyleDataBinding)inflateInternal(inflater, R.layout.login_other_login_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoginStyleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginStyleDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoginStyleDataBinding)inflateInternal(inflater, R.layout.login_other_login_item, null, false, component);
  }

  public static LoginStyleDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginStyleDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id selects which binding class is built for view.
    return (LoginStyleDataBinding)bind(component, view, R.layout.login_other_login_item);
  }
}
