/*
 * Holds typed references to the views of the fragment_conversation layout, and offers static entry
 * points that create or attach such a holder. Every inflate overload ends in inflateInternal and
 * every bind overload ends in the base bind, each with R.layout.fragment_conversation. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). A subclass builds the object:
 * it pulls each view out of the inflated tree and hands it to the constructor here, which stores
 * it in a final field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.ui.wiget.TaskBollView;
import com.zy.gamapp.widgets.CustomTabLayout;

public abstract class ConversationFragmentDataBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomTabLayout conversationTabs;

  @NonNull
  public final ViewPager conversationVp;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final FrameLayout lottieViewContainer;

  @NonNull
  public final TaskBollView taskBollView;

  @NonNull
  public final View topView;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final ImageView voiceSayhelloImg;

  /**
   * Takes one view per field, in field order. Several parameters share a type, such as the three
   * ImageView and three FrameLayout ones, so a swapped argument would still compile but bind the
   * wrong view.
   */
  public ConversationFragmentDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, FrameLayout container, CustomTabLayout conversationTabs,
      ViewPager conversationVp, FrameLayout flBanner, CircleIndicator indicator, ImageView ivMore,
      ImageView ivSort, LottieAnimationView lottieAnimView, FrameLayout lottieViewContainer,
      TaskBollView taskBollView, View topView, View view, View view1, ImageView voiceSayhelloImg) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
    this.conversationTabs = conversationTabs;
    this.conversationVp = conversationVp;
    this.flBanner = flBanner;
    this.indicator = indicator;
    this.ivMore = ivMore;
    this.ivSort = ivSort;
    this.lottieAnimView = lottieAnimView;
    this.lottieViewContainer = lottieViewContainer;
    this.taskBollView = taskBollView;
    this.topView = topView;
    this.view = view;
    this.view1 = view1;
    this.voiceSayhelloImg = voiceSayhelloImg;
  }

  public static ConversationFragmentDataBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_conversation layout, and it is bound with
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationFragmentDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component arrives as a plain Object, and the base result is cast back to this type.
    return (ConversationFragmentDataBinding)bind(component, view, R.layout.fragment_conversation);
  }

  @Deprecated
  @NonNull
  public static ConversationFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConversationFragmentDataBinding)inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return (ConversationFragmentDataBinding)inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }
}
