/*
 * View binding for a gift item layout whose root is a LinearLayout. bind() looks up six required
 * children in order, stops at the first missing one, and passes them to the private constructor;
 * getRoot returns the root. Inflation always ends in bind(), so a layout lacking any of these ids
 * fails with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zy.gamapp.R;

/**
 * View binding for view_config_pay_gift_item.
 */
public final class ViewConfigPayGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGiftCard;

  @NonNull
  public final ImageView ivGiftBg;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvGiftCorner;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Typed as an ImageView despite the tv prefix; the lookup in bind() uses the same type.
   */
  @NonNull
  public final ImageView tvGiftTag;

  private ViewConfigPayGiftItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGiftCard, @NonNull ImageView ivGiftBg, @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftCorner, @NonNull TextView tvGiftName, @NonNull ImageView tvGiftTag) {
    this.rootView = rootView;
    this.flGiftCard = flGiftCard;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftCorner = tvGiftCorner;
    this.tvGiftName = tvGiftName;
    this.tvGiftTag = tvGiftTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigPayGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigPayGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() runs before the view is added. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_config_pay_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigPayGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is updated before each lookup, so breaking out leaves the missing view's
    // id for the message below. For example, if only tvGiftName is absent, the first four lookups
    // pass and the error names R.id.tvGiftName.
    missingId: {
      id = R.id.flGiftCard;
      // The generic result is cast to the variable's type, so a view of the wrong class under this
      // id throws ClassCastException.
      FrameLayout flGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (flGiftCard == null) {
        break missingId;
      }

      id = R.id.ivGiftBg;
      ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvGiftCorner;
      TextView tvGiftCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCorner == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftTag;
      ImageView tvGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTag == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ViewConfigPayGiftItemBinding((LinearLayout) rootView, flGiftCard, ivGiftBg, ivGiftIcon, tvGiftCorner, tvGiftName, tvGiftTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
