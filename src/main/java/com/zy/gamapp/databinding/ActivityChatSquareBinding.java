/*
 * Gives typed access to the views of the chat square screen. inflate loads activity_chat_square
 * and passes the root to bind, which looks up ten child views by id and wraps them together with
 * the root. bind checks the views in a fixed order, stops at the first absent one, and turns that
 * id into a resource name for the exception message. The root is cast to FrameLayout, so a layout
 * with another root type fails with a ClassCastException rather than the missing-view error.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.chat.chat.FamilyRecruitMsgScrollerView;

/**
 * Holds typed references to the views of activity_chat_square. An instance exists only when bind
 * found every one of them, so no field is ever null.
 */
public final class ActivityChatSquareBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final FamilyRecruitMsgScrollerView familyRecruitMsgScrollerView;

  @NonNull
  public final CircleIndicator guideIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView unreadTv;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityChatSquareBinding(@NonNull FrameLayout rootView, @NonNull Banner banner, @NonNull FrameLayout bannerLayout, @NonNull FamilyRecruitMsgScrollerView familyRecruitMsgScrollerView, @NonNull CircleIndicator guideIndicator, @NonNull ImageView ivBack, @NonNull ImageView ivRank, @NonNull View statusBarView, @NonNull TabLayout tabLayout, @NonNull TextView unreadTv, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.familyRecruitMsgScrollerView = familyRecruitMsgScrollerView;
    this.guideIndicator = guideIndicator;
    this.ivBack = ivBack;
    this.ivRank = ivRank;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.unreadTv = unreadTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root itself is returned and can be passed
    // to bind; attaching happens afterwards through addView. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_chat_square, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSquareBinding bind(@NonNull View rootView) {
    int id;
    // The first view that is absent breaks out with id still naming it.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing;
      // here banner would be named first.
      id = R.id.banner;
      // findChildViewById searches only the children of rootView, so the root's own id never
      // matches and a root that is not a ViewGroup finds nothing. A view found with this id but of
      // another class fails with a ClassCastException on assignment, not with the missing-view
      // message.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.familyRecruitMsgScrollerView;
      FamilyRecruitMsgScrollerView familyRecruitMsgScrollerView = ViewBindings.findChildViewById(rootView, id);
      if (familyRecruitMsgScrollerView == null) {
        break missingId;
      }

      id = R.id.guideIndicator;
      CircleIndicator guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // Typed as a plain View, so a view of any class with this id passes.
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.unreadTv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root itself to be a
      // FrameLayout.
      return new ActivityChatSquareBinding((FrameLayout) rootView, banner, bannerLayout, familyRecruitMsgScrollerView, guideIndicator, ivBack, ivRank, statusBarView, tabLayout, unreadTv, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tabLayout is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that catches other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
