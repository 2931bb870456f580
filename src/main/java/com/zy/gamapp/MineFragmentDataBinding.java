/*
 * Declares the typed view handles for the fragment_mine layout and the static entry points that
 * inflate or bind that layout into a binding. Each public final field holds one view, set once by
 * the constructor from arguments that MineFragmentDataBindingImpl casts out of its binding array,
 * so the fields stay fixed for the binding's lifetime. The non-deprecated inflate and bind methods
 * fill in DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads call the library's inflateInternal or bind with R.layout.fragment_mine. The result is
 * returned typed as this abstract class.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;
import com.zy.gamapp.widgets.BannerView;
import com.zy.gamapp.widgets.CustomCommonTabLayout;
import com.zy.gamapp.widgets.MineItemView;

public abstract class MineFragmentDataBinding extends ViewDataBinding {
  /**
   * Filled from slot 52 of the array built in MineFragmentDataBindingImpl, the slot that
   * R.id.banner maps to.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final TextView buyVipBtn;

  @NonNull
  public final TextView charmTv;

  @NonNull
  public final ConstraintLayout clEntrance2;

  @NonNull
  public final ConstraintLayout clNewUserSign;

  @NonNull
  public final TextView editPersonalInformation;

  @NonNull
  public final TextView familyItem;

  @NonNull
  public final ConstraintLayout femaleLl;

  @NonNull
  public final ImageView firstCharge;

  @NonNull
  public final LinearLayout friendLayout;

  @NonNull
  public final TextView friendNumber;

  /**
   * An AvatarPanel, bound from slot 1, which R.id.head_img maps to.
   */
  @NonNull
  public final AvatarPanel headImg;

  @NonNull
  public final LinearLayout iLikeLayout;

  @NonNull
  public final ImageView imageView3;

  /**
   * A Material ShapeableImageView rather than a plain ImageView, bound from slot 43.
   */
  @NonNull
  public final ShapeableImageView imageView5;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final MineItemView itemAuthenticate;

  @NonNull
  public final MineItemView itemBindInviteApply;

  @NonNull
  public final MineItemView itemBindInviteCode;

  @NonNull
  public final ConstraintLayout itemDressUp;

  @NonNull
  public final MineItemView itemGiftWall;

  @NonNull
  public final MineItemView itemGoddess;

  @NonNull
  public final MineItemView itemGuard;

  @NonNull
  public final MineItemView itemHelper;

  @NonNull
  public final MineItemView itemMedalWall;

  @NonNull
  public final MineItemView itemMyActivity;

  @NonNull
  public final MineItemView itemRecorder;

  @NonNull
  public final MineItemView itemSetting;

  @NonNull
  public final ConstraintLayout itemTask;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDressIcon;

  @NonNull
  public final ImageView ivDrillIcon;

  /**
   * Typed as a TextView, not an ImageView, although its name shares the iv prefix of the icons
   * beside it; bound from slot 38.
   */
  @NonNull
  public final TextView ivDrillLabel;

  @NonNull
  public final ImageView ivNickState;

  @NonNull
  public final ImageView ivNobleIcon;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout llDrillEntrance;

  @NonNull
  public final ConstraintLayout llPrivilegeEntrance;

  @NonNull
  public final ConstraintLayout medalWallLl;

  @NonNull
  public final TextView medalWallTv;

  @NonNull
  public final TextView myIncomeTv;

  @NonNull
  public final TextView myLikedNumber;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View newTaskTip;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final TextView richTv;

  @NonNull
  public final TextView signBtn;

  @NonNull
  public final ConstraintLayout signLayout;

  @NonNull
  public final RecyclerView signRcv;

  /**
   * A NestedScrollView and the layout's root: the Impl fills it from slot 0 and clears its tag
   * after mapping.
   */
  @NonNull
  public final NestedScrollView smartRefreshLayout;

  @NonNull
  public final CustomCommonTabLayout tabLayout;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView userId;

  /**
   * A TextView despite the generic name; it is the view with R.id.view, slot 10.
   */
  @NonNull
  public final TextView view;

  @NonNull
  public final TextView vipRewardDesTv;

  @NonNull
  public final TextView vipRewardNumTv;

  @NonNull
  public final TextView vipSignBtn;

  @NonNull
  public final ImageView vipSignIcon;

  @NonNull
  public final ImageView vipSignTipIv;

  @NonNull
  public final LinearLayout whoLikeMeLayout;

  @NonNull
  public final TextView whoLikeMeNumber;

  @NonNull
  public final LinearLayout whoLookedMeLayout;

  @NonNull
  public final TextView whoLookedMeNumber;

  /**
   * Stores each view argument in the field of the same name. The caller must pass views in exactly
   * this parameter order, because swapping two arguments of the same type, such as two of the many
   * TextViews, would still compile. _localFieldCount goes to ViewDataBinding and sets how many
   * observable fields the binding tracks; MineFragmentDataBindingImpl passes 0.
   */
  public MineFragmentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner, TextView buyVipBtn, TextView charmTv, ConstraintLayout clEntrance2,
      ConstraintLayout clNewUserSign, TextView editPersonalInformation, TextView familyItem,
      ConstraintLayout femaleLl, ImageView firstCharge, LinearLayout friendLayout,
      TextView friendNumber, AvatarPanel headImg, LinearLayout iLikeLayout, ImageView imageView3,
      ShapeableImageView imageView5, TextView inviteTv, MineItemView itemAuthenticate,
      MineItemView itemBindInviteApply, MineItemView itemBindInviteCode,
      ConstraintLayout itemDressUp, MineItemView itemGiftWall, MineItemView itemGoddess,
      MineItemView itemGuard, MineItemView itemHelper, MineItemView itemMedalWall,
      MineItemView itemMyActivity, MineItemView itemRecorder, MineItemView itemSetting,
      ConstraintLayout itemTask, ImageView ivCopy, ImageView ivDressIcon, ImageView ivDrillIcon,
      TextView ivDrillLabel, ImageView ivNickState, ImageView ivNobleIcon, ImageView ivTaskIcon,
      ImageView ivVip, ConstraintLayout llDrillEntrance, ConstraintLayout llPrivilegeEntrance,
      ConstraintLayout medalWallLl, TextView medalWallTv, TextView myIncomeTv,
      TextView myLikedNumber, View newTaskTip, TextView nicknameTv, TextView rechargeTv,
      TextView richTv, TextView signBtn, ConstraintLayout signLayout, RecyclerView signRcv,
      NestedScrollView smartRefreshLayout, CustomCommonTabLayout tabLayout, TextView tvTask,
      TextView userId, TextView view, TextView vipRewardDesTv, TextView vipRewardNumTv,
      TextView vipSignBtn, ImageView vipSignIcon, ImageView vipSignTipIv,
      LinearLayout whoLikeMeLayout, TextView whoLikeMeNumber, LinearLayout whoLookedMeLayout,
      TextView whoLookedMeNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.buyVipBtn = buyVipBtn;
    this.charmTv = charmTv;
    this.clEntrance2 = clEntrance2;
    this.clNewUserSign = clNewUserSign;
    this.editPersonalInformation = editPersonalInformation;
    this.familyItem = familyItem;
    this.femaleLl = femaleLl;
    this.firstCharge = firstCharge;
    this.friendLayout = friendLayout;
    this.friendNumber = friendNumber;
    this.headImg = headImg;
    this.iLikeLayout = iLikeLayout;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.inviteTv = inviteTv;
    this.itemAuthenticate = itemAuthenticate;
    this.itemBindInviteApply = itemBindInviteApply;
    this.itemBindInviteCode = itemBindInviteCode;
    this.itemDressUp = itemDressUp;
    this.itemGiftWall = itemGiftWall;
    this.itemGoddess = itemGoddess;
    this.itemGuard = itemGuard;
    this.itemHelper = itemHelper;
    this.itemMedalWall = itemMedalWall;
    this.itemMyActivity = itemMyActivity;
    this.itemRecorder = itemRecorder;
    this.itemSetting = itemSetting;
    this.itemTask = itemTask;
    this.ivCopy = ivCopy;
    this.ivDressIcon = ivDressIcon;
    this.ivDrillIcon = ivDrillIcon;
    this.ivDrillLabel = ivDrillLabel;
    this.ivNickState = ivNickState;
    this.ivNobleIcon = ivNobleIcon;
    this.ivTaskIcon = ivTaskIcon;
    this.ivVip = ivVip;
    this.llDrillEntrance = llDrillEntrance;
    this.llPrivilegeEntrance = llPrivilegeEntrance;
    this.medalWallLl = medalWallLl;
    this.medalWallTv = medalWallTv;
    this.myIncomeTv = myIncomeTv;
    this.myLikedNumber = myLikedNumber;
    this.newTaskTip = newTaskTip;
    this.nicknameTv = nicknameTv;
    this.rechargeTv = rechargeTv;
    this.richTv = richTv;
    this.signBtn = signBtn;
    this.signLayout = signLayout;
    this.signRcv = signRcv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvTask = tvTask;
    this.userId = userId;
    this.view = view;
    this.vipRewardDesTv = vipRewardDesTv;
    this.vipRewardNumTv = vipRewardNumTv;
    this.vipSignBtn = vipSignBtn;
    this.vipSignIcon = vipSignIcon;
    this.vipSignTipIv = vipSignTipIv;
    this.whoLikeMeLayout = whoLikeMeLayout;
    this.whoLikeMeNumber = whoLikeMeNumber;
    this.whoLookedMeLayout = whoLookedMeLayout;
    this.whoLookedMeNumber = whoLookedMeNumber;
  }

  /**
   * Uses the default DataBindingComponent set through DataBindingUtil.setDefaultComponent, which
   * can be null, then delegates to the four-argument overload. With attachToRoot false, root only
   * supplies layout params, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static MineFragmentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not applied until the view is added somewhere.
   */
  @NonNull
  public static MineFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from fragment_mine and uses the default component; the
   * library's generic result is cast to this type.
   */
  public static MineFragmentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path in this class ends here or in the next overload, and both pass
   * R.layout.fragment_mine to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static MineFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, but with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static MineFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Both bind overloads end here: this delegates to ViewDataBinding.bind with the layout id and
   * casts the result.
   */
  @Deprecated
  public static MineFragmentDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineFragmentDataBinding)bind(component, view, R.layout.fragment_mine);
  }
}
