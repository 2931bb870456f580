/*
 * Binds one inflated room screen layout to typed, non-null view references so that callers can
 * reach each child without their own findViewById calls. Callers either call inflate(), which
 * inflates the layout resource and then calls bind(), or call bind() directly on a root view they
 * already have. bind() looks up every required child by resource id in a fixed order and passes
 * all of them to the private constructor. If any lookup returns null, bind() throws instead of
 * returning a partly filled binding. Each instance keeps only final references, so it stays tied
 * to the one view tree it was built from.
 */
package com.zentetec.trtc.talk.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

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
import com.tencent.qgame.animplayer.AnimView;
import com.zentetec.trtc.talk.room.R;
import com.zentetec.trtc.talk.room.ui.view.TalkChatSeatPanel;
import com.zentetec.trtc.talk.room.ui.view.TalkPartyFunView;
import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;

/**
 * Fifty-three public final view fields plus the private root are filled once by the private
 * constructor and never reassigned. A binding is therefore a snapshot of one inflated tree:
 * inflating the layout again gives a new instance, and the old fields still point at the old
 * views.
 */
public final class FragmentRoomTalkLiveBaseBinding implements ViewBinding {
  /**
   * The field is typed as ConstraintLayout because bind() casts the incoming root to that class
   * before it calls the constructor, and getRoot() returns it with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView announcementInfo;

  @NonNull
  public final LinearLayoutCompat applyContainer;

  @NonNull
  public final AppCompatTextView applyTv;

  @NonNull
  public final AppCompatTextView audienceCountText;

  @NonNull
  public final ShapeableImageView badgeImage;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * This field and indicatorView below are looked up separately, and the binding does not link
   * them to each other; any link between the banner and its indicator has to be set up by the
   * caller.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final FrameLayout btnGift;

  @NonNull
  public final FrameLayout btnMsg;

  @NonNull
  public final AppCompatTextView btnXianShouStrategy;

  @NonNull
  public final FrameLayout closeTagAreaFrameLayout;

  @NonNull
  public final AppCompatTextView familyInfo;

  @NonNull
  public final CircleIndicator indicatorView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The field name is the camel-case form of the resource id iv_gift, which is looked up in
   * bind(). Renaming the id in the layout means changing that lookup, not this field.
   */
  @NonNull
  public final SVGAImageView ivGift;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final ImageView ivMythicalDamageRank;

  @NonNull
  public final ImageView ivMythicalHall;

  @NonNull
  public final ImageView ivMythicalRecord;

  @NonNull
  public final AppCompatImageView ivPartyBg;

  /**
   * The field is found through R.id.iv_share; like ivGift, its snake-case id does not match the
   * field's spelling.
   */
  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView likeBtn;

  @NonNull
  public final AppCompatTextView likeNum;

  @NonNull
  public final ConstraintLayout monsterContainer;

  @NonNull
  public final AppCompatImageView monsterGotGiftView;

  @NonNull
  public final AppCompatImageView monsterGrayView;

  @NonNull
  public final ProgressBar monsterHitPoints;

  /**
   * This is a ConstraintLayout Group, found by id like any other view. Changing its visibility
   * also changes the visibility of the views it references in the layout, so callers should toggle
   * it as a whole rather than toggling those views one by one.
   */
  @NonNull
  public final Group monsterPanel;

  /**
   * AnimView comes from the animation player library and is stored as found; the binding does not
   * start, stop or configure any animation.
   */
  @NonNull
  public final AnimView monsterView;

  @NonNull
  public final LinearLayout mythicalActionContainer;

  @NonNull
  public final View navigationBar;

  @NonNull
  public final FrameLayout notifyOpenContainer;

  @NonNull
  public final ConstraintLayout onLinePanel;

  /**
   * The binding only finds this list. The caller still has to attach a layout manager and an
   * adapter before the list can show items.
   */
  @NonNull
  public final RecyclerView onlineMemberRecyclerList;

  @NonNull
  public final AppCompatImageView openMric;

  @NonNull
  public final ShapeableImageView roomOwnerAvatar;

  @NonNull
  public final ImageView roomOwnerFancyIcon;

  @NonNull
  public final AppCompatTextView roomOwnerFancyNumber;

  @NonNull
  public final AppCompatTextView roomOwnerId;

  @NonNull
  public final LinearLayout roomOwnerIdRow;

  @NonNull
  public final ConstraintLayout roomOwnerInfoPanel;

  @NonNull
  public final AppCompatTextView roomOwnerName;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView takeSeat;

  /**
   * This field and talkPartyFunView are custom view classes. Inflation already ran their
   * constructors before bind() finds them, so any setup inside those classes happens during
   * inflate, not in bind().
   */
  @NonNull
  public final TalkChatSeatPanel talkChatSeatPanel;

  @NonNull
  public final TalkPartyFunView talkPartyFunView;

  @NonNull
  public final RadiusTextView tvCloseMonster;

  @NonNull
  public final RadiusTextView tvGiftFlag;

  @NonNull
  public final AppCompatTextView tvMonsterCooldown;

  @NonNull
  public final RadiusTextView tvUnread;

  private FragmentRoomTalkLiveBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView announcementInfo, @NonNull LinearLayoutCompat applyContainer,
      @NonNull AppCompatTextView applyTv, @NonNull AppCompatTextView audienceCountText,
      @NonNull ShapeableImageView badgeImage, @NonNull LinearLayout bannerLayout,
      @NonNull Banner bannerView, @NonNull LinearLayout bottomBarContainer,
      @NonNull FrameLayout btnGift, @NonNull FrameLayout btnMsg,
      @NonNull AppCompatTextView btnXianShouStrategy,
      @NonNull FrameLayout closeTagAreaFrameLayout, @NonNull AppCompatTextView familyInfo,
      @NonNull CircleIndicator indicatorView, @NonNull AppCompatImageView ivClose,
      @NonNull SVGAImageView ivGift, @NonNull ImageView ivMenuMore,
      @NonNull ImageView ivMythicalDamageRank, @NonNull ImageView ivMythicalHall,
      @NonNull ImageView ivMythicalRecord, @NonNull AppCompatImageView ivPartyBg,
      @NonNull ImageView ivShare, @NonNull LinearLayout layout,
      @NonNull AppCompatTextView likeBtn, @NonNull AppCompatTextView likeNum,
      @NonNull ConstraintLayout monsterContainer, @NonNull AppCompatImageView monsterGotGiftView,
      @NonNull AppCompatImageView monsterGrayView, @NonNull ProgressBar monsterHitPoints,
      @NonNull Group monsterPanel, @NonNull AnimView monsterView,
      @NonNull LinearLayout mythicalActionContainer, @NonNull View navigationBar,
      @NonNull FrameLayout notifyOpenContainer, @NonNull ConstraintLayout onLinePanel,
      @NonNull RecyclerView onlineMemberRecyclerList, @NonNull AppCompatImageView openMric,
      @NonNull ShapeableImageView roomOwnerAvatar, @NonNull ImageView roomOwnerFancyIcon,
      @NonNull AppCompatTextView roomOwnerFancyNumber, @NonNull AppCompatTextView roomOwnerId,
      @NonNull LinearLayout roomOwnerIdRow, @NonNull ConstraintLayout roomOwnerInfoPanel,
      @NonNull AppCompatTextView roomOwnerName, @NonNull Space spaceTop, @NonNull View statusBar,
      @NonNull AppCompatTextView takeSeat, @NonNull TalkChatSeatPanel talkChatSeatPanel,
      @NonNull TalkPartyFunView talkPartyFunView, @NonNull RadiusTextView tvCloseMonster,
      @NonNull RadiusTextView tvGiftFlag, @NonNull AppCompatTextView tvMonsterCooldown,
      @NonNull RadiusTextView tvUnread) {
    // Each parameter is stored in the field of the same name, with no checks or copying. Adding a
    // view to the binding means keeping five places in step: the field, this parameter list, an
    // assignment here, a lookup in bind(), and the argument list of the constructor call at the
    // end of bind().
    this.rootView = rootView;
    this.announcementInfo = announcementInfo;
    this.applyContainer = applyContainer;
    this.applyTv = applyTv;
    this.audienceCountText = audienceCountText;
    this.badgeImage = badgeImage;
    this.bannerLayout = bannerLayout;
    this.bannerView = bannerView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnGift = btnGift;
    this.btnMsg = btnMsg;
    this.btnXianShouStrategy = btnXianShouStrategy;
    this.closeTagAreaFrameLayout = closeTagAreaFrameLayout;
    this.familyInfo = familyInfo;
    this.indicatorView = indicatorView;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivMenuMore = ivMenuMore;
    this.ivMythicalDamageRank = ivMythicalDamageRank;
    this.ivMythicalHall = ivMythicalHall;
    this.ivMythicalRecord = ivMythicalRecord;
    this.ivPartyBg = ivPartyBg;
    this.ivShare = ivShare;
    this.layout = layout;
    this.likeBtn = likeBtn;
    this.likeNum = likeNum;
    this.monsterContainer = monsterContainer;
    this.monsterGotGiftView = monsterGotGiftView;
    this.monsterGrayView = monsterGrayView;
    this.monsterHitPoints = monsterHitPoints;
    this.monsterPanel = monsterPanel;
    this.monsterView = monsterView;
    this.mythicalActionContainer = mythicalActionContainer;
    this.navigationBar = navigationBar;
    this.notifyOpenContainer = notifyOpenContainer;
    this.onLinePanel = onLinePanel;
    this.onlineMemberRecyclerList = onlineMemberRecyclerList;
    this.openMric = openMric;
    this.roomOwnerAvatar = roomOwnerAvatar;
    this.roomOwnerFancyIcon = roomOwnerFancyIcon;
    this.roomOwnerFancyNumber = roomOwnerFancyNumber;
    this.roomOwnerId = roomOwnerId;
    this.roomOwnerIdRow = roomOwnerIdRow;
    this.roomOwnerInfoPanel = roomOwnerInfoPanel;
    this.roomOwnerName = roomOwnerName;
    this.spaceTop = spaceTop;
    this.statusBar = statusBar;
    this.takeSeat = takeSeat;
    this.talkChatSeatPanel = talkChatSeatPanel;
    this.talkPartyFunView = talkPartyFunView;
    this.tvCloseMonster = tvCloseMonster;
    this.tvGiftFlag = tvGiftFlag;
    this.tvMonsterCooldown = tvMonsterCooldown;
    this.tvUnread = tvUnread;
  }

  /**
   * Returns the same object that was passed to bind(). For a binding built by inflate(), that is
   * the freshly inflated root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach step. Because LayoutInflater is then given no
   * parent, the layout_ attributes on the root element are not turned into LayoutParams, so the
   * caller must supply layout params when it adds the root to a container.
   */
  @NonNull
  public static FragmentRoomTalkLiveBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the inflated root, never for the parent. When attachToParent is true,
   * the root has already been added to parent by the time this returns.
   */
  @NonNull
  public static FragmentRoomTalkLiveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still lets the inflater build LayoutParams from the root element's layout_
    // attributes, and the returned object is then the new root itself rather than the parent,
    // which is what bind() needs.
    View root = inflater.inflate(R.layout.fragment_room_talk_live_base, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Example: inflate(inflater, container, true) inflates the root, adds it as the last
    // child of container, and then binds the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so the views are already in the parent's hierarchy
    // when bind() starts looking them up.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all 53 required ids and whose root is a
   * ConstraintLayout. It does not check that rootView came from this layout resource. If another
   * layout happens to contain the same ids and types, binding to it succeeds just the same.
   */
  @NonNull
  public static FragmentRoomTalkLiveBaseBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id breaks out and is reported below.
    int id;
    // Leaving this labeled block through break jumps past the return statement to the error path.
    // At that point id still holds the id of the lookup that failed, because each id is stored
    // before its lookup.
    missingId: {
      // The id is written to the shared variable before the lookup so that, if the lookup fails,
      // the error message after the block can name this exact view.
      id = R.id.announcementInfo;
      // ViewBindings.findChildViewById searches below rootView. Its generic return type is
      // inferred from the local variable. If a view with this id exists but has an incompatible
      // class, the failure is a ClassCastException at this assignment, not the missing-view
      // message.
      AppCompatTextView announcementInfo = ViewBindings.findChildViewById(rootView, id);
      if (announcementInfo == null) {
        break missingId;
      }

      id = R.id.applyContainer;
      LinearLayoutCompat applyContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyContainer == null) {
        break missingId;
      }

      id = R.id.applyTv;
      AppCompatTextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.audienceCountText;
      AppCompatTextView audienceCountText = ViewBindings.findChildViewById(rootView, id);
      if (audienceCountText == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottomBarContainer;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btnGift;
      FrameLayout btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btnMsg;
      FrameLayout btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btnXianShouStrategy;
      AppCompatTextView btnXianShouStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnXianShouStrategy == null) {
        break missingId;
      }

      id = R.id.closeTagAreaFrameLayout;
      FrameLayout closeTagAreaFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeTagAreaFrameLayout == null) {
        break missingId;
      }

      id = R.id.familyInfo;
      AppCompatTextView familyInfo = ViewBindings.findChildViewById(rootView, id);
      if (familyInfo == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      CircleIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The resource id here is spelled iv_gift even though the field is ivGift. This lookup is
      // what must change if the id in the layout is renamed.
      id = R.id.iv_gift;
      SVGAImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMenuMore;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.ivMythicalDamageRank;
      ImageView ivMythicalDamageRank = ViewBindings.findChildViewById(rootView, id);
      if (ivMythicalDamageRank == null) {
        break missingId;
      }

      id = R.id.ivMythicalHall;
      ImageView ivMythicalHall = ViewBindings.findChildViewById(rootView, id);
      if (ivMythicalHall == null) {
        break missingId;
      }

      id = R.id.ivMythicalRecord;
      ImageView ivMythicalRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMythicalRecord == null) {
        break missingId;
      }

      id = R.id.ivPartyBg;
      AppCompatImageView ivPartyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyBg == null) {
        break missingId;
      }

      // Same snake-case id pattern as iv_gift, here for the share image stored in ivShare.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      AppCompatTextView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.likeNum;
      AppCompatTextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.monsterContainer;
      ConstraintLayout monsterContainer = ViewBindings.findChildViewById(rootView, id);
      if (monsterContainer == null) {
        break missingId;
      }

      id = R.id.monsterGotGiftView;
      AppCompatImageView monsterGotGiftView = ViewBindings.findChildViewById(rootView, id);
      if (monsterGotGiftView == null) {
        break missingId;
      }

      id = R.id.monsterGrayView;
      AppCompatImageView monsterGrayView = ViewBindings.findChildViewById(rootView, id);
      if (monsterGrayView == null) {
        break missingId;
      }

      id = R.id.monsterHitPoints;
      ProgressBar monsterHitPoints = ViewBindings.findChildViewById(rootView, id);
      if (monsterHitPoints == null) {
        break missingId;
      }

      // A Group is a real view in the ConstraintLayout tree, so the same null check applies to it.
      // Removing it from the layout also makes bind() fail, even though it draws nothing.
      id = R.id.monsterPanel;
      Group monsterPanel = ViewBindings.findChildViewById(rootView, id);
      if (monsterPanel == null) {
        break missingId;
      }

      id = R.id.monsterView;
      AnimView monsterView = ViewBindings.findChildViewById(rootView, id);
      if (monsterView == null) {
        break missingId;
      }

      id = R.id.mythicalActionContainer;
      LinearLayout mythicalActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (mythicalActionContainer == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.notifyOpenContainer;
      FrameLayout notifyOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyOpenContainer == null) {
        break missingId;
      }

      id = R.id.onLinePanel;
      ConstraintLayout onLinePanel = ViewBindings.findChildViewById(rootView, id);
      if (onLinePanel == null) {
        break missingId;
      }

      id = R.id.onlineMemberRecyclerList;
      RecyclerView onlineMemberRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (onlineMemberRecyclerList == null) {
        break missingId;
      }

      id = R.id.openMric;
      AppCompatImageView openMric = ViewBindings.findChildViewById(rootView, id);
      if (openMric == null) {
        break missingId;
      }

      id = R.id.roomOwnerAvatar;
      ShapeableImageView roomOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.roomOwnerFancyIcon;
      ImageView roomOwnerFancyIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerFancyIcon == null) {
        break missingId;
      }

      id = R.id.roomOwnerFancyNumber;
      AppCompatTextView roomOwnerFancyNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerFancyNumber == null) {
        break missingId;
      }

      id = R.id.roomOwnerId;
      AppCompatTextView roomOwnerId = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerId == null) {
        break missingId;
      }

      id = R.id.roomOwnerIdRow;
      LinearLayout roomOwnerIdRow = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerIdRow == null) {
        break missingId;
      }

      id = R.id.roomOwnerInfoPanel;
      ConstraintLayout roomOwnerInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerInfoPanel == null) {
        break missingId;
      }

      id = R.id.roomOwnerName;
      AppCompatTextView roomOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerName == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // statusBar and navigationBar are bound as plain View, so any view class with these ids
      // satisfies the lookup. Only a missing id causes a failure here.
      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.takeSeat;
      AppCompatTextView takeSeat = ViewBindings.findChildViewById(rootView, id);
      if (takeSeat == null) {
        break missingId;
      }

      id = R.id.talkChatSeatPanel;
      TalkChatSeatPanel talkChatSeatPanel = ViewBindings.findChildViewById(rootView, id);
      if (talkChatSeatPanel == null) {
        break missingId;
      }

      id = R.id.talkPartyFunView;
      TalkPartyFunView talkPartyFunView = ViewBindings.findChildViewById(rootView, id);
      if (talkPartyFunView == null) {
        break missingId;
      }

      id = R.id.tvCloseMonster;
      RadiusTextView tvCloseMonster = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMonster == null) {
        break missingId;
      }

      id = R.id.tvGiftFlag;
      RadiusTextView tvGiftFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFlag == null) {
        break missingId;
      }

      id = R.id.tvMonsterCooldown;
      AppCompatTextView tvMonsterCooldown = ViewBindings.findChildViewById(rootView, id);
      if (tvMonsterCooldown == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return statement below means all 53 children were
      // found.
      id = R.id.tvUnread;
      RadiusTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires that the root is a ConstraintLayout. A different root class throws
      // ClassCastException here, even after every child was found. The arguments are passed in the
      // constructor's parameter order, which matches the field order.
      return new FragmentRoomTalkLiveBaseBinding((ConstraintLayout) rootView, announcementInfo,
          applyContainer, applyTv, audienceCountText, badgeImage, bannerLayout, bannerView,
          bottomBarContainer, btnGift, btnMsg, btnXianShouStrategy, closeTagAreaFrameLayout,
          familyInfo, indicatorView, ivClose, ivGift, ivMenuMore, ivMythicalDamageRank,
          ivMythicalHall, ivMythicalRecord, ivPartyBg, ivShare, layout, likeBtn, likeNum,
          monsterContainer, monsterGotGiftView, monsterGrayView, monsterHitPoints, monsterPanel,
          monsterView, mythicalActionContainer, navigationBar, notifyOpenContainer, onLinePanel,
          onlineMemberRecyclerList, openMric, roomOwnerAvatar, roomOwnerFancyIcon,
          roomOwnerFancyNumber, roomOwnerId, roomOwnerIdRow, roomOwnerInfoPanel, roomOwnerName,
          spaceTop, statusBar, takeSeat, talkChatSeatPanel, talkPartyFunView, tvCloseMonster,
          tvGiftFlag, tvMonsterCooldown, tvUnread);
    }
    // This line runs only after a break out of the labeled block. getResourceName turns the
    // failing id into a package:type/entry name. For example, if the applyTv lookup returned null,
    // this produces the package name followed by :id/applyTv.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding signals a layout that does not match this class by throwing, and it never
    // returns null. Callers that may hand it a different tree must catch NullPointerException
    // rather than test the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
