/*
 * Holds direct references to six views of dialog_live_over_thank_list under a root LinearLayout.
 * inflate builds the tree and hands the root to bind. bind looks up each child view by ID and
 * builds the object only when every lookup succeeds. If any view is absent, it throws a
 * NullPointerException naming that ID. No text or listeners are set here; callers work through the
 * public fields.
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

/** View binding for dialog_live_over_thank_list. */
public final class DialogLiveOverThankListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnThank;

  @NonNull
  public final android.widget.LinearLayout checkAll;

  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvAudience;

  @NonNull
  public final android.widget.TextView tvCheck;

  @NonNull
  public final android.widget.TextView tvCheckNumber;

  private DialogLiveOverThankListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnThank, @NonNull android.widget.LinearLayout checkAll, @NonNull android.widget.ImageView ivCheck, @NonNull androidx.recyclerview.widget.RecyclerView rcvAudience, @NonNull android.widget.TextView tvCheck, @NonNull android.widget.TextView tvCheckNumber) {
    this.rootView = rootView;
    this.btnThank = btnThank;
    this.checkAll = checkAll;
    this.ivCheck = ivCheck;
    this.rcvAudience = rcvAudience;
    this.tvCheck = tvCheck;
    this.tvCheckNumber = tvCheckNumber;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveOverThankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveOverThankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params and is never attached here. Attaching is left to
    // addView below, so attachToParent true with a null parent fails on parent.addView.
    View root = inflater.inflate(R.layout.dialog_live_over_thank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveOverThankListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, if tvCheckNumber and rcvAudience exist but checkAll does not, id stays
    // R.id.checkAll, the message names it, and the remaining lookups never run.
    missingId: {
      id = R.id.tvCheckNumber;
      android.widget.TextView tvCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNumber == null) {
        break missingId;
      }

      id = R.id.rcvAudience;
      androidx.recyclerview.widget.RecyclerView rcvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rcvAudience == null) {
        break missingId;
      }

      id = R.id.checkAll;
      android.widget.LinearLayout checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      android.widget.ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      android.widget.TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.btnThank;
      android.widget.TextView btnThank = ViewBindings.findChildViewById(rootView, id);
      if (btnThank == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogLiveOverThankListBinding((android.widget.LinearLayout) rootView, btnThank, checkAll, ivCheck, rcvAudience, tvCheck, tvCheckNumber);
    }
    // getResourceName turns the failed ID into a name of the form package:id/entry, and that name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
