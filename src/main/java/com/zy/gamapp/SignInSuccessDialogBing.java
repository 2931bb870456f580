/*
 * Holds final references to ten views of dialog_sign_in_success. These are ImageViews for close,
 * title and reward icon; TextViews for congratulations, reward name, sign day, extra text and a
 * task button; and two LinearLayouts, singleView and listView. Static inflate and bind methods
 * work over R.layout.dialog_sign_in_success. Every method ends in inflateInternal or the base bind
 * and casts the result to this class. DataBindingUtil.getDefaultComponent() is used when no
 * component is given.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for dialog_sign_in_success.
 */
public abstract class SignInSuccessDialogBing extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView congratulationsTv;

  @NonNull
  public final android.widget.TextView extTv;

  /**
   * A LinearLayout, not a list widget, so only LinearLayout and ViewGroup methods apply to it.
   */
  @NonNull
  public final android.widget.LinearLayout listView;

  @NonNull
  public final android.widget.ImageView rewardIconIv;

  @NonNull
  public final android.widget.TextView rewardNameTv;

  @NonNull
  public final android.widget.TextView signDayTv;

  /**
   * Also a LinearLayout, held in a different slot from listView.
   */
  @NonNull
  public final android.widget.LinearLayout singleView;

  /**
   * A TextView, so a click listener is set on it as on any View.
   */
  @NonNull
  public final android.widget.TextView taskBtn;

  @NonNull
  public final android.widget.ImageView titleIv;

  /**
   * Stores the ten views the subclass found. The base class keeps _localFieldCount.
   */
  protected SignInSuccessDialogBing(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeIv,
      android.widget.TextView congratulationsTv,
      android.widget.TextView extTv,
      android.widget.LinearLayout listView,
      android.widget.ImageView rewardIconIv,
      android.widget.TextView rewardNameTv,
      android.widget.TextView signDayTv,
      android.widget.LinearLayout singleView,
      android.widget.TextView taskBtn,
      android.widget.ImageView titleIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.congratulationsTv = congratulationsTv;
    this.extTv = extTv;
    this.listView = listView;
    this.rewardIconIv = rewardIconIv;
    this.rewardNameTv = rewardNameTv;
    this.signDayTv = signDayTv;
    this.singleView = singleView;
    this.taskBtn = taskBtn;
    this.titleIv = titleIv;
  }

  @NonNull
  public static SignInSuccessDialogBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so the cast lives in one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInSuccessDialogBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params. The cast throws ClassCastException on a binding of another class.
    return (SignInSuccessDialogBing)inflateInternal(inflater, R.layout.dialog_sign_in_success, root, attachToRoot, component);
  }

  @NonNull
  public static SignInSuccessDialogBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInSuccessDialogBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the dialog root gets no container layout params.
    return (SignInSuccessDialogBing)inflateInternal(inflater, R.layout.dialog_sign_in_success, null, false, component);
  }

  public static SignInSuccessDialogBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInSuccessDialogBing bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_sign_in_success tree, or the cast can fail.
    return (SignInSuccessDialogBing)bind(component, view, R.layout.dialog_sign_in_success);
  }
}
