/*
 * Exposes six views of fragment_live as final fields: an ImageView, two TextViews, a
 * SlidingTabLayout, a plain View and a ViewPager. It gives one inflate overload and one bind
 * method, both keyed by R.layout.fragment_live and both using
 * DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/** Data binding for fragment_live: the tabs, their pager, the search and start buttons. */
public abstract class LiveDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearchParty;

  /**
   * startLiveIv and startPartyIv are TextView instances, so only TextView methods apply to them
   * without a cast.
   */
  @NonNull
  public final TextView startLiveIv;

  @NonNull
  public final TextView startPartyIv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * A plain View, so only View methods apply to it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views the subclass has already found. _localFieldCount is recorded by the base
   * class.
   */
  protected LiveDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearchParty, TextView startLiveIv, TextView startPartyIv, SlidingTabLayout tabLayout,
      View topView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearchParty = ivSearchParty;
    this.startLiveIv = startLiveIv;
    this.startPartyIv = startPartyIv;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LiveDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast throws ClassCastException if the binding returned for fragment_live is of another
    // class.
    return (LiveDataBinding) inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static LiveDataBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_live tree, because the layout id passed here
    // decides which binding is built.
    return (LiveDataBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live);
  }
}
