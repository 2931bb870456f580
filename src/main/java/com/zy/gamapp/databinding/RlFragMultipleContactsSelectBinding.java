/*
 * Holds the views of rl_frag_multiple_contacts_select through a plain view binding, with no data
 * binding machinery. inflate inflates the layout, using the parent only for layout parameters,
 * adds the root to the parent when asked, and passes the root to bind. bind looks up each required
 * child id inside a labelled block and builds the binding once all of them are found. The first
 * missing id breaks out of the block and becomes a NullPointerException that names that id's
 * resource name.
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

/** View binding for rl_frag_multiple_contacts_select. */
public final class RlFragMultipleContactsSelectBinding implements ViewBinding {
  /**
   * Private field; callers reach the root only through getRoot(), which is typed as LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView backBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlRecyclerView;

  @NonNull
  public final android.widget.FrameLayout rlSubFrameLayout;

  /**
   * StateLayout from the com.drake.statelayout library, held by its concrete type.
   */
  @NonNull
  public final com.drake.statelayout.StateLayout stateLayout;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView toolBarLeftCancelMultipleTitle;

  @NonNull
  public final android.widget.TextView toolBarRightMultipleTitle;

  @NonNull
  public final android.widget.TextView toolBarRightTitle;

  private RlFragMultipleContactsSelectBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView backBtn, @NonNull androidx.recyclerview.widget.RecyclerView rlRecyclerView, @NonNull android.widget.FrameLayout rlSubFrameLayout, @NonNull com.drake.statelayout.StateLayout stateLayout, @NonNull android.widget.TextView titleTv, @NonNull android.widget.TextView toolBarLeftCancelMultipleTitle, @NonNull android.widget.TextView toolBarRightMultipleTitle, @NonNull android.widget.TextView toolBarRightTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rlRecyclerView = rlRecyclerView;
    this.rlSubFrameLayout = rlSubFrameLayout;
    this.stateLayout = stateLayout;
    this.titleTv = titleTv;
    this.toolBarLeftCancelMultipleTitle = toolBarLeftCancelMultipleTitle;
    this.toolBarRightMultipleTitle = toolBarRightMultipleTitle;
    this.toolBarRightTitle = toolBarRightTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlFragMultipleContactsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root's layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlFragMultipleContactsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false but still passes the parent, so the parent generates the
    // root's layout parameters. Attaching happens separately below.
    View root = inflater.inflate(R.layout.rl_frag_multiple_contacts_select, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlFragMultipleContactsSelectBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      // Lookups run in this order, not in field order. When several ids are missing, only the
      // first one reached here is reported.
      android.widget.TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.toolBarLeftCancelMultipleTitle;
      android.widget.TextView toolBarLeftCancelMultipleTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftCancelMultipleTitle == null) {
        break missingId;
      }

      id = R.id.titleTv;
      android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolBarRightMultipleTitle;
      android.widget.TextView toolBarRightMultipleTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightMultipleTitle == null) {
        break missingId;
      }

      id = R.id.toolBarRightTitle;
      android.widget.TextView toolBarRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightTitle == null) {
        break missingId;
      }

      id = R.id.rlSubFrameLayout;
      android.widget.FrameLayout rlSubFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSubFrameLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      com.drake.statelayout.StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.rlRecyclerView;
      androidx.recyclerview.widget.RecyclerView rlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the root to be a
      // LinearLayout; any other root type throws a ClassCastException.
      return new RlFragMultipleContactsSelectBinding((android.widget.LinearLayout) rootView, backBtn, rlRecyclerView, rlSubFrameLayout, stateLayout, titleTv, toolBarLeftCancelMultipleTitle, toolBarRightMultipleTitle, toolBarRightTitle);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing stateLayout
    // gives a message that ends in id/stateLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
