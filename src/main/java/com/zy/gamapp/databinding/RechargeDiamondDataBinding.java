/*
 * Declares the view holder for the diamond recharge screen: final public fields for each captured
 * view plus the included tool bar's own binding, all set once by the constructor. The static
 * inflate and bind methods resolve to activity_recharge_diamond through the library's
 * inflateInternal or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of the deprecated variants that
 * take a component.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.R;
import com.zy.gamapp.widgets.BannerView;

/**
 * Abstract: a concrete subclass finds the views and runs the binding pass, while callers use only
 * these fields and the factory methods.
 */
public abstract class RechargeDiamondDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TextView diamondBalancePre;

  @NonNull
  public final TextView diamondBalanceTv;

  @NonNull
  public final TextView diamondProps;

  @NonNull
  public final TextView diamondPropsTv;

  @NonNull
  public final ImageView faqIv;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final LinearLayout llVoucher;

  @NonNull
  public final ImageView lotteryIv;

  @NonNull
  public final CheckBox neverRemindCb;

  @NonNull
  public final TextView rechargeBtn;

  @NonNull
  public final RecyclerView rechargeListRv;

  @NonNull
  public final RecyclerView rechargeTypeRcv;

  @NonNull
  public final ConstraintLayout rlMoneyBg;

  @NonNull
  public final TextView textView;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout rather than a
   * View; the tool bar's views are reached through that binding's own fields.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final TextView tvDiscountsInfo;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVoucherTime;

  /**
   * Takes the views in a fixed order that the subclass must match argument for argument;
   * _localFieldCount tells the base class how many observable objects the subclass tracks.
   */
  public RechargeDiamondDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, BannerView bannerView, TextView diamondBalancePre,
      TextView diamondBalanceTv, TextView diamondProps, TextView diamondPropsTv, ImageView faqIv,
      ImageView ivVoucher, LinearLayout linearLayout1, RelativeLayout linearLayout2,
      LinearLayout llVoucher, ImageView lotteryIv, CheckBox neverRemindCb, TextView rechargeBtn,
      RecyclerView rechargeListRv, RecyclerView rechargeTypeRcv, ConstraintLayout rlMoneyBg,
      TextView textView, ToolBarBinding toolBar, TextView tvDiscountsInfo, TextView tvVoucherName,
      TextView tvVoucherTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.bannerView = bannerView;
    this.diamondBalancePre = diamondBalancePre;
    this.diamondBalanceTv = diamondBalanceTv;
    this.diamondProps = diamondProps;
    this.diamondPropsTv = diamondPropsTv;
    this.faqIv = faqIv;
    this.ivVoucher = ivVoucher;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.llVoucher = llVoucher;
    this.lotteryIv = lotteryIv;
    this.neverRemindCb = neverRemindCb;
    this.rechargeBtn = rechargeBtn;
    this.rechargeListRv = rechargeListRv;
    this.rechargeTypeRcv = rechargeTypeRcv;
    this.rlMoneyBg = rlMoneyBg;
    this.textView = textView;
    this.toolBar = toolBar;
    this.tvDiscountsInfo = tvDiscountsInfo;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherTime = tvVoucherTime;
  }

  @NonNull
  public static RechargeDiamondDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and, when attachToRoot is true, attaches the result there, as a plain
    // LayoutInflater call would.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeDiamondDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_recharge_diamond, using the default component.
   */
  public static RechargeDiamondDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeDiamondDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here, and the layout id is fixed to activity_recharge_diamond.
    return ViewDataBinding.<RechargeDiamondDataBinding>inflateInternal(inflater, R.layout.activity_recharge_diamond, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RechargeDiamondDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RechargeDiamondDataBinding>inflateInternal(inflater, R.layout.activity_recharge_diamond, null, false, component);
  }

  @Deprecated
  public static RechargeDiamondDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // activity_recharge_diamond.
    return (RechargeDiamondDataBinding)bind(component, view, R.layout.activity_recharge_diamond);
  }
}
