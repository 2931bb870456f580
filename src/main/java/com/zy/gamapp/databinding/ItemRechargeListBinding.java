/*
 * Declares the data-binding holder for item_recharge_list: four final views, three text views and
 * the RelativeLayout rlBg. The static factories fall back to the default binding component when
 * none is given and pass R.layout.item_recharge_list to ViewDataBinding. ViewDataBinding builds
 * the concrete binding registered for that layout, which fills these fields through the protected
 * constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for item_recharge_list.
 */
public abstract class ItemRechargeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftDiamondsTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout rlBg;

  protected ItemRechargeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftDiamondsTv,
      TextView numberTv,
      TextView priceTv,
      RelativeLayout rlBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftDiamondsTv = giftDiamondsTv;
    this.numberTv = numberTv;
    this.priceTv = priceTv;
    this.rlBg = rlBg;
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns the app-wide component if one was set,
    // otherwise null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemRechargeListBinding)inflateInternal(inflater, R.layout.item_recharge_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller decides later where the root goes.
    return (ItemRechargeListBinding)inflateInternal(inflater, R.layout.item_recharge_list, null, false, component);
  }

  public static ItemRechargeListBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bindings made either way share
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRechargeListBinding)bind(component, view, R.layout.item_recharge_list);
  }
}
