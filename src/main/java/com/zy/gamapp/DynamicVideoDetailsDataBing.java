/*
 * Holds typed references to four views of activity_dynamic_video_details: two ImageViews, an
 * SVGAImageView and a ViewPager2. Its static methods turn a layout into a binding (inflate) or
 * wrap a view tree that already exists (bind). Every path ends in a base ViewDataBinding helper
 * keyed by R.layout.activity_dynamic_video_details and casts the result to this class. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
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
 * Data binding for activity_dynamic_video_details.
 */
public abstract class DynamicVideoDetailsDataBing extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaNewUserGuide;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  /**
   * Subclasses pass in views they have already looked up, and this constructor only stores them.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected DynamicVideoDetailsDataBing(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivMore,
      com.opensource.svgaplayer.SVGAImageView svgaNewUserGuide,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.svgaNewUserGuide = svgaNewUserGuide;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static DynamicVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload, so the cast happens in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params. The cast throws ClassCastException if the binding returned for this layout is
    // of another class.
    return (DynamicVideoDetailsDataBing)inflateInternal(inflater, R.layout.activity_dynamic_video_details, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
    // container until the caller adds it.
    return (DynamicVideoDetailsDataBing)inflateInternal(inflater, R.layout.activity_dynamic_video_details, null, false, component);
  }

  public static DynamicVideoDetailsDataBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicVideoDetailsDataBing bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes (component, view, layoutId), a different order from this method's
    // arguments. The view should be the root of this layout, or the cast can fail.
    return (DynamicVideoDetailsDataBing)bind(component, view, R.layout.activity_dynamic_video_details);
  }
}
