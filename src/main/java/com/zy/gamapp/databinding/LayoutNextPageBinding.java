/*
 * Declares the data-binding holder for layout_next_page, which exposes no views by ID and no
 * variables, so the class carries only the base ViewDataBinding state. Its four inflate overloads
 * and two bind overloads all reduce to the base inflateInternal or bind with
 * R.layout.layout_next_page. They use DataBindingUtil.getDefaultComponent() whenever the caller
 * supplies no component.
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
 * Data binding for layout_next_page.
 */
public abstract class LayoutNextPageBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only forwards the component, root and observed-field
   * count to ViewDataBinding.
   */
  protected LayoutNextPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutNextPageBinding)inflateInternal(inflater, R.layout.layout_next_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attaching off yields a detached root.
    return (LayoutNextPageBinding)inflateInternal(inflater, R.layout.layout_next_page, null, false, component);
  }

  public static LayoutNextPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNextPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNextPageBinding)bind(component, view, R.layout.layout_next_page);
  }
}
