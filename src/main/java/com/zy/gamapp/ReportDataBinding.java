/*
 * Exposes the report screen's views as final fields: an EditText for the reason, two
 * RecyclerViews, a submit TextView, and the binding of an included tool bar. It offers inflate and
 * bind entry points over R.layout.activity_report. Because toolBar is a binding rather than a
 * view, the tool bar's own views are reached through it.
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
 * Data binding for activity_report.
 */
public abstract class ReportDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText reasonEt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reportPhotos;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reportRcv;

  @NonNull
  public final android.widget.TextView submitBtn;

  /**
   * This is a nested binding, not a View. The subclass registers it as a contained binding so it
   * rebinds together with this one.
   */
  @NonNull
  public final com.zy.gamapp.databinding.ToolBarBinding toolBar;

  /**
   * _localFieldCount counts observed fields. The subclass passes 1, reserving field 0 for toolBar.
   */
  protected ReportDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText reasonEt,
      androidx.recyclerview.widget.RecyclerView reportPhotos,
      androidx.recyclerview.widget.RecyclerView reportRcv,
      android.widget.TextView submitBtn,
      com.zy.gamapp.databinding.ToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonEt = reasonEt;
    this.reportPhotos = reportPhotos;
    this.reportRcv = reportRcv;
    this.submitBtn = submitBtn;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ReportDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so the cast lives in one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params. The cast throws ClassCastException on a binding of another class.
    return (ReportDataBinding)inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the root has no container layout params until the caller
    // adds it.
    return (ReportDataBinding)inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ReportDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_report tree, or the cast can fail.
    return (ReportDataBinding)bind(component, view, R.layout.activity_report);
  }
}
