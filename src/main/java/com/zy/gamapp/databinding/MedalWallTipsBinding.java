/*
 * Gives typed access to the two id-bearing views of dialog_medal_wall_tip and offers static entry
 * points that either inflate that layout or bind an already inflated view to it. Every overload
 * ends in inflateInternal or ViewDataBinding.bind with R.layout.dialog_medal_wall_tip, using
 * DataBindingUtil's default component when none is passed.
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
 * Data binding for dialog_medal_wall_tip.
 */
public abstract class MedalWallTipsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvClaimText;

  /**
   * Called by the concrete binding with views it has already looked up. _localFieldCount is how
   * many observed fields the subclass tracks.
   */
  protected MedalWallTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvClaimText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvClaimText = tvClaimText;
  }

  @NonNull
  public static MedalWallTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalWallTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and casts the result. With attachToRoot false, root only supplies layout
    // params.
    return (MedalWallTipsBinding)inflateInternal(inflater, R.layout.dialog_medal_wall_tip, root, attachToRoot, component);
  }

  @NonNull
  public static MedalWallTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalWallTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the layout root's XML layout params are not applied and nothing is attached.
    return (MedalWallTipsBinding)inflateInternal(inflater, R.layout.dialog_medal_wall_tip, null, false, component);
  }

  public static MedalWallTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalWallTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view, so view is expected to be the root of an inflated
    // dialog_medal_wall_tip.
    return (MedalWallTipsBinding)bind(component, view, R.layout.dialog_medal_wall_tip);
  }
}
