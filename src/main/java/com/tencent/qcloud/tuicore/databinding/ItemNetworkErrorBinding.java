/*
 * Holds typed references to the views of the item_network_error layout: two RadiusTextView
 * buttons, an image and two texts inside a LinearLayout root. inflate creates the layout
 * unattached, optionally adds it to the parent, then calls bind. bind resolves each child by id in
 * a fixed order and fails fast with the name of the first missing id. The netError field is not
 * looked up: it is the root view itself, so it always refers to the same object as rootView.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ItemNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView goSettingBtn;

  @NonNull
  public final ImageView ivNetwork;

  /**
   * Same LinearLayout instance as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout netError;

  @NonNull
  public final RadiusTextView reloadBtn;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorRemark;

  private ItemNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView goSettingBtn,
      @NonNull ImageView ivNetwork, @NonNull LinearLayout netError,
      @NonNull RadiusTextView reloadBtn, @NonNull TextView tvError,
      @NonNull TextView tvErrorRemark) {
    this.rootView = rootView;
    this.goSettingBtn = goSettingBtn;
    this.ivNetwork = ivNetwork;
    this.netError = netError;
    this.reloadBtn = reloadBtn;
    this.tvError = tvError;
    this.tvErrorRemark = tvErrorRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually after inflating with false, so the returned view is the
    // layout root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is goSettingBtn, ivNetwork, reloadBtn, tvError, tvErrorRemark. When a lookup
    // fails, id keeps that child's id, so the exception names the first child missing in this
    // order.
    missingId: {
      id = R.id.goSettingBtn;
      RadiusTextView goSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (goSettingBtn == null) {
        break missingId;
      }

      id = R.id.ivNetwork;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      // netError comes from casting the root, not from a child lookup, so it cannot trigger the
      // missing-view path. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout netError = (LinearLayout) rootView;

      id = R.id.reloadBtn;
      RadiusTextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorRemark;
      TextView tvErrorRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRemark == null) {
        break missingId;
      }

      return new ItemNetworkErrorBinding((LinearLayout) rootView, goSettingBtn, ivNetwork,
          netError, reloadBtn, tvError, tvErrorRemark);
    }
    // Converts the failing numeric id into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
