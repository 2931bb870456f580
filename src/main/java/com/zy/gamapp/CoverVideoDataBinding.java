/*
 * Gives typed references to the views of the cover video screen's layout and static factories that
 * inflate that layout or bind an inflated view. The views are final and set once by the
 * constructor, which a subclass calls with the views it found in the layout. The factories without
 * a component argument pass the default component to the deprecated ones, which do the work
 * through ViewDataBinding.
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
 * Data binding for activity_cover_video_layout.
 */
public abstract class CoverVideoDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverAddIv;

  @NonNull
  public final android.widget.ImageView coverDeleteIv;

  @NonNull
  public final android.widget.ImageView coverPlayIv;

  @NonNull
  public final android.widget.RelativeLayout coverVideoRl;

  @NonNull
  public final com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo coverVideoView;

  @NonNull
  public final android.widget.ImageView egVideo1;

  @NonNull
  public final android.widget.ImageView egVideo2;

  @NonNull
  public final android.widget.TextView republishBtn;

  @NonNull
  public final android.widget.TextView requireTv2;

  @NonNull
  public final android.widget.TextView submitBtn;

  /**
   * Not a view but the binding of the included tool bar layout, so its own views are reached
   * through it.
   */
  @NonNull
  public final com.zy.gamapp.databinding.ToolBarBinding toolBar;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding; the views must
   * come in this parameter order, as the subclass passes them.
   */
  protected CoverVideoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView coverAddIv,
      android.widget.ImageView coverDeleteIv,
      android.widget.ImageView coverPlayIv,
      android.widget.RelativeLayout coverVideoRl,
      com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo coverVideoView,
      android.widget.ImageView egVideo1,
      android.widget.ImageView egVideo2,
      android.widget.TextView republishBtn,
      android.widget.TextView requireTv2,
      android.widget.TextView submitBtn,
      com.zy.gamapp.databinding.ToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverAddIv = coverAddIv;
    this.coverDeleteIv = coverDeleteIv;
    this.coverPlayIv = coverPlayIv;
    this.coverVideoRl = coverVideoRl;
    this.coverVideoView = coverVideoView;
    this.egVideo1 = egVideo1;
    this.egVideo2 = egVideo2;
    this.republishBtn = republishBtn;
    this.requireTv2 = requireTv2;
    this.submitBtn = submitBtn;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CoverVideoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the layout resolves to this binding type; another type fails here
   * with a ClassCastException.
   */
  @NonNull
  @Deprecated
  public static CoverVideoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CoverVideoDataBinding)inflateInternal(inflater, R.layout.activity_cover_video_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not applied until the caller adds
   * the view somewhere.
   */
  @NonNull
  public static CoverVideoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoverVideoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CoverVideoDataBinding)inflateInternal(inflater, R.layout.activity_cover_video_layout, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_cover_video_layout.
   */
  public static CoverVideoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverVideoDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoverVideoDataBinding)bind(component, view, R.layout.activity_cover_video_layout);
  }
}
