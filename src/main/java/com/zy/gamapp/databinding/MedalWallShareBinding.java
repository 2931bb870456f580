/*
 * Gives typed access to 21 views of the dialog_medalwall_share layout: a ShapeableImageView from
 * Material Components, four ImageViews, eleven TextViews, four LinearLayouts and a
 * ConstraintLayout. The constructor only stores what it is given, in parameter order, which is
 * alphabetical by field name, so whoever builds it must pass the views in exactly that order. All
 * inflate and bind overloads route to ViewDataBinding with this single layout id.
 * DataBindingUtil's default component is used unless a caller passes one to a deprecated overload.
 * Some names do not match their types, so check a field's type before calling view-specific
 * methods on it.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zy.gamapp.R;

public abstract class MedalWallShareBinding extends ViewDataBinding {
  /**
   * Material's ShapeableImageView, so its corner and shape settings apply here as well as the
   * plain ImageView methods.
   */
  @NonNull
  public final ShapeableImageView bgPoster;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final ConstraintLayout layoutCapture;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Despite the tv prefix this is an ImageView, so TextView methods such as setText do not apply
   * to it.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvFirstGet;

  @NonNull
  public final TextView tvGalleryMotto;

  @NonNull
  public final TextView tvGlobalSeq;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvMedalNum;

  @NonNull
  public final TextView tvName;

  /**
   * tvSave, tvShareDynamic and tvShareFamily are LinearLayouts, not TextViews, so any text they
   * show sits in child views without fields here.
   */
  @NonNull
  public final LinearLayout tvSave;

  @NonNull
  public final LinearLayout tvShareDynamic;

  @NonNull
  public final LinearLayout tvShareFamily;

  @NonNull
  public final TextView tvValue;

  /**
   * Twenty-one views arrive in alphabetical field order, and each is assigned with no check, so a
   * swapped argument silently lands in the wrong field.
   */
  public MedalWallShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bgPoster, ImageView ivHead, ImageView ivMedal, ImageView ivPoster,
      LinearLayout layoutActions, ConstraintLayout layoutCapture, TextView text1, TextView text2,
      TextView text3, ImageView tvClose, TextView tvFirstGet, TextView tvGalleryMotto,
      TextView tvGlobalSeq, TextView tvLevel, TextView tvLevelName, TextView tvMedalNum,
      TextView tvName, LinearLayout tvSave, LinearLayout tvShareDynamic,
      LinearLayout tvShareFamily, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgPoster = bgPoster;
    this.ivHead = ivHead;
    this.ivMedal = ivMedal;
    this.ivPoster = ivPoster;
    this.layoutActions = layoutActions;
    this.layoutCapture = layoutCapture;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tvClose = tvClose;
    this.tvFirstGet = tvFirstGet;
    this.tvGalleryMotto = tvGalleryMotto;
    this.tvGlobalSeq = tvGlobalSeq;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvMedalNum = tvMedalNum;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvShareDynamic = tvShareDynamic;
    this.tvShareFamily = tvShareFamily;
    this.tvValue = tvValue;
  }

  @NonNull
  public static MedalWallShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component, then defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalWallShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<MedalWallShareBinding>inflateInternal(inflater, R.layout.dialog_medalwall_share, root, attachToRoot, component);
  }

  @NonNull
  public static MedalWallShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalWallShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other overloads, so every path produces a binding for
    // dialog_medalwall_share.
    return ViewDataBinding.<MedalWallShareBinding>inflateInternal(inflater, R.layout.dialog_medalwall_share, null, false, component);
  }

  public static MedalWallShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalWallShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_medalwall_share, since the binding
    // is resolved by that layout id.
    return (MedalWallShareBinding)bind(component, view, R.layout.dialog_medalwall_share);
  }
}
