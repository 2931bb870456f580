/*
 * Gives typed entry points for layout_top_tip. The inflate overloads inflate
 * R.layout.layout_top_tip through inflateInternal, and the bind overloads attach to a view already
 * inflated from it. Each returns the concrete binding cast to this type. The forms without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated siblings, which do the
 * work. No view fields are declared, so callers reach the layout only through getRoot().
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
 * Data binding for layout_top_tip.
 */
public abstract class LayoutTopTipBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses create it; _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected LayoutTopTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutTopTipBinding)inflateInternal(inflater, R.layout.layout_top_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view stays detached, and LayoutInflater then
    // ignores the root element's layout_ attributes.
    return (LayoutTopTipBinding)inflateInternal(inflater, R.layout.layout_top_tip, null, false, component);
  }

  public static LayoutTopTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopTipBinding)bind(component, view, R.layout.layout_top_tip);
  }
}
