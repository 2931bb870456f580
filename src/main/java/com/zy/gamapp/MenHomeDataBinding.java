/*
 * Holds final references to fourteen views of fragment_men_home, including a FrameLayout
 * container, a ViewPager, a CustomTabLayout, a NewMessageLoopView and a TVLoopView. Static inflate
 * and bind methods create the binding. Every entry point goes through inflateInternal or the base
 * bind keyed by R.layout.fragment_men_home and casts the result to this class. The overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(). Subclasses supply the views
 * through the protected constructor.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.zy.gamapp.ui.home.homefragment.DebugImageView;
import com.zy.gamapp.ui.home.topview.ManTopPagerView;
import com.zy.gamapp.ui.wiget.TaskBollView;
import com.zy.gamapp.widgets.CustomTabLayout;
import com.zy.gamapp.widgets.NewMessageLoopView;
import com.zy.gamapp.widgets.TVLoopView;

/**
 * Data binding for fragment_men_home.
 */
public abstract class MenHomeDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager homeVp;

  /**
   * Declared as DebugImageView, so callers get that type directly rather than a plain ImageView.
   */
  @NonNull
  public final DebugImageView ivFilter;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ManTopPagerView manTopPagerView;

  @NonNull
  public final NewMessageLoopView newMessageLoopView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TaskBollView taskBollView;

  @NonNull
  public final ImageView taskGuideIv;

  @NonNull
  public final View topView;

  @NonNull
  public final TVLoopView tvLoopView;

  /**
   * view and view1 are plain View fields, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Stores each view as given. The base constructor records _localFieldCount, the number of
   * observed fields the subclass tracks.
   */
  protected MenHomeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ViewPager homeVp,
      DebugImageView ivFilter,
      ImageView ivKefu,
      ImageView ivRank,
      ManTopPagerView manTopPagerView,
      NewMessageLoopView newMessageLoopView,
      CustomTabLayout tabLayout,
      TaskBollView taskBollView,
      ImageView taskGuideIv,
      View topView,
      TVLoopView tvLoopView,
      View view,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.homeVp = homeVp;
    this.ivFilter = ivFilter;
    this.ivKefu = ivKefu;
    this.ivRank = ivRank;
    this.manTopPagerView = manTopPagerView;
    this.newMessageLoopView = newMessageLoopView;
    this.tabLayout = tabLayout;
    this.taskBollView = taskBollView;
    this.taskGuideIv = taskGuideIv;
    this.topView = topView;
    this.tvLoopView = tvLoopView;
    this.view = view;
    this.view1 = view1;
  }

  @NonNull
  public static MenHomeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload, so all inflation shares one cast.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenHomeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params. The cast throws ClassCastException on a binding of another class.
    return (MenHomeDataBinding)inflateInternal(inflater, R.layout.fragment_men_home, root, attachToRoot, component);
  }

  @NonNull
  public static MenHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenHomeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root carries no parent-derived layout params until
    // the caller adds it.
    return (MenHomeDataBinding)inflateInternal(inflater, R.layout.fragment_men_home, null, false, component);
  }

  public static MenHomeDataBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves the same as the deprecated overload called with
    // that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenHomeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_men_home tree. A binding of another class makes
    // the cast throw ClassCastException.
    return (MenHomeDataBinding)bind(component, view, R.layout.fragment_men_home);
  }
}
