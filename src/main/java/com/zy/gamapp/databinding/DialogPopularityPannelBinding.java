/*
 * Exposes eight views of dialog_popularity_pannel under a root LinearLayout: a FrameLayout, two
 * ImageViews, a CommonTabLayout and four TextViews. inflate builds the tree, optionally attaches
 * it, and passes the root to bind. bind resolves every view by ID in field order and constructs
 * the binding only if all of them are present. Otherwise it raises a NullPointerException carrying
 * the resource name of the missing ID. Tabs, the FrameLayout's content and any text are left for
 * callers to set through the public fields.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zy.gamapp.R;

/** View binding for dialog_popularity_pannel. */
public final class DialogPopularityPannelBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivFaq;

  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvClock;

  @NonNull
  public final android.widget.TextView tvDayEnd;

  @NonNull
  public final android.widget.TextView tvLastTitle;

  @NonNull
  public final android.widget.TextView tvNowTitle;

  /**
   * Parameters are positional, and the call at the end of bind passes them in this same order.
   */
  private DialogPopularityPannelBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.FrameLayout container, @NonNull android.widget.ImageView ivBack,
      @NonNull android.widget.ImageView ivFaq, @NonNull com.flyco.tablayout.CommonTabLayout tabLayout,
      @NonNull android.widget.TextView tvClock, @NonNull android.widget.TextView tvDayEnd,
      @NonNull android.widget.TextView tvLastTitle, @NonNull android.widget.TextView tvNowTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivFaq = ivFaq;
    this.tabLayout = tabLayout;
    this.tvClock = tvClock;
    this.tvDayEnd = tvDayEnd;
    this.tvLastTitle = tvLastTitle;
    this.tvNowTitle = tvNowTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopularityPannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopularityPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_popularity_pannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopularityPannelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports the right view. If container, ivBack
    // and ivFaq are found but tabLayout is not, id is R.id.tabLayout and the four TextViews are
    // never looked up.
    missingId: {
      id = R.id.container;
      android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBack;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      android.widget.ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // If a view under this ID is not a CommonTabLayout, this assignment throws
      // ClassCastException rather than the missing-ID error.
      com.flyco.tablayout.CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvClock;
      android.widget.TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvDayEnd;
      android.widget.TextView tvDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDayEnd == null) {
        break missingId;
      }

      id = R.id.tvLastTitle;
      android.widget.TextView tvLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTitle == null) {
        break missingId;
      }

      id = R.id.tvNowTitle;
      android.widget.TextView tvNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast needs the root to be a LinearLayout.
      return new DialogPopularityPannelBinding((android.widget.LinearLayout) rootView, container,
          ivBack, ivFaq, tabLayout, tvClock, tvDayEnd, tvLastTitle, tvNowTitle);
    }
    // getResourceName yields a string of the form package:id/entry, so the message for the example
    // above ends in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
