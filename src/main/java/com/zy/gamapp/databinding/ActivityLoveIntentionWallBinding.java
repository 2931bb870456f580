/*
 * Binds the views of activity_love_intention_wall. inflate loads the layout, and bind looks up an
 * ImageView and a RecyclerView under the root. The binding is built only when both are found. The
 * labelled block is left at the first missing view, with id still set to that view's id so the
 * exception can name it.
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

/** View binding for activity_love_intention_wall. */
public final class ActivityLoveIntentionWallBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivLoveIntentionBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcLoveIntention;

  private ActivityLoveIntentionWallBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivLoveIntentionBack, @NonNull androidx.recyclerview.widget.RecyclerView rcLoveIntention) {
    this.rootView = rootView;
    this.ivLoveIntentionBack = ivLoveIntentionBack;
    this.rcLoveIntention = rcLoveIntention;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveIntentionWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveIntentionWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root is returned for bind; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_love_intention_wall, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveIntentionWallBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // Checked first, so if both views are missing this one is reported.
      id = R.id.ivLoveIntentionBack;
      android.widget.ImageView ivLoveIntentionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveIntentionBack == null) {
        break missingId;
      }

      id = R.id.rcLoveIntention;
      androidx.recyclerview.widget.RecyclerView rcLoveIntention = ViewBindings.findChildViewById(rootView, id);
      if (rcLoveIntention == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityLoveIntentionWallBinding((android.widget.LinearLayout) rootView, ivLoveIntentionBack, rcLoveIntention);
    }
    // The numeric id becomes its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
