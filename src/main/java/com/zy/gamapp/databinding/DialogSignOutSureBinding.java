/*
 * Declares the data-binding type for dialog_sign_out_sure, holding a title TextView and two text
 * buttons. Each static factory hands R.layout.dialog_sign_out_sure to ViewDataBinding's
 * inflateInternal or bind and casts what comes back. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let the caller pass a
 * component.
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
 * Data binding for dialog_sign_out_sure.
 */
public abstract class DialogSignOutSureBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelBtn;

  @NonNull
  public final android.widget.TextView sureBtn;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Called by subclasses once the views are mapped. _localFieldCount is forwarded unchanged to
   * ViewDataBinding, and the three views are kept as given.
   */
  protected DialogSignOutSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelBtn,
      android.widget.TextView sureBtn,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogSignOutSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignOutSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached is decided inside the library call, not by a separate addView.
    return (DialogSignOutSureBinding)inflateInternal(inflater, R.layout.dialog_sign_out_sure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignOutSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignOutSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so no container layout params are applied.
    return (DialogSignOutSureBinding)inflateInternal(inflater, R.layout.dialog_sign_out_sure, null, false, component);
  }

  public static DialogSignOutSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignOutSureBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies the layout id so the library wraps the existing view in the dialog_sign_out_sure
    // binding.
    return (DialogSignOutSureBinding)bind(component, view, R.layout.dialog_sign_out_sure);
  }
}
