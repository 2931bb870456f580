/*
 * Binds fragment_female_visitors, a FrameLayout whose one bound child is an included pager layout
 * under R.id.commonPager. bind finds that child, builds its CommonRecyclerviewNoSwipePagerBinding
 * and exposes it as commonPager, through which callers reach the pager's own views. The inflate
 * overloads inflate the layout and route the root through bind.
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

/** View binding for fragment_female_visitors. */
public final class FragmentFemaleVisitorsBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.zy.gamapp.databinding.CommonRecyclerviewNoSwipePagerBinding commonPager;

  private FragmentFemaleVisitorsBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.zy.gamapp.databinding.CommonRecyclerviewNoSwipePagerBinding commonPager) {
    this.rootView = rootView;
    this.commonPager = commonPager;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFemaleVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFemaleVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_female_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFemaleVisitorsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path with id still holding R.id.commonPager, so
    // the exception names the missing view in package:type/entry form.
    missingId: {
      id = R.id.commonPager;
      View commonPagerView = ViewBindings.findChildViewById(rootView, id);
      if (commonPagerView == null) {
        break missingId;
      }
      // The nested bind checks the pager layout's own required views, so a view missing inside it
      // surfaces from that call, not from this method's error path.
      com.zy.gamapp.databinding.CommonRecyclerviewNoSwipePagerBinding commonPager = com.zy.gamapp.databinding.CommonRecyclerviewNoSwipePagerBinding.bind(commonPagerView);

      return new FragmentFemaleVisitorsBinding((android.widget.FrameLayout) rootView, commonPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
