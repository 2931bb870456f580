/*
 * Holds typed references to the activity_new_login views, including a nested LoginStyleDataBinding
 * for the included section. Static factories inflate the layout or bind an existing root.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call inflateInternal or bind with R.layout.activity_new_login.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for activity_new_login: background, phone login entry, the other ways (include) and the agreement.
 */
public abstract class LoginActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgLogin;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * A binding rather than a view: its own fields reach the views inside the included layout, and
   * its getRoot() is the root of the include.
   */
  @NonNull
  public final LoginStyleDataBinding include;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Called by the subclass after it has mapped the views. Parameters follow field name order, so
   * include comes between cbAgree and tvPhone.
   */
  protected LoginActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgLogin,
      CheckBox cbAgree,
      LoginStyleDataBinding include,
      TextView tvPhone,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLogin = bgLogin;
    this.cbAgree = cbAgree;
    this.include = include;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static LoginActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LoginActivityDataBinding)inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes are dropped and the caller
    // attaches the view itself, for example through setContentView(getRoot()).
    return (LoginActivityDataBinding)inflateInternal(inflater, R.layout.activity_new_login, null, false, component);
  }

  public static LoginActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginActivityDataBinding)bind(component, view, R.layout.activity_new_login);
  }
}
