/*
 * Inflates or attaches dialog_share_party and collects its close icon, description text, two
 * RecyclerViews and send button into final, non-null fields. Both inflate overloads finish in
 * bind, which finds all five views beneath the root before the private constructor runs, so no
 * half-filled binding can exist. getRoot hands back the root LinearLayout.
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

/** View binding for dialog_share_party. */
public final class DialogSharePartyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnSend;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView menuRcv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView msgRcv;

  @NonNull
  public final android.widget.TextView tvDescription;

  private DialogSharePartyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnSend, @NonNull android.widget.ImageView ivClose, @NonNull androidx.recyclerview.widget.RecyclerView menuRcv, @NonNull androidx.recyclerview.widget.RecyclerView msgRcv, @NonNull android.widget.TextView tvDescription) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivClose = ivClose;
    this.menuRcv = menuRcv;
    this.msgRcv = msgRcv;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePartyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is only consulted for layout params. The addView below does
    // the attaching, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePartyBinding bind(@NonNull View rootView) {
    // The order is ivClose, tvDescription, msgRcv, menuRcv, btnSend, and the first missing view
    // ends the search with its id still held. For example, if only btnSend is absent, the four
    // earlier lookups succeed and the exception names btnSend.
    int id;
    missingId: {
      id = R.id.ivClose;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      android.widget.TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.msgRcv;
      androidx.recyclerview.widget.RecyclerView msgRcv = ViewBindings.findChildViewById(rootView, id);
      if (msgRcv == null) {
        break missingId;
      }

      id = R.id.menuRcv;
      androidx.recyclerview.widget.RecyclerView menuRcv = ViewBindings.findChildViewById(rootView, id);
      if (menuRcv == null) {
        break missingId;
      }

      id = R.id.btnSend;
      android.widget.TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // With all views present, the root is cast to LinearLayout, which throws ClassCastException
      // if the layout root has another type.
      return new DialogSharePartyBinding((android.widget.LinearLayout) rootView, btnSend, ivClose, menuRcv, msgRcv, tvDescription);
    }
    // Converts the id into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
