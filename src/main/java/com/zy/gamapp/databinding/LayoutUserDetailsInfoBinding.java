/*
 * Exposes each view with an id in the layout_user_details_info layout as a final field, plus a
 * nested binding for the family-level component, so callers reach views without findViewById. The
 * class is abstract. Its static bind and inflate methods pass the layout resource id to the data
 * binding library, which builds the concrete subclass and returns it cast to this type. Overloads
 * without a component argument forward to the ones that take one, passing DataBindingUtil's
 * default component. The subclass fills every field through the single constructor, and the
 * references never change after that.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.R;

/**
 * Each field is final and assigned once in the constructor, so an instance stays tied to the one
 * view tree it was built from. To get views for a different tree, inflate again or call bind on
 * that tree's root.
 */
public abstract class LayoutUserDetailsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView beCoupleIv;

  @NonNull
  public final ConstraintLayout charmLevelLl;

  @NonNull
  public final TextView charmLevelTv;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ImageView coupleIv;

  @NonNull
  public final TextView coupleLevelTv;

  @NonNull
  public final RelativeLayout coupleRl;

  @NonNull
  public final ShapeableImageView familyAvatarDecorate;

  @NonNull
  public final LinearLayoutCompat familyContainer;

  @NonNull
  public final AppCompatTextView familyLabel;

  @NonNull
  public final ConstraintLayout fansNumLl;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout giftWallLl;

  @NonNull
  public final TextView giftWallTitle;

  @NonNull
  public final RadiusTextView goLiveRoomBtn;

  @NonNull
  public final RadiusTextView goVoiceRoomBtn;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so a whole set of views is shown or hidden in one call.
   */
  @NonNull
  public final Group groupDynamic;

  @NonNull
  public final ConstraintLayout guardLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDrillSmallIcon;

  @NonNull
  public final ImageView ivFamilyBg;

  @NonNull
  public final ImageView ivGuardHead;

  @NonNull
  public final ImageView ivGuardTag;

  @NonNull
  public final ImageView ivMadel;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivStealth;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVoiceCover;

  @NonNull
  public final TextView ivVoiceRoomName;

  /**
   * Holds the binding of the family-level component, not a single view, so that component's own
   * views are reached through this object.
   */
  @NonNull
  public final ComponentFamilyLevelBinding level;

  @NonNull
  public final View line1;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  /**
   * Another Group whose visibility setting applies to all the views it references.
   */
  @NonNull
  public final Group liveGroup;

  @NonNull
  public final TextView liveLevelTv;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final ConstraintLayout lvLl;

  @NonNull
  public final ConstraintLayout medalWallLl;

  @NonNull
  public final TextView onlineStateTv;

  @NonNull
  public final RecyclerView rcvDynamic;

  @NonNull
  public final ConstraintLayout richLevelLl;

  @NonNull
  public final TextView richLevelTv;

  @NonNull
  public final ImageView targetUserHeadIv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDynamicNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvGiftWallNum;

  @NonNull
  public final TextView tvMedalWall;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView verifyTipTv;

  @NonNull
  public final RadiusTextView view2;

  @NonNull
  public final RadiusTextView view3;

  /**
   * A Group like liveGroup: one visibility change reaches every view it references.
   */
  @NonNull
  public final Group voiceGroup;

  /**
   * An SVGA player view from the svgaplayer library rather than a plain ImageView, so it can play
   * SVGA animations.
   */
  @NonNull
  public final SVGAImageView voiceSvga;

  /**
   * Parameters come in alphabetical field order, not layout order, and each is stored in the field
   * of the same name. _localFieldCount tells the base class how many observable fields to track,
   * and the subclass shown passes 0.
   */
  public LayoutUserDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, ImageView beCoupleIv, ConstraintLayout charmLevelLl,
      TextView charmLevelTv, AppCompatTextView content, ImageView coupleIv, TextView coupleLevelTv,
      RelativeLayout coupleRl, ShapeableImageView familyAvatarDecorate,
      LinearLayoutCompat familyContainer, AppCompatTextView familyLabel,
      ConstraintLayout fansNumLl, FrameLayout frameLayout, ConstraintLayout giftWallLl,
      TextView giftWallTitle, RadiusTextView goLiveRoomBtn, RadiusTextView goVoiceRoomBtn,
      Group groupDynamic, ConstraintLayout guardLayout, ImageView imageView2, ImageView ivArrow,
      ImageView ivDrillSmallIcon, ImageView ivFamilyBg, ImageView ivGuardHead,
      ImageView ivGuardTag, ImageView ivMadel, ImageView ivMedal, ImageView ivStealth,
      ImageView ivVip, ImageView ivVoiceCover, TextView ivVoiceRoomName,
      ComponentFamilyLevelBinding level, View line1, View line7, View line8, Group liveGroup,
      TextView liveLevelTv, LinearLayout llDynamic, ConstraintLayout lvLl,
      ConstraintLayout medalWallLl, TextView onlineStateTv, RecyclerView rcvDynamic,
      ConstraintLayout richLevelLl, TextView richLevelTv, ImageView targetUserHeadIv,
      TextView text1, TextView text2, TextView text3, TextView textView2, AppCompatTextView title,
      TextView tvAddress, TextView tvCopy, TextView tvDynamicNum, TextView tvFansNum,
      TextView tvGiftWallNum, TextView tvMedalWall, TextView tvOfficial, TextView userId,
      TextView userName, TextView verifyTipTv, RadiusTextView view2, RadiusTextView view3,
      Group voiceGroup, SVGAImageView voiceSvga) {
    // The base constructor must run first; it records the root view and the binding component that
    // later rebinds use.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.beCoupleIv = beCoupleIv;
    this.charmLevelLl = charmLevelLl;
    this.charmLevelTv = charmLevelTv;
    this.content = content;
    this.coupleIv = coupleIv;
    this.coupleLevelTv = coupleLevelTv;
    this.coupleRl = coupleRl;
    this.familyAvatarDecorate = familyAvatarDecorate;
    this.familyContainer = familyContainer;
    this.familyLabel = familyLabel;
    this.fansNumLl = fansNumLl;
    this.frameLayout = frameLayout;
    this.giftWallLl = giftWallLl;
    this.giftWallTitle = giftWallTitle;
    this.goLiveRoomBtn = goLiveRoomBtn;
    this.goVoiceRoomBtn = goVoiceRoomBtn;
    this.groupDynamic = groupDynamic;
    this.guardLayout = guardLayout;
    this.imageView2 = imageView2;
    this.ivArrow = ivArrow;
    this.ivDrillSmallIcon = ivDrillSmallIcon;
    this.ivFamilyBg = ivFamilyBg;
    this.ivGuardHead = ivGuardHead;
    this.ivGuardTag = ivGuardTag;
    this.ivMadel = ivMadel;
    this.ivMedal = ivMedal;
    this.ivStealth = ivStealth;
    this.ivVip = ivVip;
    this.ivVoiceCover = ivVoiceCover;
    this.ivVoiceRoomName = ivVoiceRoomName;
    this.level = level;
    this.line1 = line1;
    this.line7 = line7;
    this.line8 = line8;
    this.liveGroup = liveGroup;
    this.liveLevelTv = liveLevelTv;
    this.llDynamic = llDynamic;
    this.lvLl = lvLl;
    this.medalWallLl = medalWallLl;
    this.onlineStateTv = onlineStateTv;
    this.rcvDynamic = rcvDynamic;
    this.richLevelLl = richLevelLl;
    this.richLevelTv = richLevelTv;
    this.targetUserHeadIv = targetUserHeadIv;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textView2 = textView2;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvDynamicNum = tvDynamicNum;
    this.tvFansNum = tvFansNum;
    this.tvGiftWallNum = tvGiftWallNum;
    this.tvMedalWall = tvMedalWall;
    this.tvOfficial = tvOfficial;
    this.userId = userId;
    this.userName = userName;
    this.verifyTipTv = verifyTipTv;
    this.view2 = view2;
    this.view3 = view3;
    this.voiceGroup = voiceGroup;
    this.voiceSvga = voiceSvga;
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one, using the default
   * binding component.
   */
  public static LayoutUserDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a new layout_user_details_info tree. With attachToRoot false, the parent only
   * supplies layout params; with true, the new tree is added to it.
   */
  @NonNull
  public static LayoutUserDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserDetailsInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the data binding library for the binding registered for this layout id. The result is
    // cast, so the view must be the root of a layout_user_details_info tree.
    return (LayoutUserDetailsInfoBinding)bind(component, view, R.layout.layout_user_details_info);
  }

  @Deprecated
  @NonNull
  public static LayoutUserDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for the new tree.
    return (LayoutUserDetailsInfoBinding)inflateInternal(inflater, R.layout.layout_user_details_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the caller must add binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false makes the inflater return the new root detached, with no
    // parent to resolve its layout_ attributes against.
    return (LayoutUserDetailsInfoBinding)inflateInternal(inflater, R.layout.layout_user_details_info, null, false, component);
  }
}
