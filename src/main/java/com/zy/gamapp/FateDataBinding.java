/*
 * Holds typed references to the three views of the fragment_fate layout, and provides static
 * inflate and bind entry points. All of them end in inflateInternal or the base bind with
 * R.layout.fragment_fate, using DataBindingUtil.getDefaultComponent() when no component is given.
 * A subclass extracts the views and passes them to the constructor, which keeps them in final
 * fields.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class FateDataBinding extends ViewDataBinding {
  @NonNull
  public final View driverLine;

  @NonNull
  public final SlidingTabLayout fateTabs;

  @NonNull
  public final ViewPager fateVp;

  /**
   * Parameters follow field order, not slot order, so a subclass must match each argument to its
   * field by name.
   */
  public FateDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View driverLine, SlidingTabLayout fateTabs, ViewPager fateVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverLine = driverLine;
    this.fateTabs = fateTabs;
    this.fateVp = fateVp;
  }

  public static FateDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FateDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FateDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_fate layout, and the result is cast back
    // to this type.
    return (FateDataBinding)bind(component, view, R.layout.fragment_fate);
  }

  @Deprecated
  @NonNull
  public static FateDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FateDataBinding)inflateInternal(inflater, R.layout.fragment_fate, root, attachToRoot, component);
  }

  @NonNull
  public static FateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return (FateDataBinding)inflateInternal(inflater, R.layout.fragment_fate, null, false, component);
  }
}
