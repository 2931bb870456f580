/*
 * Binds a bottom-sheet layout whose LinearLayout root holds a title, a RecyclerView and a cancel
 * text. Either inflate overload reaches bind, which looks up the three children in that order. It
 * returns a binding with all three, or throws naming the first one absent.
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

/** View binding for common_bottom_sheet_list. */
public final class CommonBottomSheetListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters follow alphabetical field order (cancel, recyclerView, title), not the lookup order
   * in bind, so changes must keep both lists matched by name.
   */
  private CommonBottomSheetListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView cancel, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params and no attachment; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would make inflate return the parent rather than
    // this root. A given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.common_bottom_sheet_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cancel;
      android.widget.TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException.
      return new CommonBottomSheetListBinding((android.widget.LinearLayout) rootView, cancel, recyclerView, title);
    }
    // Reached only by break. If title is present but recyclerView is not, id holds
    // R.id.recyclerView and cancel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
