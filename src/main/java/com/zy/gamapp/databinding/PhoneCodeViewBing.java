/*
 * Holds typed references to the seven views of the activity_phone_login layout and offers static
 * factories that produce instances. Each inflate overload ends in inflateInternal with
 * R.layout.activity_phone_login, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The result is cast to this abstract type, so the concrete subclass made for that
 * layout fills the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for activity_phone_login: the greeting, phone and code fields, get-code and login.
 */
public abstract class PhoneCodeViewBing extends ViewDataBinding {
  /**
   * Typed as TextView, not Button like btnLogin, so callers get only TextView methods here without
   * a cast.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Subclasses pass the views by position. edCode and edPhone share the EditText type, so swapping
   * them at the call site still compiles but ties each field to the other's view.
   */
  protected PhoneCodeViewBing(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetCode,
      Button btnLogin,
      EditText edCode,
      EditText edPhone,
      TextView nameTv,
      ImageView toolbarBackAll,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.nameTv = nameTv;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PhoneCodeViewBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneCodeViewBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PhoneCodeViewBing)inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneCodeViewBing inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneCodeViewBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PhoneCodeViewBing)inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_phone_login instead of inflating a new one.
   */
  public static PhoneCodeViewBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneCodeViewBing bind(@NonNull View view, @Nullable Object component) {
    return (PhoneCodeViewBing)bind(component, view, R.layout.activity_phone_login);
  }
}
