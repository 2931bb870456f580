/*
 * Gives typed access to five views of the dialog_medal_wall_reward_box layout: a close ImageView,
 * a RecyclerView and three TextViews. The constructor stores the views in its parameter order,
 * which is alphabetical by field name, so a subclass must pass them in that order. Static inflate
 * and bind overloads route to ViewDataBinding with this one layout id. The undeprecated ones use
 * DataBindingUtil's default component, and the deprecated ones take a caller-supplied component.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.R;

public abstract class MedalWallRewardBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClaimText;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTips;

  /**
   * Field assignment is direct, so a view passed in the wrong position ends up in the wrong field
   * with no check.
   */
  public MedalWallRewardBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView recyclerView, TextView tvClaimText, TextView tvDescribe,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvClaimText = tvClaimText;
    this.tvDescribe = tvDescribe;
    this.tvTips = tvTips;
  }

  @NonNull
  public static MedalWallRewardBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalWallRewardBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, because there is then no parent to attach
    // to.
    return ViewDataBinding.<MedalWallRewardBoxBinding>inflateInternal(inflater, R.layout.dialog_medal_wall_reward_box, root, attachToRoot, component);
  }

  @NonNull
  public static MedalWallRewardBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalWallRewardBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other overloads, so every path yields a binding of this type for
    // dialog_medal_wall_reward_box.
    return ViewDataBinding.<MedalWallRewardBoxBinding>inflateInternal(inflater, R.layout.dialog_medal_wall_reward_box, null, false, component);
  }

  public static MedalWallRewardBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalWallRewardBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to dialog_medal_wall_reward_box; the lookup is keyed by
    // that layout id.
    return (MedalWallRewardBoxBinding)bind(component, view, R.layout.dialog_medal_wall_reward_box);
  }
}
