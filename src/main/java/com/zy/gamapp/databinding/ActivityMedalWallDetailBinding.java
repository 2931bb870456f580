/*
 * Binds the views of the activity_medal_wall_detail layout to typed final fields so callers reach
 * them without repeated id lookups. Callers either use one of the inflate methods, which inflate
 * the layout and pass its root to bind, or call bind directly on a root they already inflated.
 * bind looks up twenty-two child views by id in a fixed order and builds an instance only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id. The
 * root must be a ConstraintLayout, because bind casts it before calling the private constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.banner.Banner;
import com.zy.gamapp.R;

/**
 * Holds one reference per bound view. Instances come only from bind, since the constructor is
 * private, so all fields of one instance come from the same inflated tree.
 */
public final class ActivityMedalWallDetailBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found during bind even if the caller later replaces views in the tree.
   */
  @NonNull
  public final Banner bannerHeroMedals;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomCenter;

  @NonNull
  public final ImageView ivBottomLeft;

  @NonNull
  public final ImageView ivBottomRight;

  @NonNull
  public final ImageView ivPageBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout layoutBottomMedals;

  @NonNull
  public final FrameLayout layoutClaimButton;

  @NonNull
  public final ConstraintLayout layoutHeroStage;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvClaimText;

  @NonNull
  public final TextView tvHeroDesc;

  @NonNull
  public final TextView tvHeroName;

  @NonNull
  public final TextView tvHeroObtain;

  /**
   * tvHeroStatus, tvMedalValue and tvMineStatus are typed as RadiusTextView, so the layout must
   * use that class or a subclass for these ids, or bind fails with ClassCastException.
   */
  @NonNull
  public final RadiusTextView tvHeroStatus;

  @NonNull
  public final TextView tvHeroTime;

  @NonNull
  public final RadiusTextView tvMedalValue;

  @NonNull
  public final RadiusTextView tvMineStatus;

  @NonNull
  public final TextView tvPageTip;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  /**
   * Only stores references; all lookup and checking happens in bind, which passes the views in
   * field order.
   */
  private ActivityMedalWallDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerHeroMedals, @NonNull ImageView ivBack, @NonNull ImageView ivBottomCenter,
      @NonNull ImageView ivBottomLeft, @NonNull ImageView ivBottomRight,
      @NonNull ImageView ivPageBg, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout layoutBottomMedals, @NonNull FrameLayout layoutClaimButton,
      @NonNull ConstraintLayout layoutHeroStage, @NonNull View statusBarView,
      @NonNull TextView tvClaimText, @NonNull TextView tvHeroDesc, @NonNull TextView tvHeroName,
      @NonNull TextView tvHeroObtain, @NonNull RadiusTextView tvHeroStatus,
      @NonNull TextView tvHeroTime, @NonNull RadiusTextView tvMedalValue,
      @NonNull RadiusTextView tvMineStatus, @NonNull TextView tvPageTip, @NonNull View viewLineLeft,
      @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.bannerHeroMedals = bannerHeroMedals;
    this.ivBack = ivBack;
    this.ivBottomCenter = ivBottomCenter;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivPageBg = ivPageBg;
    this.ivShare = ivShare;
    this.layoutBottomMedals = layoutBottomMedals;
    this.layoutClaimButton = layoutClaimButton;
    this.layoutHeroStage = layoutHeroStage;
    this.statusBarView = statusBarView;
    this.tvClaimText = tvClaimText;
    this.tvHeroDesc = tvHeroDesc;
    this.tvHeroName = tvHeroName;
    this.tvHeroObtain = tvHeroObtain;
    this.tvHeroStatus = tvHeroStatus;
    this.tvHeroTime = tvHeroTime;
    this.tvMedalValue = tvMedalValue;
    this.tvMineStatus = tvMineStatus;
    this.tvPageTip = tvPageTip;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  /**
   * Returns the root that bind received, which is the top of the inflated tree and the view to
   * attach or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityMedalWallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalWallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here and attaching is done by hand below, because inflating with
    // attachToRoot true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_medal_wall_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent at this point, so a missing id still throws from bind
    // after the attach.
    return bind(root);
  }

  @NonNull
  public static ActivityMedalWallDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Every lookup sits inside this labeled block. A complete run returns from inside it, so
    // reaching the code after the block means a break happened and id still holds the id that
    // failed.
    missingId: {
      // Ids are checked in field order, so if both banner_hero_medals and iv_back were missing,
      // only banner_hero_medals would be reported.
      id = R.id.banner_hero_medals;
      // findChildViewById searches below rootView. The assignment is an unchecked generic cast, so
      // a view of another class under this id fails with ClassCastException before the null check
      // is reached.
      Banner bannerHeroMedals = ViewBindings.findChildViewById(rootView, id);
      if (bannerHeroMedals == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom_center;
      ImageView ivBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCenter == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left;
      ImageView ivBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right;
      ImageView ivBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_page_bg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom_medals;
      ConstraintLayout layoutBottomMedals = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMedals == null) {
        break missingId;
      }

      id = R.id.layout_claim_button;
      FrameLayout layoutClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimButton == null) {
        break missingId;
      }

      id = R.id.layout_hero_stage;
      ConstraintLayout layoutHeroStage = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeroStage == null) {
        break missingId;
      }

      // status_bar_view is bound as a plain View, so any view class is accepted for this id.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_claim_text;
      TextView tvClaimText = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimText == null) {
        break missingId;
      }

      id = R.id.tv_hero_desc;
      TextView tvHeroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDesc == null) {
        break missingId;
      }

      id = R.id.tv_hero_name;
      TextView tvHeroName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroName == null) {
        break missingId;
      }

      id = R.id.tv_hero_obtain;
      TextView tvHeroObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroObtain == null) {
        break missingId;
      }

      id = R.id.tv_hero_status;
      RadiusTextView tvHeroStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroStatus == null) {
        break missingId;
      }

      id = R.id.tv_hero_time;
      TextView tvHeroTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTime == null) {
        break missingId;
      }

      id = R.id.tv_medal_value;
      RadiusTextView tvMedalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalValue == null) {
        break missingId;
      }

      id = R.id.tv_mine_status;
      RadiusTextView tvMineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStatus == null) {
        break missingId;
      }

      id = R.id.tv_page_tip;
      TextView tvPageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTip == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all child lookups have passed; a root of any
      // other class throws ClassCastException here.
      return new ActivityMedalWallDetailBinding((ConstraintLayout) rootView, bannerHeroMedals,
          ivBack, ivBottomCenter, ivBottomLeft, ivBottomRight, ivPageBg, ivShare,
          layoutBottomMedals, layoutClaimButton, layoutHeroStage, statusBarView, tvClaimText,
          tvHeroDesc, tvHeroName, tvHeroObtain, tvHeroStatus, tvHeroTime, tvMedalValue,
          tvMineStatus, tvPageTip, viewLineLeft, viewLineRight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // iv_share is absent, the message ends in id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a fully filled instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
