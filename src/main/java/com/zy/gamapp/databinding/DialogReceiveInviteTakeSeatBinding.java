/*
 * Inflates or attaches the dialog_receive_invite_take_seat layout and gathers its avatar image,
 * title and two text buttons into final, non-null fields. Both inflate overloads end in bind, the
 * only method here that looks views up. The private constructor stores what bind found, and
 * getRoot returns the root LinearLayout.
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

/** View binding for dialog_receive_invite_take_seat. */
public final class DialogReceiveInviteTakeSeatBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView avatar;

  @NonNull
  public final android.widget.TextView navBtn;

  @NonNull
  public final android.widget.TextView positiveBtn;

  @NonNull
  public final android.widget.TextView title;

  private DialogReceiveInviteTakeSeatBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.imageview.ShapeableImageView avatar, @NonNull android.widget.TextView navBtn, @NonNull android.widget.TextView positiveBtn, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.navBtn = navBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveInviteTakeSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither gets layout params from a container nor is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveInviteTakeSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_receive_invite_take_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveInviteTakeSeatBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up, so a null result that breaks out of the
    // labelled block still names that view. For example, a layout without the title stops at the
    // second lookup with id equal to R.id.title.
    int id;
    missingId: {
      id = R.id.avatar;
      com.google.android.material.imageview.ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.navBtn;
      android.widget.TextView navBtn = ViewBindings.findChildViewById(rootView, id);
      if (navBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      android.widget.TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // All four views were found. The root is cast to LinearLayout, so a root of another type
      // throws ClassCastException.
      return new DialogReceiveInviteTakeSeatBinding((android.widget.LinearLayout) rootView, avatar, navBtn, positiveBtn, title);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
