/*
 * Binds the fans-group panel: a LinearLayout root with seventeen fields covering group name and
 * member counts, a tab layout over a ViewPager, a name-editing section and an inactive-member
 * section. bind only casts the root. The constructor fills every field with rootView.findViewById.
 * Only the three-argument inflate is offered, so a standalone root is made by passing null and
 * false.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zy.gamapp.R;
import com.zy.gamapp.widgets.GradientSegmentTabLayout;

/** View binding for dialog_anchor_fans_group_pannel: the anchor's fans group panel. */
public final class DialogAnchorFansGroupPannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvGroupName;
  @NonNull
  public final TextView tvGroupMember;
  @NonNull
  public final TextView tvActiveMember;
  @NonNull
  public final TextView tvGroupNameEdit;
  @NonNull
  public final ImageView ivFansNameStatus;
  @NonNull
  public final ImageView ivFaq;
  @NonNull
  public final LinearLayout memberGroup;
  @NonNull
  public final GradientSegmentTabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final TextView tvInactiveMember;
  @NonNull
  public final LinearLayout updateNameLayout;
  @NonNull
  public final ImageView ivEditBack;
  @NonNull
  public final EditText etGroupName;
  @NonNull
  public final TextView tvSubmit;
  @NonNull
  public final LinearLayout inactiveMemberLayout;
  @NonNull
  public final ImageView ivInactiveMemberBack;
  @NonNull
  public final FrameLayout flInactiveMember;

  /**
   * Every lookup happens here rather than in bind. View.findViewById checks the root itself as
   * well as its descendants.
   */
  private DialogAnchorFansGroupPannelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The fields are final and filled once, so views added to the tree after this point are not
    // reflected in them.
    tvGroupName = rootView.findViewById(R.id.tvGroupName);
    tvGroupMember = rootView.findViewById(R.id.tvGroupMember);
    tvActiveMember = rootView.findViewById(R.id.tvActiveMember);
    tvGroupNameEdit = rootView.findViewById(R.id.tvGroupNameEdit);
    ivFansNameStatus = rootView.findViewById(R.id.ivFansNameStatus);
    ivFaq = rootView.findViewById(R.id.ivFaq);
    memberGroup = rootView.findViewById(R.id.memberGroup);
    tabLayout = rootView.findViewById(R.id.tabLayout);
    viewPager = rootView.findViewById(R.id.viewPager);
    tvInactiveMember = rootView.findViewById(R.id.tvInactiveMember);
    updateNameLayout = rootView.findViewById(R.id.updateNameLayout);
    ivEditBack = rootView.findViewById(R.id.ivEditBack);
    etGroupName = rootView.findViewById(R.id.etGroupName);
    tvSubmit = rootView.findViewById(R.id.tvSubmit);
    inactiveMemberLayout = rootView.findViewById(R.id.inactiveMemberLayout);
    ivInactiveMemberBack = rootView.findViewById(R.id.ivInactiveMemberBack);
    flInactiveMember = rootView.findViewById(R.id.flInactiveMember);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorFansGroupPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root. Any given parent only sets
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_anchor_fans_group_pannel, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorFansGroupPannelBinding bind(@NonNull View rootView) {
    // Only the cast happens here; a root that is not a LinearLayout throws ClassCastException.
    return new DialogAnchorFansGroupPannelBinding((LinearLayout) rootView);
  }
}
