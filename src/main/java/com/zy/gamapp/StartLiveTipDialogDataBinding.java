/*
 * Holds typed references to the three text views of the dialog_start_live_tip layout (title,
 * content and a next button) and offers static factories that either inflate that layout or bind a
 * view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component on to the overload that takes one. That overload calls
 * ViewDataBinding's inflateInternal or bind with this layout's id and casts the result to this
 * type. A concrete subclass finds the views and hands them in through the protected constructor.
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
 * Data binding for dialog_start_live_tip.
 */
public abstract class StartLiveTipDialogDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentTv;

  @NonNull
  public final android.widget.TextView nextBtn;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * The subclass has already located the views, so this only stores them; _localFieldCount goes
   * straight to ViewDataBinding, which tracks that many observed fields.
   */
  protected StartLiveTipDialogDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contentTv,
      android.widget.TextView nextBtn,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.nextBtn = nextBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static StartLiveTipDialogDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartLiveTipDialogDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return (StartLiveTipDialogDataBinding)inflateInternal(inflater, R.layout.dialog_start_live_tip, root, attachToRoot, component);
  }

  @NonNull
  public static StartLiveTipDialogDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartLiveTipDialogDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root and attachToRoot false, the returned view has no parent and no layout params
    // from one.
    return (StartLiveTipDialogDataBinding)inflateInternal(inflater, R.layout.dialog_start_live_tip, null, false, component);
  }

  public static StartLiveTipDialogDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartLiveTipDialogDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_start_live_tip, because the layout id passed
    // here decides which binding class is built.
    return (StartLiveTipDialogDataBinding)bind(component, view, R.layout.dialog_start_live_tip);
  }
}
