/*
 * Binds the inflated user-details layout to typed, final references so callers can reach each
 * child view without doing their own lookups. An instance is created in one of two ways: inflate
 * inflates the layout resource, optionally attaches it to a parent, and hands the root to bind; or
 * bind is called alone on a view inflated elsewhere. bind resolves each required child id beneath
 * the root in a fixed order and stops at the first id that yields null. It then reports that id's
 * resource name in a NullPointerException. Only after every lookup succeeds is the private
 * constructor called, so a returned instance never holds a null view.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each field is assigned once in the constructor and cannot be reassigned.
 */
public final class LayoutUserDetailsInfoV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException when the instance
   * is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authImageLayout;

  @NonNull
  public final ConstraintLayout authLayout;

  @NonNull
  public final ConstraintLayout authNameLayout;

  @NonNull
  public final AppCompatTextView authTextTitle;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView avatarAuthImage;

  @NonNull
  public final AppCompatImageView avatarAuthStatusImage;

  @NonNull
  public final AppCompatTextView avatarAuthText;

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
  public final ConstraintLayout giftWallLl;

  @NonNull
  public final TextView giftWallTitle;

  @NonNull
  public final RadiusTextView goLiveRoomBtn;

  @NonNull
  public final RadiusTextView goVoiceRoomBtn;

  @NonNull
  public final ConstraintLayout guardLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView introduceContentTv;

  @NonNull
  public final AppCompatImageView introduceIv;

  @NonNull
  public final ConstraintLayout introduceLayout;

  @NonNull
  public final TextView introduceTitleTv;

  @NonNull
  public final ImageView ivAge;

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

  /**
   * Declared as a TextView, so text setters apply to it directly. The prefix in its name does not
   * match its type.
   */
  @NonNull
  public final TextView ivVoiceRoomName;

  /**
   * R.id.layout names a child view beneath the root, not the root itself. The root is the view
   * passed to bind.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Holds a nested binding rather than a plain view. bind looks up the view with id level and
   * wraps it with ComponentFamilyLevelBinding.bind, so its children are reached through this
   * field's own members.
   */
  @NonNull
  public final ComponentFamilyLevelBinding level;

  /**
   * This is a ConstraintLayout Group, and its visibility is pushed onto each view it references.
   * Setting a referenced view's visibility directly can therefore be overridden by the group's own
   * visibility on the next layout pass.
   */
  @NonNull
  public final Group liveGroup;

  @NonNull
  public final TextView liveLevelTv;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final ConstraintLayout llDynamic;

  @NonNull
  public final ConstraintLayout lvLl;

  @NonNull
  public final ConstraintLayout medalWallLl;

  @NonNull
  public final AppCompatImageView mobileAuthImage;

  @NonNull
  public final AppCompatImageView mobileAuthStatusImage;

  @NonNull
  public final AppCompatTextView mobileAuthText;

  @NonNull
  public final ConstraintLayout mobileNameLayout;

  @NonNull
  public final AppCompatImageView nameAuthImage;

  @NonNull
  public final AppCompatImageView nameAuthStatusImage;

  @NonNull
  public final AppCompatTextView nameAuthText;

  @NonNull
  public final TextView onlineStateTv;

  /**
   * This binding only locates the list. Nothing in this class sets an adapter or layout manager,
   * so the caller must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rcvDynamic;

  @NonNull
  public final ConstraintLayout richLevelLl;

  @NonNull
  public final TextView richLevelTv;

  @NonNull
  public final ShapeableImageView strokeIv;

  @NonNull
  public final ImageView targetUserHeadIv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDynamicNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvGiftWallNum;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final TextView tvMedalWall;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvRealPerson;

  @NonNull
  public final TextView tvZodiac;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView verifyTipTv;

  /**
   * Declared as a plain View, unlike view2 and view3, which are RadiusTextView. Only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final RadiusTextView view2;

  @NonNull
  public final RadiusTextView view3;

  /**
   * Uses the same Group mechanism as liveGroup, for the separate set of views that the layout
   * resource lists under this group.
   */
  @NonNull
  public final Group voiceGroup;

  /**
   * SVGAImageView from the svgaplayer library. This binding only finds it and starts no animation.
   */
  @NonNull
  public final SVGAImageView voiceSvga;

  /**
   * Takes the root plus one argument per child view, in the same order as the fields. bind passes
   * them by position, and many share a type such as TextView, so reordering same-typed parameters
   * would silently swap views without a compile error.
   */
  private LayoutUserDetailsInfoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authImageLayout, @NonNull ConstraintLayout authLayout,
      @NonNull ConstraintLayout authNameLayout, @NonNull AppCompatTextView authTextTitle,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView avatarAuthImage,
      @NonNull AppCompatImageView avatarAuthStatusImage, @NonNull AppCompatTextView avatarAuthText,
      @NonNull ImageView beCoupleIv, @NonNull ConstraintLayout charmLevelLl,
      @NonNull TextView charmLevelTv, @NonNull AppCompatTextView content, @NonNull ImageView coupleIv,
      @NonNull TextView coupleLevelTv, @NonNull RelativeLayout coupleRl,
      @NonNull ShapeableImageView familyAvatarDecorate, @NonNull LinearLayoutCompat familyContainer,
      @NonNull AppCompatTextView familyLabel, @NonNull ConstraintLayout fansNumLl,
      @NonNull ConstraintLayout giftWallLl, @NonNull TextView giftWallTitle,
      @NonNull RadiusTextView goLiveRoomBtn, @NonNull RadiusTextView goVoiceRoomBtn,
      @NonNull ConstraintLayout guardLayout, @NonNull ImageView imageView2,
      @NonNull TextView introduceContentTv, @NonNull AppCompatImageView introduceIv,
      @NonNull ConstraintLayout introduceLayout, @NonNull TextView introduceTitleTv,
      @NonNull ImageView ivAge, @NonNull ImageView ivDrillSmallIcon, @NonNull ImageView ivFamilyBg,
      @NonNull ImageView ivGuardHead, @NonNull ImageView ivGuardTag, @NonNull ImageView ivMadel,
      @NonNull ImageView ivMedal, @NonNull ImageView ivStealth, @NonNull ImageView ivVip,
      @NonNull ImageView ivVoiceCover, @NonNull TextView ivVoiceRoomName, @NonNull LinearLayout layout,
      @NonNull ComponentFamilyLevelBinding level, @NonNull Group liveGroup,
      @NonNull TextView liveLevelTv, @NonNull LinearLayout llAge, @NonNull ConstraintLayout llDynamic,
      @NonNull ConstraintLayout lvLl, @NonNull ConstraintLayout medalWallLl,
      @NonNull AppCompatImageView mobileAuthImage, @NonNull AppCompatImageView mobileAuthStatusImage,
      @NonNull AppCompatTextView mobileAuthText, @NonNull ConstraintLayout mobileNameLayout,
      @NonNull AppCompatImageView nameAuthImage, @NonNull AppCompatImageView nameAuthStatusImage,
      @NonNull AppCompatTextView nameAuthText, @NonNull TextView onlineStateTv,
      @NonNull RecyclerView rcvDynamic, @NonNull ConstraintLayout richLevelLl,
      @NonNull TextView richLevelTv, @NonNull ShapeableImageView strokeIv,
      @NonNull ImageView targetUserHeadIv, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull AppCompatTextView title, @NonNull TextView tvAddress,
      @NonNull TextView tvAge, @NonNull TextView tvCopy, @NonNull TextView tvDynamicNum,
      @NonNull TextView tvFansNum, @NonNull TextView tvGiftWallNum,
      @NonNull AppCompatTextView tvHeight, @NonNull TextView tvMedalWall,
      @NonNull TextView tvOfficial, @NonNull TextView tvRealPerson, @NonNull TextView tvZodiac,
      @NonNull TextView userId, @NonNull TextView userName, @NonNull TextView verifyTipTv,
      @NonNull View view1, @NonNull RadiusTextView view2, @NonNull RadiusTextView view3,
      @NonNull Group voiceGroup, @NonNull SVGAImageView voiceSvga) {
    // Plain assignments with no null checks. The non-null guarantee rests entirely on bind having
    // checked each lookup before calling this constructor.
    this.rootView = rootView;
    this.authImageLayout = authImageLayout;
    this.authLayout = authLayout;
    this.authNameLayout = authNameLayout;
    this.authTextTitle = authTextTitle;
    this.avatar = avatar;
    this.avatarAuthImage = avatarAuthImage;
    this.avatarAuthStatusImage = avatarAuthStatusImage;
    this.avatarAuthText = avatarAuthText;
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
    this.giftWallLl = giftWallLl;
    this.giftWallTitle = giftWallTitle;
    this.goLiveRoomBtn = goLiveRoomBtn;
    this.goVoiceRoomBtn = goVoiceRoomBtn;
    this.guardLayout = guardLayout;
    this.imageView2 = imageView2;
    this.introduceContentTv = introduceContentTv;
    this.introduceIv = introduceIv;
    this.introduceLayout = introduceLayout;
    this.introduceTitleTv = introduceTitleTv;
    this.ivAge = ivAge;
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
    this.layout = layout;
    this.level = level;
    this.liveGroup = liveGroup;
    this.liveLevelTv = liveLevelTv;
    this.llAge = llAge;
    this.llDynamic = llDynamic;
    this.lvLl = lvLl;
    this.medalWallLl = medalWallLl;
    this.mobileAuthImage = mobileAuthImage;
    this.mobileAuthStatusImage = mobileAuthStatusImage;
    this.mobileAuthText = mobileAuthText;
    this.mobileNameLayout = mobileNameLayout;
    this.nameAuthImage = nameAuthImage;
    this.nameAuthStatusImage = nameAuthStatusImage;
    this.nameAuthText = nameAuthText;
    this.onlineStateTv = onlineStateTv;
    this.rcvDynamic = rcvDynamic;
    this.richLevelLl = richLevelLl;
    this.richLevelTv = richLevelTv;
    this.strokeIv = strokeIv;
    this.targetUserHeadIv = targetUserHeadIv;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvCopy = tvCopy;
    this.tvDynamicNum = tvDynamicNum;
    this.tvFansNum = tvFansNum;
    this.tvGiftWallNum = tvGiftWallNum;
    this.tvHeight = tvHeight;
    this.tvMedalWall = tvMedalWall;
    this.tvOfficial = tvOfficial;
    this.tvRealPerson = tvRealPerson;
    this.tvZodiac = tvZodiac;
    this.userId = userId;
    this.userName = userName;
    this.verifyTipTv = verifyTipTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.voiceGroup = voiceGroup;
    this.voiceSvga = voiceSvga;
  }

  /**
   * Returns the same ConstraintLayout on every call. It is the view a caller places on screen or
   * in a container, and every child field lives beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. With a null parent, LayoutInflater does not turn the root
   * element's layout_ attributes into layout params, so the root gets params only when the caller
   * adds it to a container.
   */
  @NonNull
  public static LayoutUserDetailsInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent-dependent branch below
    // is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static LayoutUserDetailsInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Passing
    // parent still lets LayoutInflater build the root's layout params from that parent. Meanwhile
    // the explicit addView below controls attachment, so the value handed to bind stays the layout
    // root rather than the parent, which inflating with true would return.
    View root = inflater.inflate(R.layout.layout_user_details_info_v2, parent, false);
    // Attachment happens before bind. If bind then throws for a missing id, the root has already
    // been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind. inflate adds nothing beyond creating the root and
    // optionally attaching it.
    return bind(root);
  }

  /**
   * Entry point for a view inflated elsewhere. rootView must be this layout's ConstraintLayout
   * root, and every required id must exist beneath it. Otherwise bind throws NullPointerException
   * naming the first missing id, or ClassCastException when a found view or the root has a
   * different type than its declared local.
   */
  @NonNull
  public static LayoutUserDetailsInfoV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can read it. Each step
    // overwrites it just before its lookup, so when the block is left by break, it still holds the
    // id whose lookup failed.
    int id;
    // This labeled block serves as a jump target. Any failed lookup breaks out to the error path
    // below, while the success path returns from inside the block, so reaching the code after it
    // always means some id was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both
      // authLayout and avatar are absent, bind stops at authLayout and the exception names only
      // that id. avatar's absence is reported only after authLayout exists again.
      id = R.id.authImageLayout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so an id placed on the root element is never found by these lookups.
      ConstraintLayout authImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (authImageLayout == null) {
        break missingId;
      }

      id = R.id.authLayout;
      ConstraintLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.authNameLayout;
      ConstraintLayout authNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (authNameLayout == null) {
        break missingId;
      }

      id = R.id.authTextTitle;
      AppCompatTextView authTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTextTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarAuthImage;
      AppCompatImageView avatarAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthImage == null) {
        break missingId;
      }

      id = R.id.avatarAuthStatusImage;
      AppCompatImageView avatarAuthStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthStatusImage == null) {
        break missingId;
      }

      id = R.id.avatarAuthText;
      AppCompatTextView avatarAuthText = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthText == null) {
        break missingId;
      }

      id = R.id.be_couple_iv;
      ImageView beCoupleIv = ViewBindings.findChildViewById(rootView, id);
      if (beCoupleIv == null) {
        break missingId;
      }

      id = R.id.charm_level_ll;
      ConstraintLayout charmLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelLl == null) {
        break missingId;
      }

      id = R.id.charm_level_tv;
      TextView charmLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelTv == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.couple_iv;
      ImageView coupleIv = ViewBindings.findChildViewById(rootView, id);
      if (coupleIv == null) {
        break missingId;
      }

      id = R.id.couple_level_tv;
      TextView coupleLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (coupleLevelTv == null) {
        break missingId;
      }

      id = R.id.couple_rl;
      RelativeLayout coupleRl = ViewBindings.findChildViewById(rootView, id);
      if (coupleRl == null) {
        break missingId;
      }

      id = R.id.familyAvatarDecorate;
      ShapeableImageView familyAvatarDecorate = ViewBindings.findChildViewById(rootView, id);
      if (familyAvatarDecorate == null) {
        break missingId;
      }

      id = R.id.familyContainer;
      LinearLayoutCompat familyContainer = ViewBindings.findChildViewById(rootView, id);
      if (familyContainer == null) {
        break missingId;
      }

      id = R.id.familyLabel;
      AppCompatTextView familyLabel = ViewBindings.findChildViewById(rootView, id);
      if (familyLabel == null) {
        break missingId;
      }

      id = R.id.fans_num_ll;
      ConstraintLayout fansNumLl = ViewBindings.findChildViewById(rootView, id);
      if (fansNumLl == null) {
        break missingId;
      }

      id = R.id.gift_wall_ll;
      ConstraintLayout giftWallLl = ViewBindings.findChildViewById(rootView, id);
      if (giftWallLl == null) {
        break missingId;
      }

      id = R.id.giftWallTitle;
      TextView giftWallTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftWallTitle == null) {
        break missingId;
      }

      id = R.id.goLiveRoomBtn;
      RadiusTextView goLiveRoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (goLiveRoomBtn == null) {
        break missingId;
      }

      id = R.id.goVoiceRoomBtn;
      RadiusTextView goVoiceRoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (goVoiceRoomBtn == null) {
        break missingId;
      }

      id = R.id.guardLayout;
      ConstraintLayout guardLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.introduceContentTv;
      TextView introduceContentTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceContentTv == null) {
        break missingId;
      }

      id = R.id.introduceIv;
      AppCompatImageView introduceIv = ViewBindings.findChildViewById(rootView, id);
      if (introduceIv == null) {
        break missingId;
      }

      id = R.id.introduceLayout;
      ConstraintLayout introduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.introduceTitleTv;
      TextView introduceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_age;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_drill_small_icon;
      ImageView ivDrillSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrillSmallIcon == null) {
        break missingId;
      }

      id = R.id.ivFamilyBg;
      ImageView ivFamilyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyBg == null) {
        break missingId;
      }

      id = R.id.ivGuardHead;
      ImageView ivGuardHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardHead == null) {
        break missingId;
      }

      id = R.id.ivGuardTag;
      ImageView ivGuardTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardTag == null) {
        break missingId;
      }

      id = R.id.ivMadel;
      ImageView ivMadel = ViewBindings.findChildViewById(rootView, id);
      if (ivMadel == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_stealth;
      ImageView ivStealth = ViewBindings.findChildViewById(rootView, id);
      if (ivStealth == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVoiceCover;
      ImageView ivVoiceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCover == null) {
        break missingId;
      }

      id = R.id.ivVoiceRoomName;
      TextView ivVoiceRoomName = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceRoomName == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.level;
      // Looked up as a plain View, because its concrete type matters only to the nested binding
      // built from it.
      View levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }
      // The nested binding is created immediately, partway through the outer lookups. Any failure
      // raised while building it therefore surfaces before the remaining outer ids below are
      // checked.
      ComponentFamilyLevelBinding level = ComponentFamilyLevelBinding.bind(levelView);

      id = R.id.liveGroup;
      // A Group is itself a child view of the ConstraintLayout, so it is found by id like any
      // other view even though it draws nothing.
      Group liveGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.liveLevelTv;
      TextView liveLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (liveLevelTv == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llDynamic;
      ConstraintLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.lv_ll;
      ConstraintLayout lvLl = ViewBindings.findChildViewById(rootView, id);
      if (lvLl == null) {
        break missingId;
      }

      id = R.id.medal_wall_ll;
      ConstraintLayout medalWallLl = ViewBindings.findChildViewById(rootView, id);
      if (medalWallLl == null) {
        break missingId;
      }

      id = R.id.mobileAuthImage;
      AppCompatImageView mobileAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (mobileAuthImage == null) {
        break missingId;
      }

      id = R.id.mobileAuthStatusImage;
      AppCompatImageView mobileAuthStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (mobileAuthStatusImage == null) {
        break missingId;
      }

      id = R.id.mobileAuthText;
      AppCompatTextView mobileAuthText = ViewBindings.findChildViewById(rootView, id);
      if (mobileAuthText == null) {
        break missingId;
      }

      id = R.id.mobileNameLayout;
      ConstraintLayout mobileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNameLayout == null) {
        break missingId;
      }

      id = R.id.nameAuthImage;
      AppCompatImageView nameAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthImage == null) {
        break missingId;
      }

      id = R.id.nameAuthStatusImage;
      AppCompatImageView nameAuthStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthStatusImage == null) {
        break missingId;
      }

      id = R.id.nameAuthText;
      AppCompatTextView nameAuthText = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthText == null) {
        break missingId;
      }

      id = R.id.online_state_tv;
      TextView onlineStateTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateTv == null) {
        break missingId;
      }

      id = R.id.rcvDynamic;
      RecyclerView rcvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rcvDynamic == null) {
        break missingId;
      }

      id = R.id.rich_level_ll;
      ConstraintLayout richLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (richLevelLl == null) {
        break missingId;
      }

      id = R.id.rich_level_tv;
      TextView richLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (richLevelTv == null) {
        break missingId;
      }

      id = R.id.stroke_iv;
      ShapeableImageView strokeIv = ViewBindings.findChildViewById(rootView, id);
      if (strokeIv == null) {
        break missingId;
      }

      id = R.id.target_user_head_iv;
      ImageView targetUserHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (targetUserHeadIv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDynamicNum;
      TextView tvDynamicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvGiftWallNum;
      TextView tvGiftWallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallNum == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_medal_wall;
      TextView tvMedalWall = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalWall == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tv_real_person;
      TextView tvRealPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPerson == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiac == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verify_tip_tv;
      TextView verifyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyTipTv == null) {
        break missingId;
      }

      id = R.id.view1;
      // Checked for null like the typed views. Because the local is typed View, any view class
      // under this id passes without a cast failure.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RadiusTextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      RadiusTextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.voiceGroup;
      Group voiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceGroup == null) {
        break missingId;
      }

      id = R.id.voiceSvga;
      // This is the last lookup. Once it passes, every local is non-null and the constructor call
      // below can run.
      SVGAImageView voiceSvga = ViewBindings.findChildViewById(rootView, id);
      if (voiceSvga == null) {
        break missingId;
      }

      // The root is cast here rather than on entry, so a root of the wrong type is detected only
      // after all child lookups succeed. Arguments must stay in the constructor's parameter order.
      return new LayoutUserDetailsInfoV2Binding((ConstraintLayout) rootView, authImageLayout,
          authLayout, authNameLayout, authTextTitle, avatar, avatarAuthImage, avatarAuthStatusImage,
          avatarAuthText, beCoupleIv, charmLevelLl, charmLevelTv, content, coupleIv, coupleLevelTv,
          coupleRl, familyAvatarDecorate, familyContainer, familyLabel, fansNumLl, giftWallLl,
          giftWallTitle, goLiveRoomBtn, goVoiceRoomBtn, guardLayout, imageView2, introduceContentTv,
          introduceIv, introduceLayout, introduceTitleTv, ivAge, ivDrillSmallIcon, ivFamilyBg,
          ivGuardHead, ivGuardTag, ivMadel, ivMedal, ivStealth, ivVip, ivVoiceCover, ivVoiceRoomName,
          layout, level, liveGroup, liveLevelTv, llAge, llDynamic, lvLl, medalWallLl, mobileAuthImage,
          mobileAuthStatusImage, mobileAuthText, mobileNameLayout, nameAuthImage, nameAuthStatusImage,
          nameAuthText, onlineStateTv, rcvDynamic, richLevelLl, richLevelTv, strokeIv,
          targetUserHeadIv, text1, text2, text3, title, tvAddress, tvAge, tvCopy, tvDynamicNum,
          tvFansNum, tvGiftWallNum, tvHeight, tvMedalWall, tvOfficial, tvRealPerson, tvZodiac, userId,
          userName, verifyTipTv, view1, view2, view3, voiceGroup, voiceSvga);
    }
    // Reached only through break missingId, with id holding the failed lookup's value.
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message, and throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // bound instance. The message begins with a fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
