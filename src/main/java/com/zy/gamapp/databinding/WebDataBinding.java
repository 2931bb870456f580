/*
 * Declares the abstract data binding for activity_web. It holds final references to an AnimView, a
 * FrameLayout, a progress bar, an error LinearLayout with a reload text, a plain title bar View
 * and the nested binding of the included tool bar. Each inflate and bind overload ends in
 * inflateInternal or bind with R.layout.activity_web, using the default component when none is
 * given. WebDataBindingImpl supplies the fields.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tencent.qgame.animplayer.AnimView;
import com.zy.gamapp.R;

/**
 * Data binding for activity_web.
 */
public abstract class WebDataBinding extends ViewDataBinding {
  @NonNull
  public final AnimView animView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Nested binding for the tool_bar include; WebDataBindingImpl observes it as local field 0.
   */
  @NonNull
  public final ToolBarBinding includeTitle;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout netError;

  @NonNull
  public final TextView reloadBtn;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View titlebarView;

  protected WebDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimView animView,
      FrameLayout frameLayout,
      ToolBarBinding includeTitle,
      ProgressBar loadProgress,
      LinearLayout netError,
      TextView reloadBtn,
      View titlebarView) {
    // WebDataBindingImpl passes 1 local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.frameLayout = frameLayout;
    this.includeTitle = includeTitle;
    this.loadProgress = loadProgress;
    this.netError = netError;
    this.reloadBtn = reloadBtn;
    this.titlebarView = titlebarView;
  }

  @NonNull
  public static WebDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (WebDataBinding)inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static WebDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must add the returned root
    // itself.
    return (WebDataBinding)inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static WebDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebDataBinding bind(@NonNull View view, @Nullable Object component) {
    // In the superclass helper the component argument comes first.
    return (WebDataBinding)bind(component, view, R.layout.activity_web);
  }
}
