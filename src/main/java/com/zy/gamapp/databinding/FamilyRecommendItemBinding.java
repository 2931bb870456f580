/*
 * Wraps an inflated family_recommend_item tree, whose root must be a LinearLayout, and exposes its
 * plaza sub-binding and four text views as final fields. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each child by ID once, so callers need no further
 * findViewById calls, and it throws rather than return a partial binding when a child is missing.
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

/**
 * View binding for family_recommend_item.
 */
public final class FamilyRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by calling UniversalPlazaRecommendItemBinding.bind on the child found under R.id.plaza,
   * so that layout's own required views are checked at the same time.
   */
  @NonNull
  public final UniversalPlazaRecommendItemBinding plaza;

  @NonNull
  public final TextView title0;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvOutTip;

  private FamilyRecommendItemBinding(@NonNull LinearLayout rootView, @NonNull UniversalPlazaRecommendItemBinding plaza, @NonNull TextView title0, @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView tvOutTip) {
    this.rootView = rootView;
    this.plaza = plaza;
    this.title0 = title0;
    this.title1 = title1;
    this.title2 = title2;
    this.tvOutTip = tvOutTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the value passed to bind is
    // always the inflated layout itself, never the parent.
    View root = inflater.inflate(R.layout.family_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out of this labelled block leaves it naming
    // the first view not found; e.g. with title1 absent, plaza and title0 succeed and the
    // exception reports title1's resource name.
    missingId: {
      id = R.id.plaza;
      View plazaView = ViewBindings.findChildViewById(rootView, id);
      if (plazaView == null) {
        break missingId;
      }
      UniversalPlazaRecommendItemBinding plaza = UniversalPlazaRecommendItemBinding.bind(plazaView);

      id = R.id.title0;
      TextView title0 = ViewBindings.findChildViewById(rootView, id);
      if (title0 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvOutTip;
      TextView tvOutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTip == null) {
        break missingId;
      }

      return new FamilyRecommendItemBinding((LinearLayout) rootView, plaza, title0, title1, title2, tvOutTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
