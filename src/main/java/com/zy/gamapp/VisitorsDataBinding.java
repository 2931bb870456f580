/*
 * Holds typed references to the five views of activity_visitors: a back image, a VIP purchase
 * text, an empty-list text, a SmartRefreshLayout and a RecyclerView. Static factories inflate that
 * layout or bind a view already inflated from it. The overloads without a component argument
 * supply DataBindingUtil's default component to the ones that take it, and those call
 * ViewDataBinding's inflateInternal or bind with this layout's id and cast the result. The
 * subclass supplies the views through the protected constructor.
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
 * Data binding for activity_visitors.
 */
public abstract class VisitorsDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backBtn;

  @NonNull
  public final android.widget.TextView buyVipBtn;

  @NonNull
  public final android.widget.TextView listNull;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView visitorsRv;

  /**
   * Stores the views the subclass located; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected VisitorsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backBtn,
      android.widget.TextView buyVipBtn,
      android.widget.TextView listNull,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView visitorsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.buyVipBtn = buyVipBtn;
    this.listNull = listNull;
    this.refreshLayout = refreshLayout;
    this.visitorsRv = visitorsRv;
  }

  @NonNull
  public static VisitorsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitorsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As LayoutInflater does, root gives layout params and is the parent only when attachToRoot is
    // true.
    return (VisitorsDataBinding)inflateInternal(inflater, R.layout.activity_visitors, root, attachToRoot, component);
  }

  @NonNull
  public static VisitorsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitorsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attach leave the returned view parentless, without layout params from a
    // parent.
    return (VisitorsDataBinding)inflateInternal(inflater, R.layout.activity_visitors, null, false, component);
  }

  public static VisitorsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitorsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated activity_visitors, because this layout id selects
    // which binding class is created.
    return (VisitorsDataBinding)bind(component, view, R.layout.activity_visitors);
  }
}
