/*
 * Typed handle on the activity_memorial_day layout. Its final fields hold a header RelativeLayout,
 * two circular head images, two text views, a top image, a RecyclerView and the binding of an
 * included toolbar. Every static inflate and bind overload resolves to inflateInternal or
 * ViewDataBinding.bind with that layout id. The non-deprecated overloads supply DataBindingUtil's
 * default component.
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
 * Data binding for activity_memorial_day.
 */
public abstract class MemorialDayDataBindingView extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout headRl;

  @NonNull
  public final android.widget.TextView inLoveDateTv;

  @NonNull
  public final android.widget.TextView inLoveDaysTv;

  @NonNull
  public final com.tencent.qcloud.tim.uikit.component.CircleImageView leftHead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView memorialRcv;

  @NonNull
  public final com.tencent.qcloud.tim.uikit.component.CircleImageView rightHead;

  /**
   * Not a view but the nested binding of the included tool_bar layout. The toolbar's views are
   * reached through its own fields.
   */
  @NonNull
  public final com.zy.gamapp.databinding.ToolBarBinding toolBar;

  @NonNull
  public final android.widget.ImageView topIv;

  /**
   * Arguments are positional and in field-name order, not layout order. Two same-typed views
   * swapped at the subclass call site would compile and wire the wrong view.
   */
  protected MemorialDayDataBindingView(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout headRl,
      android.widget.TextView inLoveDateTv,
      android.widget.TextView inLoveDaysTv,
      com.tencent.qcloud.tim.uikit.component.CircleImageView leftHead,
      androidx.recyclerview.widget.RecyclerView memorialRcv,
      com.tencent.qcloud.tim.uikit.component.CircleImageView rightHead,
      com.zy.gamapp.databinding.ToolBarBinding toolBar,
      android.widget.ImageView topIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headRl = headRl;
    this.inLoveDateTv = inLoveDateTv;
    this.inLoveDaysTv = inLoveDaysTv;
    this.leftHead = leftHead;
    this.memorialRcv = memorialRcv;
    this.rightHead = rightHead;
    this.toolBar = toolBar;
    this.topIv = topIv;
  }

  @NonNull
  public static MemorialDayDataBindingView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemorialDayDataBindingView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (MemorialDayDataBindingView)inflateInternal(inflater, R.layout.activity_memorial_day, root, attachToRoot, component);
  }

  @NonNull
  public static MemorialDayDataBindingView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemorialDayDataBindingView inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back detached and the layout root's XML layout params
    // are ignored.
    return (MemorialDayDataBindingView)inflateInternal(inflater, R.layout.activity_memorial_day, null, false, component);
  }

  public static MemorialDayDataBindingView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemorialDayDataBindingView bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_memorial_day instead of inflating a new tree.
    return (MemorialDayDataBindingView)bind(component, view, R.layout.activity_memorial_day);
  }
}
