/*
 * Binds the views of the activity_medal_wall_gallery layout to typed final fields in the same way
 * as the detail-page binding. The inflate methods inflate the layout and hand its root to bind,
 * and bind can also be called on an already inflated root. bind looks up twenty-three child views
 * by id in a fixed order, returns an instance only if all are present, and otherwise throws a
 * NullPointerException carrying the resource name of the first missing id. The root must be a
 * ConstraintLayout, because bind casts it when building the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;

/**
 * Holds one final reference per bound view. The private constructor means bind is the only way to
 * get an instance, so no field is ever left unset.
 */
public final class ActivityMedalWallGalleryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and assigned once, so they keep referring to the views found at bind
   * time even if the tree is changed later.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHallCenter;

  @NonNull
  public final ImageView ivHallFarLeft;

  @NonNull
  public final ImageView ivHallFarRight;

  @NonNull
  public final ImageView ivHallLeft;

  @NonNull
  public final ImageView ivHallRight;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivStageOrbit;

  @NonNull
  public final ImageView ivTrophy;

  /**
   * Bound as LinearLayout here, while the detail layout binds the same id, layout_claim_button, as
   * FrameLayout. Each binding searches only its own root, so the shared id causes no clash, but
   * each layout must keep the class its binding expects.
   */
  @NonNull
  public final LinearLayout layoutClaimButton;

  @NonNull
  public final FrameLayout layoutCountBadge;

  @NonNull
  public final FrameLayout layoutGalleryLoading;

  @NonNull
  public final FrameLayout layoutHallStage;

  /**
   * Typed as RecyclerView, so the view under rv_gallery_medals must be a RecyclerView or subclass;
   * bind fails with ClassCastException otherwise.
   */
  @NonNull
  public final RecyclerView rvGalleryMedals;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvClaimButton;

  @NonNull
  public final TextView tvClaimProgress;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvMedalLabel;

  @NonNull
  public final TextView tvMedalPercent;

  @NonNull
  public final TextView tvStardust;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomScrim;

  /**
   * Only copies the arguments into fields; bind supplies them in field order after checking each
   * for null.
   */
  private ActivityMedalWallGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHallCenter, @NonNull ImageView ivHallFarLeft,
      @NonNull ImageView ivHallFarRight, @NonNull ImageView ivHallLeft,
      @NonNull ImageView ivHallRight, @NonNull ImageView ivHelp,
      @NonNull ImageView ivStageOrbit, @NonNull ImageView ivTrophy,
      @NonNull LinearLayout layoutClaimButton, @NonNull FrameLayout layoutCountBadge,
      @NonNull FrameLayout layoutGalleryLoading, @NonNull FrameLayout layoutHallStage,
      @NonNull RecyclerView rvGalleryMedals, @NonNull View statusBarView,
      @NonNull TextView tvClaimButton, @NonNull TextView tvClaimProgress,
      @NonNull TextView tvMedalCount, @NonNull TextView tvMedalLabel,
      @NonNull TextView tvMedalPercent, @NonNull TextView tvStardust, @NonNull TextView tvTitle,
      @NonNull View viewBottomScrim) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHallCenter = ivHallCenter;
    this.ivHallFarLeft = ivHallFarLeft;
    this.ivHallFarRight = ivHallFarRight;
    this.ivHallLeft = ivHallLeft;
    this.ivHallRight = ivHallRight;
    this.ivHelp = ivHelp;
    this.ivStageOrbit = ivStageOrbit;
    this.ivTrophy = ivTrophy;
    this.layoutClaimButton = layoutClaimButton;
    this.layoutCountBadge = layoutCountBadge;
    this.layoutGalleryLoading = layoutGalleryLoading;
    this.layoutHallStage = layoutHallStage;
    this.rvGalleryMedals = rvGalleryMedals;
    this.statusBarView = statusBarView;
    this.tvClaimButton = tvClaimButton;
    this.tvClaimProgress = tvClaimProgress;
    this.tvMedalCount = tvMedalCount;
    this.tvMedalLabel = tvMedalLabel;
    this.tvMedalPercent = tvMedalPercent;
    this.tvStardust = tvStardust;
    this.tvTitle = tvTitle;
    this.viewBottomScrim = viewBottomScrim;
  }

  /**
   * Returns the root passed to bind, the view to attach or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root has no layout params from a container.
   */
  @NonNull
  public static ActivityMedalWallGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalWallGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToRoot stays false so the
    // inflater returns the layout root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_medal_wall_gallery, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if an id is missing, the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMedalWallGalleryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // A full run returns from inside this block. Any break jumps past the return to the error path
    // with id set to the view that was not found.
    missingId: {
      // Lookups follow field order, so with both iv_back and iv_help missing only iv_back is named
      // in the exception.
      id = R.id.iv_back;
      // findChildViewById searches below rootView and returns the view through an unchecked
      // generic cast. A view of the wrong class under this id throws ClassCastException at this
      // assignment rather than reaching the null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hall_center;
      ImageView ivHallCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivHallCenter == null) {
        break missingId;
      }

      id = R.id.iv_hall_far_left;
      ImageView ivHallFarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHallFarLeft == null) {
        break missingId;
      }

      id = R.id.iv_hall_far_right;
      ImageView ivHallFarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHallFarRight == null) {
        break missingId;
      }

      id = R.id.iv_hall_left;
      ImageView ivHallLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHallLeft == null) {
        break missingId;
      }

      id = R.id.iv_hall_right;
      ImageView ivHallRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHallRight == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_stage_orbit;
      ImageView ivStageOrbit = ViewBindings.findChildViewById(rootView, id);
      if (ivStageOrbit == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.layout_claim_button;
      LinearLayout layoutClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimButton == null) {
        break missingId;
      }

      id = R.id.layout_count_badge;
      FrameLayout layoutCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountBadge == null) {
        break missingId;
      }

      id = R.id.layout_gallery_loading;
      FrameLayout layoutGalleryLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutGalleryLoading == null) {
        break missingId;
      }

      id = R.id.layout_hall_stage;
      FrameLayout layoutHallStage = ViewBindings.findChildViewById(rootView, id);
      if (layoutHallStage == null) {
        break missingId;
      }

      id = R.id.rv_gallery_medals;
      RecyclerView rvGalleryMedals = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryMedals == null) {
        break missingId;
      }

      // Plain View type, so any view class satisfies this id, unlike the typed lookups around it.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_claim_button;
      TextView tvClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimButton == null) {
        break missingId;
      }

      id = R.id.tv_claim_progress;
      TextView tvClaimProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimProgress == null) {
        break missingId;
      }

      id = R.id.tv_medal_count;
      TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCount == null) {
        break missingId;
      }

      id = R.id.tv_medal_label;
      TextView tvMedalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalLabel == null) {
        break missingId;
      }

      id = R.id.tv_medal_percent;
      TextView tvMedalPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalPercent == null) {
        break missingId;
      }

      id = R.id.tv_stardust;
      TextView tvStardust = ViewBindings.findChildViewById(rootView, id);
      if (tvStardust == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_scrim;
      View viewBottomScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomScrim == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all twenty-three children were found; any other
      // root class throws ClassCastException here.
      return new ActivityMedalWallGalleryBinding((ConstraintLayout) rootView, ivBack, ivHallCenter,
          ivHallFarLeft, ivHallFarRight, ivHallLeft, ivHallRight, ivHelp, ivStageOrbit, ivTrophy,
          layoutClaimButton, layoutCountBadge, layoutGalleryLoading, layoutHallStage,
          rvGalleryMedals, statusBarView, tvClaimButton, tvClaimProgress, tvMedalCount,
          tvMedalLabel, tvMedalPercent, tvStardust, tvTitle, viewBottomScrim);
    }
    // getResourceName converts the numeric id into its package:type/entry name; a missing
    // tv_stardust, for example, yields a name ending in id/tv_stardust.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
