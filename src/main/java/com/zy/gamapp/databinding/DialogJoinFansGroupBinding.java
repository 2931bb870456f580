/*
 * Binds the join-fans-group dialog, a LinearLayout root with a title, two head images, a level
 * text, a remark text and a join text. Both inflate overloads reach bind, which looks up the six
 * children in a fixed order and builds the binding only when all are present. Otherwise it throws
 * with the first missing id's resource name. The fields are final and set once in the private
 * constructor.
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

/** View binding for dialog_join_fans_group. */
public final class DialogJoinFansGroupBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivAnchorHead;

  @NonNull
  public final android.widget.ImageView ivMyHead;

  @NonNull
  public final android.widget.TextView tvJoinFansGroup;

  @NonNull
  public final android.widget.TextView tvLevel;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow alphabetical field order (ivAnchorHead, ivMyHead, tvJoinFansGroup, tvLevel,
   * tvRemark, tvTitle), not bind's lookup order, so arguments must be matched by name.
   */
  private DialogJoinFansGroupBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivAnchorHead, @NonNull android.widget.ImageView ivMyHead, @NonNull android.widget.TextView tvJoinFansGroup, @NonNull android.widget.TextView tvLevel, @NonNull android.widget.TextView tvRemark, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.ivAnchorHead = ivAnchorHead;
    this.ivMyHead = ivMyHead;
    this.tvJoinFansGroup = tvJoinFansGroup;
    this.tvLevel = tvLevel;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinFansGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would return the parent instead of the root bind
    // needs. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_join_fans_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinFansGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is title, my head, anchor head, level, remark, join text. With tvLevel and tvRemark
      // both absent, the error names tvLevel.
      id = R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivMyHead;
      android.widget.ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.ivAnchorHead;
      android.widget.ImageView ivAnchorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorHead == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      android.widget.TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      android.widget.TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvJoinFansGroup;
      android.widget.TextView tvJoinFansGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFansGroup == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here.
      return new DialogJoinFansGroupBinding((android.widget.LinearLayout) rootView, ivAnchorHead, ivMyHead, tvJoinFansGroup, tvLevel, tvRemark, tvTitle);
    }
    // Maps the integer id of the first missing child to its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
