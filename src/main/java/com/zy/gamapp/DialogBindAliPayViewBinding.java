/*
 * Gives typed references to the dialog's edit field and submit button and static factories that
 * inflate the dialog's layout or bind a view already inflated from it. The views are final and set
 * once by the constructor that a subclass calls; the factories without a component pass the
 * default one on to the deprecated ones.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for dialog_bind_alipay.
 */
public abstract class DialogBindAliPayViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText accountEdit;

  @NonNull
  public final android.widget.TextView submitBtn;

  /**
   * _localFieldCount goes to ViewDataBinding; the two views must come in this order.
   */
  protected DialogBindAliPayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText accountEdit,
      android.widget.TextView submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static DialogBindAliPayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindAliPayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the layout resolves to this binding type; another type throws
    // ClassCastException.
    return (DialogBindAliPayViewBinding)inflateInternal(inflater, R.layout.dialog_bind_alipay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindAliPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindAliPayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogBindAliPayViewBinding)inflateInternal(inflater, R.layout.dialog_bind_alipay, null, false, component);
  }

  /**
   * The view must be the root of an already inflated dialog_bind_alipay.
   */
  public static DialogBindAliPayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindAliPayViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBindAliPayViewBinding)bind(component, view, R.layout.dialog_bind_alipay);
  }
}
