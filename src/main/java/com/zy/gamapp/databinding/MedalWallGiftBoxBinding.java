/*
 * Holds typed references to the views of the dialog_medal_wall_giftbox layout, a RecyclerView and
 * its ConstraintLayout root, so callers can reach them without looking views up by id. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that one
 * layout id. The undeprecated overloads fill in DataBindingUtil's default component, and the
 * deprecated ones take a component from the caller. A subclass such as MedalWallGiftBoxBindingImpl
 * supplies both views through the constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.R;

public abstract class MedalWallGiftBoxBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemRcv;

  @NonNull
  public final ConstraintLayout rootView;

  public MedalWallGiftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemRcv, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRcv = itemRcv;
    this.rootView = rootView;
  }

  @NonNull
  public static MedalWallGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; the deprecated four-argument overload below does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalWallGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedalWallGiftBoxBinding>inflateInternal(inflater, R.layout.dialog_medal_wall_giftbox, root, attachToRoot, component);
  }

  @NonNull
  public static MedalWallGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalWallGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MedalWallGiftBoxBinding>inflateInternal(inflater, R.layout.dialog_medal_wall_giftbox, null, false, component);
  }

  public static MedalWallGiftBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalWallGiftBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from dialog_medal_wall_giftbox, because ViewDataBinding
    // resolves the binding by that layout id.
    return (MedalWallGiftBoxBinding)bind(component, view, R.layout.dialog_medal_wall_giftbox);
  }
}
