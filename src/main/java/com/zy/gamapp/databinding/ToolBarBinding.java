/*
 * Declares the abstract data binding for the tool_bar layout, with final references to its root
 * RelativeLayout, the back and menu icons, and the title and menu texts. Each inflate and bind
 * overload resolves to inflateInternal or bind with R.layout.tool_bar, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. ToolBarBindingImpl supplies
 * the views, and SuggestViewBindingImpl and WebDataBindingImpl hold instances as included layouts.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for tool_bar.
 */
public abstract class ToolBarBinding extends ViewDataBinding {
  /**
   * The layout's root view; ToolBarBindingImpl fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout baseToolBar;

  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final ImageView toolbarIvMenu;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTvMenu;

  protected ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseToolBar,
      ImageView toolbarBackAll,
      ImageView toolbarIvMenu,
      TextView toolbarTitle,
      TextView toolbarTvMenu) {
    // ToolBarBindingImpl passes 0 here because the tool bar observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolBar = baseToolBar;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarIvMenu = toolbarIvMenu;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTvMenu = toolbarTvMenu;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ToolBarBinding; when attachToRoot is true the inflated root is also
    // added to root.
    return (ToolBarBinding)inflateInternal(inflater, R.layout.tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ToolBarBinding)inflateInternal(inflater, R.layout.tool_bar, null, false, component);
  }

  public static ToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from tool_bar; the layout id selects which
    // binding class is built.
    return (ToolBarBinding)bind(component, view, R.layout.tool_bar);
  }
}
