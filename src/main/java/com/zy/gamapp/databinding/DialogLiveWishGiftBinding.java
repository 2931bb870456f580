/*
 * Exposes seven views of dialog_live_wish_gift under a root LinearLayout: one ImageView, one
 * RecyclerView and five TextViews. inflate produces the tree and bind resolves every view by ID.
 * bind fails with a NullPointerException on the first missing view, so a returned binding never
 * holds a null field. No text, adapters or listeners are set here; the public fields are only
 * references for callers.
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

/** View binding for dialog_live_wish_gift. */
public final class DialogLiveWishGiftBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView countdownTv;

  @NonNull
  public final android.widget.ImageView ivFaq;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvWish;

  @NonNull
  public final android.widget.TextView textView1;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvPublish;

  @NonNull
  public final android.widget.TextView tvSetting;

  /**
   * Arguments arrive by position in field order, which is not the lookup order used in bind.
   */
  private DialogLiveWishGiftBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView countdownTv, @NonNull android.widget.ImageView ivFaq, @NonNull androidx.recyclerview.widget.RecyclerView rcvWish, @NonNull android.widget.TextView textView1, @NonNull android.widget.TextView tvDescription, @NonNull android.widget.TextView tvPublish, @NonNull android.widget.TextView tvSetting) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
    this.ivFaq = ivFaq;
    this.rcvWish = rcvWish;
    this.textView1 = textView1;
    this.tvDescription = tvDescription;
    this.tvPublish = tvPublish;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveWishGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attachment happens only through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_wish_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveWishGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the failed view. If
    // ivFaq, textView1 and countdownTv resolve but tvDescription does not, id is
    // R.id.tvDescription, and rcvWish, tvSetting and tvPublish are never searched.
    missingId: {
      id = R.id.ivFaq;
      // If a view of the wrong widget type carries this ID, the assignment throws
      // ClassCastException instead of taking the missing-ID path.
      android.widget.ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.textView1;
      android.widget.TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.countdownTv;
      android.widget.TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      android.widget.TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.rcvWish;
      androidx.recyclerview.widget.RecyclerView rcvWish = ViewBindings.findChildViewById(rootView, id);
      if (rcvWish == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      android.widget.TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      android.widget.TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Every argument is non-null here.
      return new DialogLiveWishGiftBinding((android.widget.LinearLayout) rootView, countdownTv, ivFaq, rcvWish, textView1, tvDescription, tvPublish, tvSetting);
    }
    // Converts the failed ID into a resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
