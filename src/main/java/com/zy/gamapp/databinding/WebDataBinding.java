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
 * Data binding for activity_web.
 */
public abstract class WebDataBinding extends ViewDataBinding {
  @NonNull
  public final com.tencent.qgame.animplayer.AnimView animView;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final com.zy.gamapp.databinding.ToolBarBinding includeTitle;

  @NonNull
  public final android.widget.ProgressBar loadProgress;

  @NonNull
  public final android.widget.LinearLayout netError;

  @NonNull
  public final android.widget.TextView reloadBtn;

  @NonNull
  public final android.view.View titlebarView;

  protected WebDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tencent.qgame.animplayer.AnimView animView,
      android.widget.FrameLayout frameLayout,
      com.zy.gamapp.databinding.ToolBarBinding includeTitle,
      android.widget.ProgressBar loadProgress,
      android.widget.LinearLayout netError,
      android.widget.TextView reloadBtn,
      android.view.View titlebarView) {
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
    return (WebDataBinding)inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static WebDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebDataBinding)bind(component, view, R.layout.activity_web);
  }
}
