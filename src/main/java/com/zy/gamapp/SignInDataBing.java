/*
 * Holds final references to four views of dialogs_sign_in: a close ImageView, a RecyclerView and
 * two TextViews. Static inflate and bind methods create the binding. Each calls inflateInternal or
 * the base bind with R.layout.dialogs_sign_in and casts the result to this class. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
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
 * Data binding for dialogs_sign_in.
 */
public abstract class SignInDataBing extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvSingIn;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvGet;

  /**
   * Subclasses pass views already found in the layout, and this class only stores them.
   * _localFieldCount is kept by the base class.
   */
  protected SignInDataBing(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      androidx.recyclerview.widget.RecyclerView rcvSingIn,
      android.widget.TextView tvDay,
      android.widget.TextView tvGet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rcvSingIn = rcvSingIn;
    this.tvDay = tvDay;
    this.tvGet = tvGet;
  }

  @NonNull
  public static SignInDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so the cast sits in one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params. The cast throws ClassCastException on a binding of another class.
    return (SignInDataBing)inflateInternal(inflater, R.layout.dialogs_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static SignInDataBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInDataBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the root gets no layout params from a container.
    return (SignInDataBing)inflateInternal(inflater, R.layout.dialogs_sign_in, null, false, component);
  }

  public static SignInDataBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInDataBing bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialogs_sign_in tree, or the cast can fail.
    return (SignInDataBing)bind(component, view, R.layout.dialogs_sign_in);
  }
}
