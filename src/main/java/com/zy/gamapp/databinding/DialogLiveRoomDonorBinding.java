/*
 * Holds the views of dialog_live_room_donor under a root LinearLayout: two ImageViews, a TextView,
 * a SmartRefreshLayout and a RecyclerView. inflate builds the tree, optionally attaches it and
 * passes the root to bind. bind finds each of the five views by ID and throws a
 * NullPointerException naming the first one absent. Refresh and list behaviour are left to
 * callers, who reach the views through the public fields.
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

/** View binding for dialog_live_room_donor. */
public final class DialogLiveRoomDonorBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivFaq;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvDonor;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final android.widget.TextView tvDonorNumber;

  /**
   * Parameter order differs from bind's lookup order. The call at the end of bind matches it by
   * position.
   */
  private DialogLiveRoomDonorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.ImageView ivFaq, @NonNull androidx.recyclerview.widget.RecyclerView rcvDonor, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, @NonNull android.widget.TextView tvDonorNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFaq = ivFaq;
    this.rcvDonor = rcvDonor;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDonorNumber = tvDonorNumber;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomDonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomDonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching. A true attachToParent is honoured by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_live_room_donor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomDonorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example,
    // with ivClose and ivFaq present but tvDonorNumber absent, the error names tvDonorNumber and
    // the last two lookups never run.
    missingId: {
      id = R.id.ivClose;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      android.widget.ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.tvDonorNumber;
      android.widget.TextView tvDonorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDonorNumber == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The search covers the whole subtree under rootView, so rcvDonor is found whether or not it
      // sits inside smartRefreshLayout.
      id = R.id.rcvDonor;
      androidx.recyclerview.widget.RecyclerView rcvDonor = ViewBindings.findChildViewById(rootView, id);
      if (rcvDonor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogLiveRoomDonorBinding((android.widget.LinearLayout) rootView, ivClose, ivFaq, rcvDonor, smartRefreshLayout, tvDonorNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
