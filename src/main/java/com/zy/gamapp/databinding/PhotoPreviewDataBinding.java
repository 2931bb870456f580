/*
 * Exposes eight views of activity_photos_preview as public final fields and builds instances
 * through static inflate and bind factories. Every path reaches inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_photos_preview and casts the result to this type.
 * Overloads with no component argument supply DataBindingUtil.getDefaultComponent().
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
 * Data binding for activity_photos_preview.
 */
public abstract class PhotoPreviewDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView doneTv;

  @NonNull
  public final android.widget.ImageView ivSelector;

  @NonNull
  public final android.widget.TextView numberTv;

  /**
   * rcvSelector and rvPhotos are both RecyclerViews, and each needs its own adapter and layout
   * manager before it shows any items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvSelector;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPhotos;

  /**
   * Typed as a plain View, so only base View methods such as setLayoutParams or setVisibility are
   * available without a cast.
   */
  @NonNull
  public final android.view.View statusBarView;

  @NonNull
  public final android.widget.TextView tvSelector;

  /**
   * Parameters are passed by position, and several share a type (two ImageViews, three TextViews,
   * two RecyclerViews). An argument swap in the subclass therefore compiles but binds the wrong
   * view.
   */
  protected PhotoPreviewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeIv,
      android.widget.TextView doneTv,
      android.widget.ImageView ivSelector,
      android.widget.TextView numberTv,
      androidx.recyclerview.widget.RecyclerView rcvSelector,
      androidx.recyclerview.widget.RecyclerView rvPhotos,
      android.view.View statusBarView,
      android.widget.TextView tvSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.doneTv = doneTv;
    this.ivSelector = ivSelector;
    this.numberTv = numberTv;
    this.rcvSelector = rcvSelector;
    this.rvPhotos = rvPhotos;
    this.statusBarView = statusBarView;
    this.tvSelector = tvSelector;
  }

  @NonNull
  public static PhotoPreviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoPreviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PhotoPreviewDataBinding)inflateInternal(inflater, R.layout.activity_photos_preview, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoPreviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoPreviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PhotoPreviewDataBinding)inflateInternal(inflater, R.layout.activity_photos_preview, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_photos_preview rather than inflating a new one.
   */
  public static PhotoPreviewDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoPreviewDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotoPreviewDataBinding)bind(component, view, R.layout.activity_photos_preview);
  }
}
