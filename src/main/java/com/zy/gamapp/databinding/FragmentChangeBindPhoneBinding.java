/*
 * Declares the data-binding holder for fragment_change_bind_phone: four final view fields set once
 * by the constructor, plus static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_change_bind_phone, from
 * which the data binding library picks the concrete class that fills the fields. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for fragment_change_bind_phone: the bound phone, masked, and the change button.
 */
public abstract class FragmentChangeBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeBindBtn;

  @NonNull
  public final TextView photoTv;

  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Protected, so only subclasses construct it; _localFieldCount sizes the base class's table of
   * observed fields, and the views passed in become the public fields unchanged.
   */
  protected FragmentChangeBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeBindBtn,
      TextView photoTv,
      ImageView toolbarBackAll,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeBindBtn = changeBindBtn;
    this.photoTv = photoTv;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentChangeBindPhoneBinding)inflateInternal(inflater, R.layout.fragment_change_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false inflate the view standalone, so no parent layout params
    // are applied.
    return (FragmentChangeBindPhoneBinding)inflateInternal(inflater, R.layout.fragment_change_bind_phone, null, false, component);
  }

  public static FragmentChangeBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the component first, then the view, then the layout ID the view must
    // have been inflated from.
    return (FragmentChangeBindPhoneBinding)bind(component, view, R.layout.fragment_change_bind_phone);
  }
}
