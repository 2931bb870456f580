/*
 * Declares the data-binding type for dialog_rename, which holds two text buttons and the name
 * EditText. Every static factory passes R.layout.dialog_rename to ViewDataBinding's
 * inflateInternal or bind and casts the result, so callers receive the library-built object
 * through this type. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding for dialog_rename.
 */
public abstract class DialogRenameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelBtn;

  @NonNull
  public final android.widget.EditText nameEt;

  @NonNull
  public final android.widget.TextView sureBtn;

  /**
   * Only subclasses call this, with views already mapped from the layout. _localFieldCount goes
   * straight to ViewDataBinding, and the three views are stored unchanged.
   */
  protected DialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelBtn,
      android.widget.EditText nameEt,
      android.widget.TextView sureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.nameEt = nameEt;
    this.sureBtn = sureBtn;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the library call rather than done with a separate addView.
    return (DialogRenameBinding)inflateInternal(inflater, R.layout.dialog_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return (DialogRenameBinding)inflateInternal(inflater, R.layout.dialog_rename, null, false, component);
  }

  public static DialogRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the dialog_rename binding around the already
    // inflated view.
    return (DialogRenameBinding)bind(component, view, R.layout.dialog_rename);
  }
}
