/*
 * Declares the typed view fields for dialog_link_action on the data-binding runtime rather than
 * plain view binding. A subclass constructor hands in four TextViews. The static factories
 * delegate to ViewDataBinding's inflateInternal and bind, using the layout id. Overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which do the actual work.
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
 * Data binding for dialog_link_action.
 */
public abstract class DialogLinkActionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCamera;

  @NonNull
  public final android.widget.TextView tvClose;

  @NonNull
  public final android.widget.TextView tvMute;

  @NonNull
  public final android.widget.TextView tvSetting;

  /**
   * The binding component, root and _localFieldCount go unchanged to ViewDataBinding; only the
   * four TextViews are stored here.
   */
  protected DialogLinkActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCamera,
      android.widget.TextView tvClose,
      android.widget.TextView tvMute,
      android.widget.TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvClose = tvClose;
    this.tvMute = tvMute;
    this.tvSetting = tvSetting;
  }

  @NonNull
  public static DialogLinkActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is forwarded as given, so here the inflation itself attaches to root, with no
    // separate addView step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the runtime returning a binding of this class for dialog_link_action;
    // otherwise ClassCastException.
    return (DialogLinkActionBinding)inflateInternal(inflater, R.layout.dialog_link_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLinkActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the attaching overload with a null root and no attachment.
    return (DialogLinkActionBinding)inflateInternal(inflater, R.layout.dialog_link_action, null, false, component);
  }

  public static DialogLinkActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLinkActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The layout id lets the runtime pick the
    // binding, and the result is cast to this type.
    return (DialogLinkActionBinding)bind(component, view, R.layout.dialog_link_action);
  }
}
