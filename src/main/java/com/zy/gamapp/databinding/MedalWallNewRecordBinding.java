/*
 * Exposes typed references to nine views of the dialog_medal_wall_new_record layout: a Banner from
 * com.zy.banner, four ImageViews, a ConstraintLayout and three TextViews. Construction only stores
 * the views a subclass hands in, so the argument order decides which view lands in which field.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id. The undeprecated overloads supply DataBindingUtil's default component, and the
 * deprecated ones accept one from the caller.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.banner.Banner;
import com.zy.gamapp.R;

public abstract class MedalWallNewRecordBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHonor;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvClaimText;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMedalName;

  /**
   * Parameters are in alphabetical name order, not layout order, and MedalWallNewRecordBindingImpl
   * passes its mapped slots to match that order.
   */
  public MedalWallNewRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView imageLeft, ImageView imageRight, ImageView ivClose,
      ImageView ivHonor, ConstraintLayout layout, TextView tvClaimText, TextView tvDescribe,
      TextView tvMedalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.ivClose = ivClose;
    this.ivHonor = ivHonor;
    // layout is an inner ConstraintLayout, not the root; the root is a LinearLayout that this
    // class does not expose.
    this.layout = layout;
    this.tvClaimText = tvClaimText;
    this.tvDescribe = tvDescribe;
    this.tvMedalName = tvMedalName;
  }

  @NonNull
  public static MedalWallNewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component before delegating to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalWallNewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true,
    // the new view is also added to root.
    return ViewDataBinding.<MedalWallNewRecordBinding>inflateInternal(inflater, R.layout.dialog_medal_wall_new_record, root, attachToRoot, component);
  }

  @NonNull
  public static MedalWallNewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalWallNewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view detached, so the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<MedalWallNewRecordBinding>inflateInternal(inflater, R.layout.dialog_medal_wall_new_record, null, false, component);
  }

  public static MedalWallNewRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalWallNewRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_medal_wall_new_record, since the binding
    // is looked up by that layout id.
    return (MedalWallNewRecordBinding)bind(component, view, R.layout.dialog_medal_wall_new_record);
  }
}
