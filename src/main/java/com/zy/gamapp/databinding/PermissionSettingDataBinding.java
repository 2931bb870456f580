/*
 * Typed handle on the activity_permission_setting layout. Its fields expose eight setting rows,
 * each a RelativeLayout with a Tv and a Btn TextView. Four of those rows also have a DesTv
 * TextView. There are six MobileBtn TextViews, and the binding of an included toolbar. Fields are
 * declared alphabetically, and the protected constructor takes them positionally in that same
 * order. The static inflate and bind overloads all go through inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_permission_setting.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for activity_permission_setting.
 */
public abstract class PermissionSettingDataBinding extends ViewDataBinding {
  /**
   * Battery row: a Btn TextView, an Rl RelativeLayout and a Tv TextView. The float, install,
   * location, notify, phone, storage and white rows use the same three suffixes.
   */
  @NonNull
  public final android.widget.TextView batterySettingBtn;

  @NonNull
  public final android.widget.RelativeLayout batterySettingRl;

  @NonNull
  public final android.widget.TextView batterySettingTv;

  @NonNull
  public final android.widget.TextView floatSettingBtn;

  @NonNull
  public final android.widget.RelativeLayout floatSettingRl;

  @NonNull
  public final android.widget.TextView floatSettingTv;

  /**
   * One of six MobileBtn TextViews. Alphabetical ordering places them among the row fields instead
   * of together.
   */
  @NonNull
  public final android.widget.TextView huaweiMobileBtn;

  @NonNull
  public final android.widget.TextView installSettingBtn;

  /**
   * Only the install, location, phone and storage rows have a DesTv view.
   */
  @NonNull
  public final android.widget.TextView installSettingDesTv;

  @NonNull
  public final android.widget.RelativeLayout installSettingRl;

  @NonNull
  public final android.widget.TextView installSettingTv;

  @NonNull
  public final android.widget.TextView locationSettingBtn;

  @NonNull
  public final android.widget.TextView locationSettingDesTv;

  @NonNull
  public final android.widget.RelativeLayout locationSettingRl;

  @NonNull
  public final android.widget.TextView locationSettingTv;

  @NonNull
  public final android.widget.TextView meizuMobileBtn;

  @NonNull
  public final android.widget.TextView notifySettingBtn;

  @NonNull
  public final android.widget.RelativeLayout notifySettingRl;

  @NonNull
  public final android.widget.TextView notifySettingTv;

  @NonNull
  public final android.widget.TextView oppoMobileBtn;

  @NonNull
  public final android.widget.TextView otherMobileBtn;

  @NonNull
  public final android.widget.TextView phoneSettingBtn;

  @NonNull
  public final android.widget.TextView phoneSettingDesTv;

  @NonNull
  public final android.widget.RelativeLayout phoneSettingRl;

  @NonNull
  public final android.widget.TextView phoneSettingTv;

  @NonNull
  public final android.widget.TextView storageSettingBtn;

  @NonNull
  public final android.widget.TextView storageSettingDesTv;

  @NonNull
  public final android.widget.RelativeLayout storageSettingRl;

  @NonNull
  public final android.widget.TextView storageSettingTv;

  /**
   * The nested binding of the included tool_bar layout, not a view. The toolbar's views come from
   * its own fields.
   */
  @NonNull
  public final com.zy.gamapp.databinding.ToolBarBinding toolBar;

  @NonNull
  public final android.widget.TextView vivoMobileBtn;

  @NonNull
  public final android.widget.TextView whiteSettingBtn;

  @NonNull
  public final android.widget.RelativeLayout whiteSettingRl;

  @NonNull
  public final android.widget.TextView whiteSettingTv;

  @NonNull
  public final android.widget.TextView xiaomiMobileBtn;

  /**
   * Takes thirty-five arguments: thirty-four views plus the toolbar binding, all in alphabetical
   * field order. Most are TextViews, so swapping two at the call site compiles and silently wires
   * the wrong view.
   */
  protected PermissionSettingDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView batterySettingBtn,
      android.widget.RelativeLayout batterySettingRl,
      android.widget.TextView batterySettingTv,
      android.widget.TextView floatSettingBtn,
      android.widget.RelativeLayout floatSettingRl,
      android.widget.TextView floatSettingTv,
      android.widget.TextView huaweiMobileBtn,
      android.widget.TextView installSettingBtn,
      android.widget.TextView installSettingDesTv,
      android.widget.RelativeLayout installSettingRl,
      android.widget.TextView installSettingTv,
      android.widget.TextView locationSettingBtn,
      android.widget.TextView locationSettingDesTv,
      android.widget.RelativeLayout locationSettingRl,
      android.widget.TextView locationSettingTv,
      android.widget.TextView meizuMobileBtn,
      android.widget.TextView notifySettingBtn,
      android.widget.RelativeLayout notifySettingRl,
      android.widget.TextView notifySettingTv,
      android.widget.TextView oppoMobileBtn,
      android.widget.TextView otherMobileBtn,
      android.widget.TextView phoneSettingBtn,
      android.widget.TextView phoneSettingDesTv,
      android.widget.RelativeLayout phoneSettingRl,
      android.widget.TextView phoneSettingTv,
      android.widget.TextView storageSettingBtn,
      android.widget.TextView storageSettingDesTv,
      android.widget.RelativeLayout storageSettingRl,
      android.widget.TextView storageSettingTv,
      com.zy.gamapp.databinding.ToolBarBinding toolBar,
      android.widget.TextView vivoMobileBtn,
      android.widget.TextView whiteSettingBtn,
      android.widget.RelativeLayout whiteSettingRl,
      android.widget.TextView whiteSettingTv,
      android.widget.TextView xiaomiMobileBtn) {
    // _localFieldCount is the number of observed fields the subclass tracks; the concrete binding
    // passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.batterySettingBtn = batterySettingBtn;
    this.batterySettingRl = batterySettingRl;
    this.batterySettingTv = batterySettingTv;
    this.floatSettingBtn = floatSettingBtn;
    this.floatSettingRl = floatSettingRl;
    this.floatSettingTv = floatSettingTv;
    this.huaweiMobileBtn = huaweiMobileBtn;
    this.installSettingBtn = installSettingBtn;
    this.installSettingDesTv = installSettingDesTv;
    this.installSettingRl = installSettingRl;
    this.installSettingTv = installSettingTv;
    this.locationSettingBtn = locationSettingBtn;
    this.locationSettingDesTv = locationSettingDesTv;
    this.locationSettingRl = locationSettingRl;
    this.locationSettingTv = locationSettingTv;
    this.meizuMobileBtn = meizuMobileBtn;
    this.notifySettingBtn = notifySettingBtn;
    this.notifySettingRl = notifySettingRl;
    this.notifySettingTv = notifySettingTv;
    this.oppoMobileBtn = oppoMobileBtn;
    this.otherMobileBtn = otherMobileBtn;
    this.phoneSettingBtn = phoneSettingBtn;
    this.phoneSettingDesTv = phoneSettingDesTv;
    this.phoneSettingRl = phoneSettingRl;
    this.phoneSettingTv = phoneSettingTv;
    this.storageSettingBtn = storageSettingBtn;
    this.storageSettingDesTv = storageSettingDesTv;
    this.storageSettingRl = storageSettingRl;
    this.storageSettingTv = storageSettingTv;
    // Kept like a view field; the concrete subclass links it as a contained binding and drives its
    // rebinding.
    this.toolBar = toolBar;
    this.vivoMobileBtn = vivoMobileBtn;
    this.whiteSettingBtn = whiteSettingBtn;
    this.whiteSettingRl = whiteSettingRl;
    this.whiteSettingTv = whiteSettingTv;
    this.xiaomiMobileBtn = xiaomiMobileBtn;
  }

  @NonNull
  public static PermissionSettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionSettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_permission_setting under root and casts the result; attachToRoot decides
    // whether the tree is added to root.
    return (PermissionSettingDataBinding)inflateInternal(inflater, R.layout.activity_permission_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionSettingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionSettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so nothing is attached and the layout root's XML layout params are dropped.
    return (PermissionSettingDataBinding)inflateInternal(inflater, R.layout.activity_permission_setting, null, false, component);
  }

  public static PermissionSettingDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionSettingDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view already inflated from this layout instead of inflating again.
    return (PermissionSettingDataBinding)bind(component, view, R.layout.activity_permission_setting);
  }
}
