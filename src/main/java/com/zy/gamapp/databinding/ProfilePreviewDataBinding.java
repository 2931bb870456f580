/*
 * Exposes the views of activity_profile_preview as public final fields and creates instances
 * through static inflate and bind factories. The factories call inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_profile_preview and cast the result to this type.
 * The protected constructor receives every view by position from a subclass and stores each one in
 * its field, so the field set, the parameter list and the assignment block must change together.
 * Factories without a component argument pass DataBindingUtil.getDefaultComponent(). The fields
 * mix platform widgets, AndroidX and Material containers and custom widget types, and each field's
 * declared type decides which methods callers reach without a cast.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zy.banner.Banner;
import com.zy.gamapp.R;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamapp.widgets.UserInfoView;

/**
 * Data binding for activity_profile_preview.
 */
public abstract class ProfilePreviewDataBinding extends ViewDataBinding {
  /**
   * Typed as the AndroidX CoordinatorLayout rather than a generic ViewGroup, so its
   * coordinator-specific methods need no cast.
   */
  @NonNull
  public final CoordinatorLayout activityMain;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView baseIv;

  /**
   * charmLevelLl, fansNumLl, giftWallLl, medalWallLl and richLevelLl are typed ConstraintLayout
   * despite the Ll ending. Casts and layout-param code must follow the declared type, not the
   * name.
   */
  @NonNull
  public final ConstraintLayout charmLevelLl;

  @NonNull
  public final TextView charmLevelTv;

  /**
   * declarationCl, inductionCl, interviewCl, myHobbyCl and myLabelsCl are ConstraintLayouts, and
   * each has TitleTv and EditTv fields with the same prefix. These pairings exist by name only;
   * nothing in this class links them.
   */
  @NonNull
  public final ConstraintLayout declarationCl;

  @NonNull
  public final TextView declarationEditTv;

  @NonNull
  public final TextView declarationTitleTv;

  @NonNull
  public final TextView declarationTv;

  /**
   * editBtn is typed as TextView, so code must not assume a Button here.
   */
  @NonNull
  public final TextView editBtn;

  @NonNull
  public final ConstraintLayout fansNumLl;

  @NonNull
  public final ConstraintLayout giftWallLl;

  @NonNull
  public final TextView giftWallTitle;

  /**
   * indicatorRcv and interviewRcv are RecyclerViews, and neither shows items until a layout
   * manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView indicatorRcv;

  @NonNull
  public final ConstraintLayout inductionCl;

  @NonNull
  public final TextView inductionContentTv;

  @NonNull
  public final TextView inductionEditTv;

  @NonNull
  public final TextView inductionTitleTv;

  @NonNull
  public final ConstraintLayout interviewCl;

  @NonNull
  public final TextView interviewEditTv;

  @NonNull
  public final RecyclerView interviewRcv;

  @NonNull
  public final TextView interviewTitleTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrillSmallIcon;

  @NonNull
  public final ImageView ivMadel;

  /**
   * line1 to line4 are plain Views, so only base View methods such as setVisibility are reachable
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ConstraintLayout llBottom;

  /**
   * llTitle and llView1 to llView9 are LinearLayouts. Nothing in this class ties a number to
   * particular content.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final LinearLayout llView4;

  @NonNull
  public final LinearLayout llView5;

  @NonNull
  public final LinearLayout llView6;

  @NonNull
  public final LinearLayout llView7;

  @NonNull
  public final LinearLayout llView8;

  @NonNull
  public final LinearLayout llView9;

  @NonNull
  public final ConstraintLayout lvLl;

  /**
   * madelRl is a LinearLayout, and voiceSignatureLl further down is a RelativeLayout. In both
   * cases the declared type, not the suffix, is what a cast or a LayoutParams subclass must match.
   */
  @NonNull
  public final LinearLayout madelRl;

  @NonNull
  public final ConstraintLayout medalWallLl;

  /**
   * myHobby and myLabels use the LabelsView type from com.zy.gamapp.widgets, so that type's own
   * methods can be called on these fields directly.
   */
  @NonNull
  public final LabelsView myHobby;

  @NonNull
  public final ConstraintLayout myHobbyCl;

  @NonNull
  public final TextView myHobbyEditTv;

  @NonNull
  public final TextView myHobbyTitleTv;

  @NonNull
  public final LabelsView myLabels;

  @NonNull
  public final ConstraintLayout myLabelsCl;

  @NonNull
  public final TextView myLabelsEditTv;

  @NonNull
  public final TextView myLabelsTitleTv;

  @NonNull
  public final ImageView myPhotoIv;

  @NonNull
  public final TextView nameVerifyTv;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final TextView phoneVerifyTv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final RelativeLayout playRl;

  /**
   * SVGAImageView from the com.opensource.svgaplayer library, kept at its concrete type so that
   * library's own methods are reachable without a cast.
   */
  @NonNull
  public final SVGAImageView playSvag;

  @NonNull
  public final ConstraintLayout richLevelLl;

  @NonNull
  public final TextView richLevelTv;

  @NonNull
  public final TextView signatureLikeTv;

  /**
   * Material ShapeableImageView, whose shape and stroke are changed through
   * setShapeAppearanceModel and its stroke setters rather than through plain ImageView calls.
   */
  @NonNull
  public final ShapeableImageView strokeIv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ImageView tipIv;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar;
   * AppCompatActivity.setSupportActionBar accepts this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvGiftWallNum;

  @NonNull
  public final TextView tvMedalWall;

  @NonNull
  public final TextView tvTitle;

  /**
   * The user rows from userAge to userWeight share the UserInfoView type, except userId and
   * userName, which are TextViews. Because so many parameters share that type, an ordering slip in
   * the subclass call still compiles.
   */
  @NonNull
  public final UserInfoView userAge;

  @NonNull
  public final UserInfoView userAppointment;

  @NonNull
  public final UserInfoView userBuyBar;

  @NonNull
  public final UserInfoView userBuyHouse;

  @NonNull
  public final UserInfoView userCohabitation;

  @NonNull
  public final UserInfoView userConstellation;

  @NonNull
  public final UserInfoView userEducation;

  @NonNull
  public final UserInfoView userHeight;

  @NonNull
  public final UserInfoView userHometown;

  /**
   * userId is a TextView, unlike the UserInfoView fields on either side, so any loop over the
   * UserInfoView rows must leave it out.
   */
  @NonNull
  public final TextView userId;

  @NonNull
  public final UserInfoView userIncome;

  @NonNull
  public final UserInfoView userJob;

  @NonNull
  public final UserInfoView userLivingSituation;

  @NonNull
  public final UserInfoView userMarriage;

  @NonNull
  public final TextView userName;

  /**
   * Banner from the com.zy.banner package, kept at that concrete type so its own API can be called
   * without casting.
   */
  @NonNull
  public final Banner userPhotosBanner;

  @NonNull
  public final UserInfoView userPurpose;

  @NonNull
  public final UserInfoView userReal;

  @NonNull
  public final UserInfoView userRealPerson;

  @NonNull
  public final UserInfoView userWeight;

  @NonNull
  public final ImageView verifyIv;

  @NonNull
  public final TextView verifyTv;

  /**
   * viewMask is a plain View, so only base View methods apply to it without a cast.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final RelativeLayout voiceSignatureLl;

  @NonNull
  public final TextView womenVerifyTv;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass them in exactly this
   * sequence. Many neighbouring parameters share the TextView, ConstraintLayout or UserInfoView
   * types, so a swap is not caught at compile time.
   */
  protected ProfilePreviewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout activityMain,
      AppBarLayout appbarLayout,
      ImageView baseIv,
      ConstraintLayout charmLevelLl,
      TextView charmLevelTv,
      ConstraintLayout declarationCl,
      TextView declarationEditTv,
      TextView declarationTitleTv,
      TextView declarationTv,
      TextView editBtn,
      ConstraintLayout fansNumLl,
      ConstraintLayout giftWallLl,
      TextView giftWallTitle,
      RecyclerView indicatorRcv,
      ConstraintLayout inductionCl,
      TextView inductionContentTv,
      TextView inductionEditTv,
      TextView inductionTitleTv,
      ConstraintLayout interviewCl,
      TextView interviewEditTv,
      RecyclerView interviewRcv,
      TextView interviewTitleTv,
      ImageView ivBack,
      ImageView ivDrillSmallIcon,
      ImageView ivMadel,
      View line1,
      View line2,
      View line3,
      View line4,
      ConstraintLayout llBottom,
      LinearLayout llTitle,
      LinearLayout llView1,
      LinearLayout llView2,
      LinearLayout llView3,
      LinearLayout llView4,
      LinearLayout llView5,
      LinearLayout llView6,
      LinearLayout llView7,
      LinearLayout llView8,
      LinearLayout llView9,
      ConstraintLayout lvLl,
      LinearLayout madelRl,
      ConstraintLayout medalWallLl,
      LabelsView myHobby,
      ConstraintLayout myHobbyCl,
      TextView myHobbyEditTv,
      TextView myHobbyTitleTv,
      LabelsView myLabels,
      ConstraintLayout myLabelsCl,
      TextView myLabelsEditTv,
      TextView myLabelsTitleTv,
      ImageView myPhotoIv,
      TextView nameVerifyTv,
      TextView onlineTv,
      TextView phoneVerifyTv,
      ImageView playIv,
      RelativeLayout playRl,
      SVGAImageView playSvag,
      ConstraintLayout richLevelLl,
      TextView richLevelTv,
      TextView signatureLikeTv,
      ShapeableImageView strokeIv,
      TextView text1,
      TextView text2,
      TextView text3,
      ImageView tipIv,
      Toolbar toolbar,
      TextView tvBase,
      TextView tvCopy,
      TextView tvFansNum,
      TextView tvGiftWallNum,
      TextView tvMedalWall,
      TextView tvTitle,
      UserInfoView userAge,
      UserInfoView userAppointment,
      UserInfoView userBuyBar,
      UserInfoView userBuyHouse,
      UserInfoView userCohabitation,
      UserInfoView userConstellation,
      UserInfoView userEducation,
      UserInfoView userHeight,
      UserInfoView userHometown,
      TextView userId,
      UserInfoView userIncome,
      UserInfoView userJob,
      UserInfoView userLivingSituation,
      UserInfoView userMarriage,
      TextView userName,
      Banner userPhotosBanner,
      UserInfoView userPurpose,
      UserInfoView userReal,
      UserInfoView userRealPerson,
      UserInfoView userWeight,
      ImageView verifyIv,
      TextView verifyTv,
      View viewMask,
      RelativeLayout voiceSignatureLl,
      TextView womenVerifyTv) {
    // The superclass must be set up first. After that, every final field is assigned exactly once,
    // as Java requires for final fields set in a constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.appbarLayout = appbarLayout;
    this.baseIv = baseIv;
    this.charmLevelLl = charmLevelLl;
    this.charmLevelTv = charmLevelTv;
    this.declarationCl = declarationCl;
    this.declarationEditTv = declarationEditTv;
    this.declarationTitleTv = declarationTitleTv;
    this.declarationTv = declarationTv;
    this.editBtn = editBtn;
    this.fansNumLl = fansNumLl;
    this.giftWallLl = giftWallLl;
    this.giftWallTitle = giftWallTitle;
    this.indicatorRcv = indicatorRcv;
    this.inductionCl = inductionCl;
    this.inductionContentTv = inductionContentTv;
    this.inductionEditTv = inductionEditTv;
    this.inductionTitleTv = inductionTitleTv;
    this.interviewCl = interviewCl;
    this.interviewEditTv = interviewEditTv;
    this.interviewRcv = interviewRcv;
    this.interviewTitleTv = interviewTitleTv;
    this.ivBack = ivBack;
    this.ivDrillSmallIcon = ivDrillSmallIcon;
    this.ivMadel = ivMadel;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.llView4 = llView4;
    this.llView5 = llView5;
    this.llView6 = llView6;
    this.llView7 = llView7;
    this.llView8 = llView8;
    this.llView9 = llView9;
    this.lvLl = lvLl;
    this.madelRl = madelRl;
    this.medalWallLl = medalWallLl;
    this.myHobby = myHobby;
    this.myHobbyCl = myHobbyCl;
    this.myHobbyEditTv = myHobbyEditTv;
    this.myHobbyTitleTv = myHobbyTitleTv;
    this.myLabels = myLabels;
    this.myLabelsCl = myLabelsCl;
    this.myLabelsEditTv = myLabelsEditTv;
    this.myLabelsTitleTv = myLabelsTitleTv;
    this.myPhotoIv = myPhotoIv;
    this.nameVerifyTv = nameVerifyTv;
    this.onlineTv = onlineTv;
    this.phoneVerifyTv = phoneVerifyTv;
    this.playIv = playIv;
    this.playRl = playRl;
    this.playSvag = playSvag;
    this.richLevelLl = richLevelLl;
    this.richLevelTv = richLevelTv;
    this.signatureLikeTv = signatureLikeTv;
    this.strokeIv = strokeIv;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tipIv = tipIv;
    this.toolbar = toolbar;
    this.tvBase = tvBase;
    this.tvCopy = tvCopy;
    this.tvFansNum = tvFansNum;
    this.tvGiftWallNum = tvGiftWallNum;
    this.tvMedalWall = tvMedalWall;
    this.tvTitle = tvTitle;
    this.userAge = userAge;
    this.userAppointment = userAppointment;
    this.userBuyBar = userBuyBar;
    this.userBuyHouse = userBuyHouse;
    this.userCohabitation = userCohabitation;
    this.userConstellation = userConstellation;
    this.userEducation = userEducation;
    this.userHeight = userHeight;
    this.userHometown = userHometown;
    this.userId = userId;
    this.userIncome = userIncome;
    this.userJob = userJob;
    this.userLivingSituation = userLivingSituation;
    this.userMarriage = userMarriage;
    this.userName = userName;
    this.userPhotosBanner = userPhotosBanner;
    this.userPurpose = userPurpose;
    this.userReal = userReal;
    this.userRealPerson = userRealPerson;
    this.userWeight = userWeight;
    this.verifyIv = verifyIv;
    this.verifyTv = verifyTv;
    this.viewMask = viewMask;
    this.voiceSignatureLl = voiceSignatureLl;
    this.womenVerifyTv = womenVerifyTv;
  }

  @NonNull
  public static ProfilePreviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. The result is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfilePreviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_profile_preview, and the cast to this abstract
    // type succeeds only for the concrete binding made for that layout.
    return (ProfilePreviewDataBinding)inflateInternal(inflater, R.layout.activity_profile_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ProfilePreviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfilePreviewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ProfilePreviewDataBinding)inflateInternal(inflater, R.layout.activity_profile_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_profile_preview instead of inflating it again.
   */
  public static ProfilePreviewDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilePreviewDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfilePreviewDataBinding)bind(component, view, R.layout.activity_profile_preview);
  }
}
