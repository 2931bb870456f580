/*
 * Binds layout_family_member_all, a LinearLayout holding a title and a content text view. inflate
 * inflates without attaching, adds the root to the parent when asked, and calls bind, which finds
 * both text views and builds the binding. allMemberLayout is the root itself, so it and getRoot
 * return the same view.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zy.gamapp.R;

/** View binding for layout_family_member_all. */
public final class LayoutFamilyMemberAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allMemberLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private LayoutFamilyMemberAllBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.allMemberLayout = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyMemberAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_family_member_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyMemberAllBinding bind(@NonNull View rootView) {
    TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
    // Both lookups run before the check; if both views are missing, the message names R.id.content
    // because the ternary tests content first.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (content == null || title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(content == null ? R.id.content : R.id.title));
    }
    return new LayoutFamilyMemberAllBinding((LinearLayout) rootView, content, title);
  }
}
