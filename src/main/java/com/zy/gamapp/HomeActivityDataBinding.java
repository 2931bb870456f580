/*
 * Holds typed references to the views of the activity_home layout, among them five RadioButton,
 * five RelativeLayout and five AppCompatImageView fields, badge TextViews, an SVGA view and the
 * root ConstraintLayout. Every inflate and bind overload ends in inflateInternal or the base bind
 * with R.layout.activity_home. DataBindingUtil.getDefaultComponent() is used when no component is
 * supplied. A subclass pulls the views out of the inflated tree and hands them to the constructor,
 * which stores each one in a final field.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.zy.gamapp.widgets.FollowLiveLoopView;
import com.zy.gamapp.widgets.MyRadioGroup;

public abstract class HomeActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final MyRadioGroup bottomTabs;

  @NonNull
  public final RadioButton conversationTab;

  @NonNull
  public final RelativeLayout conversationTabLayout;

  @NonNull
  public final RadioButton dynamicTab;

  @NonNull
  public final RelativeLayout dynamicTabLayout;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FollowLiveLoopView followLiveLoop;

  @NonNull
  public final RadioButton homeTab;

  @NonNull
  public final RelativeLayout homeTabLayout;

  @NonNull
  public final AppCompatImageView ivDynamic;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivMine;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final RadioButton mineTab;

  @NonNull
  public final RelativeLayout mineTabLayout;

  /**
   * The layout's root itself, exposed as a field; the subclass also clears the root's tag through
   * this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView signTag;

  @NonNull
  public final SVGAImageView svgaVideo;

  @NonNull
  public final TextView unreadFind;

  @NonNull
  public final TextView unreadLogo;

  @NonNull
  public final RadioButton videoTab;

  @NonNull
  public final RelativeLayout videoTabLayout;

  @NonNull
  public final View view12;

  /**
   * Takes 24 views in field order. With five parameters each of RadioButton, RelativeLayout and
   * AppCompatImageView, a swapped argument of the same type would compile but bind the wrong view,
   * so each argument must match its field by name.
   */
  public HomeActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRadioGroup bottomTabs, RadioButton conversationTab, RelativeLayout conversationTabLayout,
      RadioButton dynamicTab, RelativeLayout dynamicTabLayout, FrameLayout flLayout,
      FollowLiveLoopView followLiveLoop, RadioButton homeTab, RelativeLayout homeTabLayout,
      AppCompatImageView ivDynamic, AppCompatImageView ivHome, AppCompatImageView ivMessage,
      AppCompatImageView ivMine, AppCompatImageView ivVideo, RadioButton mineTab,
      RelativeLayout mineTabLayout, ConstraintLayout rootView, TextView signTag,
      SVGAImageView svgaVideo, TextView unreadFind, TextView unreadLogo, RadioButton videoTab,
      RelativeLayout videoTabLayout, View view12) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabs = bottomTabs;
    this.conversationTab = conversationTab;
    this.conversationTabLayout = conversationTabLayout;
    this.dynamicTab = dynamicTab;
    this.dynamicTabLayout = dynamicTabLayout;
    this.flLayout = flLayout;
    this.followLiveLoop = followLiveLoop;
    this.homeTab = homeTab;
    this.homeTabLayout = homeTabLayout;
    this.ivDynamic = ivDynamic;
    this.ivHome = ivHome;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivVideo = ivVideo;
    this.mineTab = mineTab;
    this.mineTabLayout = mineTabLayout;
    this.rootView = rootView;
    this.signTag = signTag;
    this.svgaVideo = svgaVideo;
    this.unreadFind = unreadFind;
    this.unreadLogo = unreadLogo;
    this.videoTab = videoTab;
    this.videoTabLayout = videoTabLayout;
    this.view12 = view12;
  }

  public static HomeActivityDataBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_home layout, and it is bound with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot true, the inflated layout is added to root,
    // and the return value is still this holder.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The component arrives as a plain Object, and the base result is cast back to this type.
    return (HomeActivityDataBinding)bind(component, view, R.layout.activity_home);
  }

  @Deprecated
  @NonNull
  public static HomeActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeActivityDataBinding)inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller must place getRoot() in a hierarchy itself.
    return (HomeActivityDataBinding)inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }
}
