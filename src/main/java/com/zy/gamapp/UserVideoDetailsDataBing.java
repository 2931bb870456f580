/*
 * Holds typed references to the five views of activity_user_video_details: a back image, a header
 * view, a SmartRefreshLayout, an SVGAImageView and a ViewPager2. Static factories either inflate
 * that layout or bind a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take it, and those call ViewDataBinding's
 * inflateInternal or bind with this layout's id and cast the result. The subclass locates the
 * views and passes them to the protected constructor.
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
 * Data binding for activity_user_video_details.
 */
public abstract class UserVideoDetailsDataBing extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * Typed as a plain View, so code that needs the header's own API must cast it.
   */
  @NonNull
  public final android.view.View materialHeader;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaNewUserGuide;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  /**
   * Only stores the views the subclass found; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected UserVideoDetailsDataBing(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.view.View materialHeader,
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout,
      com.opensource.svgaplayer.SVGAImageView svgaNewUserGuide,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.materialHeader = materialHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svgaNewUserGuide = svgaNewUserGuide;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static UserVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, root lends layout params and becomes the parent only when
    // attachToRoot is true.
    return (UserVideoDetailsDataBing)inflateInternal(inflater, R.layout.activity_user_video_details, root, attachToRoot, component);
  }

  @NonNull
  public static UserVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no parent layout params and is not
    // attached anywhere.
    return (UserVideoDetailsDataBing)inflateInternal(inflater, R.layout.activity_user_video_details, null, false, component);
  }

  public static UserVideoDetailsDataBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVideoDetailsDataBing bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated activity_user_video_details, because the layout
    // id here chooses the binding class that is created.
    return (UserVideoDetailsDataBing)bind(component, view, R.layout.activity_user_video_details);
  }
}
