/*
 * Declares the abstract data binding for the activity_suggest layout, with final references to a
 * submit button, a details text field, a photo RecyclerView and the nested binding of the included
 * tool bar. Every inflate and bind overload ends in the ViewDataBinding helper inflateInternal or
 * bind, using R.layout.activity_suggest. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). SuggestViewBindingImpl fills the fields through the
 * protected constructor.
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
 * Data binding for activity_suggest.
 */
public abstract class SuggestViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final android.widget.EditText decDetailsText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reportPhotos;

  /**
   * A nested binding for the included tool_bar layout, not a View; the tool bar widgets are
   * reached through its own fields.
   */
  @NonNull
  public final com.zy.gamapp.databinding.ToolBarBinding toolBar;

  protected SuggestViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSubmit,
      android.widget.EditText decDetailsText,
      androidx.recyclerview.widget.RecyclerView reportPhotos,
      com.zy.gamapp.databinding.ToolBarBinding toolBar) {
    // _localFieldCount sets how many observed fields ViewDataBinding tracks;
    // SuggestViewBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.decDetailsText = decDetailsText;
    this.reportPhotos = reportPhotos;
    this.toolBar = toolBar;
  }

  @NonNull
  public static SuggestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SuggestViewBinding)inflateInternal(inflater, R.layout.activity_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a view tree.
    return (SuggestViewBinding)inflateInternal(inflater, R.layout.activity_suggest, null, false, component);
  }

  public static SuggestViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; in the superclass helper the component comes first.
    // The cast throws ClassCastException if a binding of another class comes back.
    return (SuggestViewBinding)bind(component, view, R.layout.activity_suggest);
  }
}
