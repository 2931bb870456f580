/*
 * Binds the activity_medal_wall layout: a ConstraintLayout root holding image, layout, progress,
 * text and SVGA views. The inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when every lookup succeeds. The
 * first missing id stops the lookups, and its resource name goes into the exception message. The
 * result holds final references that callers read directly.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.zy.gamapp.R;

/**
 * Every public field is set once by the private constructor, which only bind calls, so each field
 * is non-null after construction.
 */
public final class ActivityMedalWallBinding implements ViewBinding {
  /**
   * The same object bind received and cast, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are found under rootView by bind, so they stay valid only as long as
   * that view tree is in use.
   */
  @NonNull
  public final ImageView btnEnterGallery;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterHall;

  @NonNull
  public final ImageView ivGalaxyBg;

  @NonNull
  public final ImageView ivGiftBox;

  @NonNull
  public final ImageView ivLeftHall;

  @NonNull
  public final ImageView ivPageBg;

  @NonNull
  public final ImageView ivRightHall;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopHall;

  @NonNull
  public final FrameLayout layoutOrbitCenter;

  @NonNull
  public final FrameLayout layoutOrbitLeft;

  @NonNull
  public final FrameLayout layoutOrbitRight;

  @NonNull
  public final ConstraintLayout layoutOrbitStage;

  @NonNull
  public final FrameLayout layoutOrbitTop;

  @NonNull
  public final ConstraintLayout layoutProgressPanel;

  @NonNull
  public final FrameLayout layoutProgressTrack;

  @NonNull
  public final LinearLayout layoutStardust;

  @NonNull
  public final ProgressBar progressMedal;

  /**
   * Typed as plain View, so any view class with this id is accepted, unlike the fields typed to a
   * specific widget class.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Typed to the SVGA player's image view, so the view with this id in the layout must be of that
   * class or bind fails when it assigns it.
   */
  @NonNull
  public final SVGAImageView svgaGiftBox;

  @NonNull
  public final TextView tvCenterBadge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGalleryMotto;

  @NonNull
  public final TextView tvLeftBadge;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final TextView tvRightBadge;

  @NonNull
  public final TextView tvStardustLabel;

  @NonNull
  public final TextView tvStardustValue;

  @NonNull
  public final TextView tvTopBadge;

  /**
   * Stores the references as given; bind is the only caller and passes only non-null views, in
   * declaration order.
   */
  private ActivityMedalWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEnterGallery, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBack, @NonNull ImageView ivCenterHall,
      @NonNull ImageView ivGalaxyBg, @NonNull ImageView ivGiftBox, @NonNull ImageView ivLeftHall,
      @NonNull ImageView ivPageBg, @NonNull ImageView ivRightHall, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTopHall, @NonNull FrameLayout layoutOrbitCenter,
      @NonNull FrameLayout layoutOrbitLeft, @NonNull FrameLayout layoutOrbitRight,
      @NonNull ConstraintLayout layoutOrbitStage, @NonNull FrameLayout layoutOrbitTop,
      @NonNull ConstraintLayout layoutProgressPanel, @NonNull FrameLayout layoutProgressTrack,
      @NonNull LinearLayout layoutStardust, @NonNull ProgressBar progressMedal,
      @NonNull View statusBarView, @NonNull SVGAImageView svgaGiftBox,
      @NonNull TextView tvCenterBadge, @NonNull TextView tvDistance,
      @NonNull TextView tvGalleryMotto, @NonNull TextView tvLeftBadge,
      @NonNull TextView tvProgressValue, @NonNull TextView tvRankName,
      @NonNull TextView tvRightBadge, @NonNull TextView tvStardustLabel,
      @NonNull TextView tvStardustValue, @NonNull TextView tvTopBadge) {
    this.rootView = rootView;
    this.btnEnterGallery = btnEnterGallery;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivCenterHall = ivCenterHall;
    this.ivGalaxyBg = ivGalaxyBg;
    this.ivGiftBox = ivGiftBox;
    this.ivLeftHall = ivLeftHall;
    this.ivPageBg = ivPageBg;
    this.ivRightHall = ivRightHall;
    this.ivTitle = ivTitle;
    this.ivTopHall = ivTopHall;
    this.layoutOrbitCenter = layoutOrbitCenter;
    this.layoutOrbitLeft = layoutOrbitLeft;
    this.layoutOrbitRight = layoutOrbitRight;
    this.layoutOrbitStage = layoutOrbitStage;
    this.layoutOrbitTop = layoutOrbitTop;
    this.layoutProgressPanel = layoutProgressPanel;
    this.layoutProgressTrack = layoutProgressTrack;
    this.layoutStardust = layoutStardust;
    this.progressMedal = progressMedal;
    this.statusBarView = statusBarView;
    this.svgaGiftBox = svgaGiftBox;
    this.tvCenterBadge = tvCenterBadge;
    this.tvDistance = tvDistance;
    this.tvGalleryMotto = tvGalleryMotto;
    this.tvLeftBadge = tvLeftBadge;
    this.tvProgressValue = tvProgressValue;
    this.tvRankName = tvRankName;
    this.tvRightBadge = tvRightBadge;
    this.tvStardustLabel = tvStardustLabel;
    this.tvStardustValue = tvStardustValue;
    this.tvTopBadge = tvTopBadge;
  }

  /**
   * Narrows the interface's return type to ConstraintLayout, so callers can use it as the layout's
   * real root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to give the root; the caller must
    // attach the root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params. So
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required view is missing. Checking and building share one
   * method so the constructor never sees a null.
   */
  @NonNull
  public static ActivityMedalWallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break jumps to the code after the block with id still holding the failed lookup's id.
    // The return inside the block is reached only when no lookup failed.
    missingId: {
      id = R.id.btn_enter_gallery;
      // The view type comes from the assignment target. A view with this id of another class
      // throws ClassCastException here rather than taking the break path.
      ImageView btnEnterGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterGallery == null) {
        // Lookups run in declaration order, so with several views missing only the first in this
        // order is reported. Later ids are never checked.
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_hall;
      ImageView ivCenterHall = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterHall == null) {
        break missingId;
      }

      id = R.id.iv_galaxy_bg;
      ImageView ivGalaxyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGalaxyBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_box;
      ImageView ivGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBox == null) {
        break missingId;
      }

      id = R.id.iv_left_hall;
      ImageView ivLeftHall = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHall == null) {
        break missingId;
      }

      // Lookups that succeed before a failing one are simply dropped. The caller gets no partial
      // binding, only the exception.
      id = R.id.iv_page_bg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
        break missingId;
      }

      id = R.id.iv_right_hall;
      ImageView ivRightHall = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHall == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_hall;
      ImageView ivTopHall = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHall == null) {
        break missingId;
      }

      id = R.id.layout_orbit_center;
      FrameLayout layoutOrbitCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrbitCenter == null) {
        break missingId;
      }

      id = R.id.layout_orbit_left;
      FrameLayout layoutOrbitLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrbitLeft == null) {
        break missingId;
      }

      id = R.id.layout_orbit_right;
      FrameLayout layoutOrbitRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrbitRight == null) {
        break missingId;
      }

      id = R.id.layout_orbit_stage;
      // Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout, not just
      // any ViewGroup.
      ConstraintLayout layoutOrbitStage = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrbitStage == null) {
        break missingId;
      }

      id = R.id.layout_orbit_top;
      FrameLayout layoutOrbitTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrbitTop == null) {
        break missingId;
      }

      id = R.id.layout_progress_panel;
      ConstraintLayout layoutProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressPanel == null) {
        break missingId;
      }

      id = R.id.layout_progress_track;
      FrameLayout layoutProgressTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressTrack == null) {
        break missingId;
      }

      id = R.id.layout_stardust;
      LinearLayout layoutStardust = ViewBindings.findChildViewById(rootView, id);
      if (layoutStardust == null) {
        break missingId;
      }

      id = R.id.progress_medal;
      // The layout's view with this id must be a ProgressBar or a subclass of it.
      ProgressBar progressMedal = ViewBindings.findChildViewById(rootView, id);
      if (progressMedal == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // A null result here fails bind just like the typed lookups; only the class check is looser.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.svga_gift_box;
      SVGAImageView svgaGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (svgaGiftBox == null) {
        break missingId;
      }

      id = R.id.tv_center_badge;
      TextView tvCenterBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterBadge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gallery_motto;
      TextView tvGalleryMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryMotto == null) {
        break missingId;
      }

      id = R.id.tv_left_badge;
      TextView tvLeftBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBadge == null) {
        break missingId;
      }

      id = R.id.tv_progress_value;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.tv_right_badge;
      TextView tvRightBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBadge == null) {
        break missingId;
      }

      id = R.id.tv_stardust_label;
      TextView tvStardustLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStardustLabel == null) {
        break missingId;
      }

      id = R.id.tv_stardust_value;
      TextView tvStardustValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStardustValue == null) {
        break missingId;
      }

      id = R.id.tv_top_badge;
      // The last lookup. If it succeeds, control reaches the return and the code after the block
      // is never run.
      TextView tvTopBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBadge == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a ConstraintLayout. Arguments
      // follow the constructor's parameter order; several neighbours share a type, so a swap here
      // would still compile.
      return new ActivityMedalWallBinding((ConstraintLayout) rootView, btnEnterGallery, ivArrowLeft,
          ivArrowRight, ivBack, ivCenterHall, ivGalaxyBg, ivGiftBox, ivLeftHall, ivPageBg,
          ivRightHall, ivTitle, ivTopHall, layoutOrbitCenter, layoutOrbitLeft, layoutOrbitRight,
          layoutOrbitStage, layoutOrbitTop, layoutProgressPanel, layoutProgressTrack, layoutStardust,
          progressMedal, statusBarView, svgaGiftBox, tvCenterBadge, tvDistance, tvGalleryMotto,
          tvLeftBadge, tvProgressValue, tvRankName, tvRightBadge, tvStardustLabel, tvStardustValue,
          tvTopBadge);
    }
    // id holds the failed lookup's id, which is turned into its full resource name. If iv_back
    // were missing, this would be the package:type/entry form, e.g. com.zy.gamapp:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name, so a layout that lacks a required
    // view fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
