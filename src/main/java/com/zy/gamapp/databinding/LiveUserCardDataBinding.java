/*
 * Holds typed references to the views of the dialog_live_user_card layout so callers can reach
 * each view through a public final field. The static inflate methods create that view tree, and
 * the bind methods wrap a tree that already exists. Both kinds pass R.layout.dialog_live_user_card
 * to the ViewDataBinding helpers bind or inflateInternal and cast the result back to this type.
 * Overloads without a component argument forward to their deprecated twins, supplying
 * DataBindingUtil.getDefaultComponent(). The fields are filled once, in the constructor, and never
 * change afterwards.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;
import com.tencent.qcloud.tuicore.view.AnchorLiveMsgView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.tencent.qcloud.tuikit.tuibarrage.widget.DrawableTextView;
import com.zy.gamapp.R;
import com.zy.gamapp.family.affinity.AffinityHeadView;
import com.zy.gamapp.widgets.NearbyImageView;

/**
 * Abstract, so callers get instances only from the bind and inflate factories below or from a
 * subclass. The object returned is a concrete subclass that supplies each view to the constructor.
 */
public abstract class LiveUserCardDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addAttentionBtn;

  @NonNull
  public final AffinityHeadView affinityView1;

  @NonNull
  public final AffinityHeadView affinityView2;

  @NonNull
  public final AffinityHeadView affinityView3;

  @NonNull
  public final AffinityHeadView affinityView4;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final TextView aiteTaTv;

  @NonNull
  public final CircleImageView anchorHeadIv;

  @NonNull
  public final AnchorLiveMsgView anchorLevelTv;

  @NonNull
  public final RadiusTextView anchorTv;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final RadiusTextView charmLevelTv;

  @NonNull
  public final ConstraintLayout clAffinity;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final AvatarPanel cpHeadIv;

  @NonNull
  public final ImageView cpIconIv;

  @NonNull
  public final ShapeableImageView familyAvatarDecorate;

  @NonNull
  public final RadiusTextView familyBgView;

  @NonNull
  public final ImageView familyEntryIv;

  /**
   * ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references. A visibility set directly on one of those views can be overridden when the group
   * updates.
   */
  @NonNull
  public final Group familyGroup;

  @NonNull
  public final ShapeableImageView familyIcon;

  @NonNull
  public final RadiusTextView familyInviteBtn;

  /**
   * Second ConstraintLayout Group with the same rule: hiding or showing it moves all of its
   * referenced views together.
   */
  @NonNull
  public final Group familyInviteGroup;

  @NonNull
  public final ImageView familyInviteIcon;

  /**
   * A nested binding for an included sub-layout, not a View. Its views are reached through that
   * binding's own fields, not through findViewById on this card.
   */
  @NonNull
  public final CardComponentFamilyLevelBinding familyLevelView;

  @NonNull
  public final TextView familyNameTv;

  @NonNull
  public final TextView familyNumberTv;

  @NonNull
  public final TextView familyPositionTv;

  @NonNull
  public final TextView familyTextView1;

  @NonNull
  public final ConstraintLayout fansGroupLayout;

  @NonNull
  public final DrawableTextView fansGroupLevel;

  @NonNull
  public final TextView fansGroupNameTv;

  @NonNull
  public final TextView fansGroupTipsTv;

  @NonNull
  public final RadiusTextView fansNumTv;

  @NonNull
  public final ImageView followIv;

  @NonNull
  public final LinearLayout followLl;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView gift;

  @NonNull
  public final TextView giftWall;

  @NonNull
  public final ConstraintLayout giftWallLayout;

  @NonNull
  public final TextView goLiveRoomTv;

  @NonNull
  public final AvatarPanel headIv;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * Another nested binding for an included sub-layout. It is typed as a binding class, so callers
   * use its fields rather than treating it as a View.
   */
  @NonNull
  public final TuibarageTalkTalkChatInviteOnSeatBinding inviteEntryPanel;

  @NonNull
  public final ImageView ivDressBg;

  @NonNull
  public final ImageView ivDrillSmallIcon;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivMadel;

  /**
   * Typed as NearbyImageView, unlike the plain ImageView field ivMadel above. The two are separate
   * views, and code written for one does not carry over to the other.
   */
  @NonNull
  public final NearbyImageView ivMedal;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPersonalityTitles;

  @NonNull
  public final ImageView ivWish;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView medalIv;

  @NonNull
  public final ConstraintLayout medalWallLayout;

  @NonNull
  public final LinearLayout messageLl;

  @NonNull
  public final CircleImageView myHeadIv;

  @NonNull
  public final RadiusTextView partyRoleTv;

  @NonNull
  public final TextView positionNewTv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final RadiusTextView richLevelTv;

  @NonNull
  public final LinearLayout sendGift;

  @NonNull
  public final AppCompatImageView subIv;

  @NonNull
  public final SVGAImageView svgaDressBg;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tvAffinityLeft;

  @NonNull
  public final TextView tvAffinityRight;

  @NonNull
  public final TextView tvMedalNum;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final RadiusTextView userManagerTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Takes the root view plus one already-resolved view per field, in a fixed order. Many
   * neighbouring parameters share a type (TextView, ImageView, View), so a swapped argument still
   * compiles but binds the wrong view. Adding or removing a view means changing this parameter
   * list, the field list and the assignments together.
   */
  public LiveUserCardDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addAttentionBtn, AffinityHeadView affinityView1, AffinityHeadView affinityView2,
      AffinityHeadView affinityView3, AffinityHeadView affinityView4, TextView ageTv,
      TextView aiteTaTv, CircleImageView anchorHeadIv, AnchorLiveMsgView anchorLevelTv,
      RadiusTextView anchorTv, View bgView, LinearLayout bottomLL, ConstraintLayout cardLayout,
      RadiusTextView charmLevelTv, ConstraintLayout clAffinity, View clickView, TextView copyTv,
      AvatarPanel cpHeadIv, ImageView cpIconIv, ShapeableImageView familyAvatarDecorate,
      RadiusTextView familyBgView, ImageView familyEntryIv, Group familyGroup,
      ShapeableImageView familyIcon, RadiusTextView familyInviteBtn, Group familyInviteGroup,
      ImageView familyInviteIcon, CardComponentFamilyLevelBinding familyLevelView,
      TextView familyNameTv, TextView familyNumberTv, TextView familyPositionTv,
      TextView familyTextView1, ConstraintLayout fansGroupLayout, DrawableTextView fansGroupLevel,
      TextView fansGroupNameTv, TextView fansGroupTipsTv, RadiusTextView fansNumTv,
      ImageView followIv, LinearLayout followLl, TextView followTv, TextView gift,
      TextView giftWall, ConstraintLayout giftWallLayout, TextView goLiveRoomTv,
      AvatarPanel headIv, ImageView image1, ImageView image2,
      TuibarageTalkTalkChatInviteOnSeatBinding inviteEntryPanel, ImageView ivDressBg,
      ImageView ivDrillSmallIcon, ImageView ivGo, ImageView ivMadel, NearbyImageView ivMedal,
      ImageView ivMore, ImageView ivPersonalityTitles, ImageView ivWish, LinearLayout layout,
      LinearLayout layout2, View line1, View line2, ImageView medalIv,
      ConstraintLayout medalWallLayout, LinearLayout messageLl, CircleImageView myHeadIv,
      RadiusTextView partyRoleTv, TextView positionNewTv, TextView positionTv,
      RadiusTextView richLevelTv, LinearLayout sendGift, AppCompatImageView subIv,
      SVGAImageView svgaDressBg, TextView text1, TextView text4, TextView tvAffinityLeft,
      TextView tvAffinityRight, TextView tvMedalNum, TextView userIdTv,
      RadiusTextView userManagerTv, TextView userNameTv, View view, View view1, View view2,
      View view3) {
    // Java requires the superclass call first. It hands the binding component, root view and local
    // field count to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores the reference it was given under the field of the same name. Because the
    // fields are final, a binding always points at the same views for its whole lifetime.
    this.addAttentionBtn = addAttentionBtn;
    this.affinityView1 = affinityView1;
    this.affinityView2 = affinityView2;
    this.affinityView3 = affinityView3;
    this.affinityView4 = affinityView4;
    this.ageTv = ageTv;
    this.aiteTaTv = aiteTaTv;
    this.anchorHeadIv = anchorHeadIv;
    this.anchorLevelTv = anchorLevelTv;
    this.anchorTv = anchorTv;
    this.bgView = bgView;
    this.bottomLL = bottomLL;
    this.cardLayout = cardLayout;
    this.charmLevelTv = charmLevelTv;
    this.clAffinity = clAffinity;
    this.clickView = clickView;
    this.copyTv = copyTv;
    this.cpHeadIv = cpHeadIv;
    this.cpIconIv = cpIconIv;
    this.familyAvatarDecorate = familyAvatarDecorate;
    this.familyBgView = familyBgView;
    this.familyEntryIv = familyEntryIv;
    this.familyGroup = familyGroup;
    this.familyIcon = familyIcon;
    this.familyInviteBtn = familyInviteBtn;
    this.familyInviteGroup = familyInviteGroup;
    this.familyInviteIcon = familyInviteIcon;
    this.familyLevelView = familyLevelView;
    this.familyNameTv = familyNameTv;
    this.familyNumberTv = familyNumberTv;
    this.familyPositionTv = familyPositionTv;
    this.familyTextView1 = familyTextView1;
    this.fansGroupLayout = fansGroupLayout;
    this.fansGroupLevel = fansGroupLevel;
    this.fansGroupNameTv = fansGroupNameTv;
    this.fansGroupTipsTv = fansGroupTipsTv;
    this.fansNumTv = fansNumTv;
    this.followIv = followIv;
    this.followLl = followLl;
    this.followTv = followTv;
    this.gift = gift;
    this.giftWall = giftWall;
    this.giftWallLayout = giftWallLayout;
    this.goLiveRoomTv = goLiveRoomTv;
    this.headIv = headIv;
    this.image1 = image1;
    this.image2 = image2;
    this.inviteEntryPanel = inviteEntryPanel;
    this.ivDressBg = ivDressBg;
    this.ivDrillSmallIcon = ivDrillSmallIcon;
    this.ivGo = ivGo;
    this.ivMadel = ivMadel;
    this.ivMedal = ivMedal;
    this.ivMore = ivMore;
    this.ivPersonalityTitles = ivPersonalityTitles;
    this.ivWish = ivWish;
    this.layout = layout;
    this.layout2 = layout2;
    this.line1 = line1;
    this.line2 = line2;
    this.medalIv = medalIv;
    this.medalWallLayout = medalWallLayout;
    this.messageLl = messageLl;
    this.myHeadIv = myHeadIv;
    this.partyRoleTv = partyRoleTv;
    this.positionNewTv = positionNewTv;
    this.positionTv = positionTv;
    this.richLevelTv = richLevelTv;
    this.sendGift = sendGift;
    this.subIv = subIv;
    this.svgaDressBg = svgaDressBg;
    this.text1 = text1;
    this.text4 = text4;
    this.tvAffinityLeft = tvAffinityLeft;
    this.tvAffinityRight = tvAffinityRight;
    this.tvMedalNum = tvMedalNum;
    this.userIdTv = userIdTv;
    this.userManagerTv = userManagerTv;
    this.userNameTv = userNameTv;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * For a view tree already inflated from dialog_live_user_card. It supplies the default component
   * and goes through the deprecated two-argument bind below.
   */
  public static LiveUserCardDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new card is added to root. With false, root only supplies layout
   * parameters for the card's top view, and the caller must attach it. Forwards with the default
   * component.
   */
  @NonNull
  public static LiveUserCardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; null is accepted, per the annotation.
   */
  @Deprecated
  public static LiveUserCardDataBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is told which layout the view came from. The cast to
    // LiveUserCardDataBinding assumes the view really was inflated from dialog_live_user_card.
    return (LiveUserCardDataBinding)bind(component, view, R.layout.dialog_live_user_card);
  }

  /**
   * Common end point for the three-argument inflate. The component argument may be null.
   */
  @Deprecated
  @NonNull
  public static LiveUserCardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given inflater with the caller's root and
    // attach flag. It returns the binding for the new tree, which is cast back to this type here.
    return (LiveUserCardDataBinding)inflateInternal(inflater, R.layout.dialog_live_user_card, root, attachToRoot, component);
  }

  /**
   * Shortest entry point: only an inflater is needed. It forwards with the default component,
   * which leads to the detached inflation below.
   */
  @NonNull
  public static LiveUserCardDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated twin of the single-argument inflate; it differs only in taking an explicit
   * component.
   */
  @Deprecated
  @NonNull
  public static LiveUserCardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false. The card is not added to any parent and gets no
    // layout parameters from one, so the caller must place the returned root itself, for example
    // as a dialog's content view.
    return (LiveUserCardDataBinding)inflateInternal(inflater, R.layout.dialog_live_user_card, null, false, component);
  }
}
