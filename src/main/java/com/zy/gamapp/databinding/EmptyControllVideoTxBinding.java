/*
 * Inflates or attaches empty_controll_video_tx and collects six views below a FrameLayout root
 * into final, non-null fields. Every inflate ends in bind, which finds all six views before the
 * private constructor stores them and otherwise throws for the first one absent. One of them is a
 * ViewStub, which ties binding to the moment before that stub is inflated.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zy.gamapp.R;

/**
 * Plain view binding of R.layout.empty_controll_video_tx (EmptyControlTxVideo): the container,
 * the surface holding the video view's stub, the cover and the start button.
 */
public final class EmptyControllVideoTxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ShapeableImageView mCoverImage;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  /**
   * Holds the ViewStub object found at bind time. Once ViewStub.inflate runs, the stub is removed
   * from the hierarchy, so this field then points at a detached view.
   */
  @NonNull
  public final ViewStub videoStub;

  private EmptyControllVideoTxBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull ShapeableImageView mCoverImage, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull ViewStub videoStub) {
    this.rootView = rootView;
    this.container = container;
    this.mCoverImage = mCoverImage;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.videoStub = videoStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControllVideoTxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControllVideoTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The addView below
    // attaches and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_controll_video_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyControllVideoTxBinding bind(@NonNull View rootView) {
    // id tracks the view currently being looked up, in the order container, m_cover_image, start,
    // surface_container, thumb, video_stub. A null result breaks out with that id; for example, a
    // layout missing thumb fails after four successful lookups.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.m_cover_image;
      ShapeableImageView mCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (mCoverImage == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.video_stub;
      // A ViewStub leaves the hierarchy once it is inflated, so binding a view whose stub has
      // already been inflated finds nothing here and throws.
      ViewStub videoStub = ViewBindings.findChildViewById(rootView, id);
      if (videoStub == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout rooted in another type throws
      // ClassCastException after all lookups succeed.
      return new EmptyControllVideoTxBinding((FrameLayout) rootView, container, mCoverImage, start,
          surfaceContainer, thumb, videoStub);
    }
    // Converts the failing id into its package:id/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
