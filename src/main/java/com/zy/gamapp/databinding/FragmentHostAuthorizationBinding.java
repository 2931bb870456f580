/*
 * Binds the fragment_host_authorization layout, whose only required child is an included pager
 * layout that gets its own nested binding. inflate builds the tree and passes it to bind. bind
 * finds the included view, wraps it, and builds the binding, or else throws an exception naming
 * the missing id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;

public final class FragmentHostAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the included layout's binding rather than as a raw View, so callers reach the pager's
   * children through it.
   */
  @NonNull
  public final CommonRecyclerviewNoSwipePagerBinding commonPager;

  private FragmentHostAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRecyclerviewNoSwipePagerBinding commonPager) {
    this.rootView = rootView;
    this.commonPager = commonPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_host_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostAuthorizationBinding bind(@NonNull View rootView) {
    // The lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.commonPager;
      View commonPager = ViewBindings.findChildViewById(rootView, id);
      if (commonPager == null) {
        break missingId;
      }
      // The found view is passed on as the root for the included layout's own binding class.
      CommonRecyclerviewNoSwipePagerBinding binding_commonPager = CommonRecyclerviewNoSwipePagerBinding.bind(commonPager);

      return new FragmentHostAuthorizationBinding((LinearLayout) rootView, binding_commonPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
