/*
 * Abstract data binding base for activity_exposure. It holds eight view references, one of them
 * the included tool bar held as its own binding, and the subclass constructor fills them once.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or static bind with
 * this layout id. The overloads without a component argument pass DataBindingUtil's default
 * component. Each result is cast to this type.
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
 * Data binding for activity_exposure.
 */
public abstract class ActivityExposureBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Switch gratiaVideoSw;

  @NonNull
  public final com.zy.gamapp.widgets.PriceItemView itemVideo;

  @NonNull
  public final android.widget.ImageView matcherAidesIv;

  @NonNull
  public final android.widget.Switch matcherVideoSw;

  @NonNull
  public final android.widget.LinearLayout qualityVideo;

  @NonNull
  public final android.widget.Switch qualityVideoSw;

  @NonNull
  public final android.widget.Switch recommendVideoSw;

  /**
   * Holds the binding of the included tool_bar layout rather than a View; that layout's own views
   * are reached through this binding.
   */
  @NonNull
  public final com.zy.gamapp.databinding.ToolBarBinding toolBar;

  /**
   * _localFieldCount passes unchanged to ViewDataBinding, which sizes its per-field listener slots
   * from it. The view arguments follow the field order of this class.
   */
  protected ActivityExposureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Switch gratiaVideoSw,
      com.zy.gamapp.widgets.PriceItemView itemVideo,
      android.widget.ImageView matcherAidesIv,
      android.widget.Switch matcherVideoSw,
      android.widget.LinearLayout qualityVideo,
      android.widget.Switch qualityVideoSw,
      android.widget.Switch recommendVideoSw,
      com.zy.gamapp.databinding.ToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gratiaVideoSw = gratiaVideoSw;
    this.itemVideo = itemVideo;
    this.matcherAidesIv = matcherAidesIv;
    this.matcherVideoSw = matcherVideoSw;
    this.qualityVideo = qualityVideo;
    this.qualityVideoSw = qualityVideoSw;
    this.recommendVideoSw = recommendVideoSw;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityExposureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExposureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The cast assumes the
    // binding returned for this layout id is a subclass of this type; otherwise it throws a
    // ClassCastException.
    return (ActivityExposureBinding)inflateInternal(inflater, R.layout.activity_exposure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExposureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is neither attached nor given layout params from a
    // container.
    return (ActivityExposureBinding)inflateInternal(inflater, R.layout.activity_exposure, null, false, component);
  }

  public static ActivityExposureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExposureBinding bind(@NonNull View view, @Nullable Object component) {
    // The arguments are reordered because this calls ViewDataBinding's static bind(component,
    // view, layoutId). The view must be the root of an already inflated activity_exposure layout.
    return (ActivityExposureBinding)bind(component, view, R.layout.activity_exposure);
  }
}
