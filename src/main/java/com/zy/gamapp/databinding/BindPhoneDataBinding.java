/*
 * Abstract data binding base for fragment_bind_phone. It holds six view references that the
 * subclass constructor fills once. All inflate overloads go through inflateInternal with this
 * layout id, and both bind overloads go through ViewDataBinding's static bind. The overloads
 * without a component argument use DataBindingUtil's default component, and each result is cast to
 * this type.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for fragment_bind_phone: phone and SMS code fields, get-code and bind.
 */
public abstract class BindPhoneDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBind;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGetCode;

  /**
   * _localFieldCount passes straight to ViewDataBinding. The view arguments arrive in alphabetical
   * field order, not in layout order.
   */
  protected BindPhoneDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBind,
      EditText etCode,
      EditText etPhone,
      ImageView toolbarBackAll,
      TextView toolbarTitle,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarTitle = toolbarTitle;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static BindPhoneDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindPhoneDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a subclass of this type;
    // otherwise it throws a ClassCastException.
    return (BindPhoneDataBinding)inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static BindPhoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindPhoneDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return (BindPhoneDataBinding)inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  public static BindPhoneDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an already inflated fragment_bind_phone layout; the component
    // argument comes first to match ViewDataBinding's static bind.
    return (BindPhoneDataBinding)bind(component, view, R.layout.fragment_bind_phone);
  }
}
