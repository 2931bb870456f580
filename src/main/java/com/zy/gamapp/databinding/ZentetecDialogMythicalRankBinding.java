/*
 * Collects the required child views of the layout R.layout.zentetec_dialog_mythical_rank, whose
 * root must be a FrameLayout, into one object with a final field for each. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up the twelve child ids in a fixed
 * order and throws on the first one not found. When all are found, it hands every reference to the
 * private constructor. getRoot returns the same root view that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.zy.gamapp.R;

/**
 * Holds typed references to every view in R.layout.zentetec_dialog_mythical_rank. All fields are
 * resolved once in bind, so a view missing from the layout fails there rather than at first use.
 */
public final class ZentetecDialogMythicalRankBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its FrameLayout type comes from the cast in bind,
   * not from a check.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSelfContainer;

  @NonNull
  public final ImageView ivMyRoomAvatar;

  @NonNull
  public final ImageView ivTabBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvMyDamage;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvMyRoomName;

  @NonNull
  public final TextView tvPersonalRankTab;

  @NonNull
  public final TextView tvResetTip;

  @NonNull
  public final TextView tvRoomRankTab;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so the NonNull
   * fields hold for every instance.
   */
  private ZentetecDialogMythicalRankBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSelfContainer, @NonNull ImageView ivMyRoomAvatar,
      @NonNull ImageView ivTabBackground, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvMyDamage, @NonNull TextView tvMyRank,
      @NonNull TextView tvMyRoomName, @NonNull TextView tvPersonalRankTab,
      @NonNull TextView tvResetTip, @NonNull TextView tvRoomRankTab) {
    this.rootView = rootView;
    this.bottomSelfContainer = bottomSelfContainer;
    this.ivMyRoomAvatar = ivMyRoomAvatar;
    this.ivTabBackground = ivTabBackground;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvMyDamage = tvMyDamage;
    this.tvMyRank = tvMyRank;
    this.tvMyRoomName = tvMyRoomName;
    this.tvPersonalRankTab = tvPersonalRankTab;
    this.tvResetTip = tvResetTip;
    this.tvRoomRankTab = tvRoomRankTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container and
   * nothing is attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static ZentetecDialogMythicalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate always gets false here, so it returns the layout root rather than
   * parent, and attaching is done separately by addView. A non-null parent still supplies the
   * root's layout params. Passing attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ZentetecDialogMythicalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zentetec_dialog_mythical_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both tvMyDamage and tvResetTip are absent, the error names
   * tvMyDamage. A root that is not a FrameLayout passes every lookup and then fails at the cast
   * with ClassCastException.
   */
  @NonNull
  public static ZentetecDialogMythicalRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The return inside the block exits the method, so the code after the block runs only when a
    // break was taken.
    missingId: {
      id = R.id.bottomSelfContainer;
      LinearLayout bottomSelfContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelfContainer == null) {
        break missingId;
      }

      id = R.id.ivMyRoomAvatar;
      ImageView ivMyRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ivTabBackground;
      ImageView ivTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBackground == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvMyDamage;
      TextView tvMyDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDamage == null) {
        break missingId;
      }

      id = R.id.tvMyRank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tvMyRoomName;
      TextView tvMyRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRoomName == null) {
        break missingId;
      }

      id = R.id.tvPersonalRankTab;
      TextView tvPersonalRankTab = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRankTab == null) {
        break missingId;
      }

      id = R.id.tvResetTip;
      TextView tvResetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResetTip == null) {
        break missingId;
      }

      id = R.id.tvRoomRankTab;
      TextView tvRoomRankTab = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomRankTab == null) {
        break missingId;
      }

      return new ZentetecDialogMythicalRankBinding((FrameLayout) rootView, bottomSelfContainer,
          ivMyRoomAvatar, ivTabBackground, recyclerView, stateLayout, tvMyDamage, tvMyRank,
          tvMyRoomName, tvPersonalRankTab, tvResetTip, tvRoomRankTab);
    }
    // getResourceName turns the raw int into a readable name such as com.zy.gamapp:id/tvMyRank, so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
