/*
 * Wraps fragment_chat_botom, whose root is a FrameLayout with no child views bound by ID, so the
 * binding only holds and returns that root. The inflate overloads inflate without attaching, add
 * the root to the parent when asked, and hand it to bind. bind throws a NullPointerException
 * naming rootView for a null view and otherwise casts it.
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

/** View binding for fragment_chat_botom. */
public final class FragmentChatBotomBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  private FragmentChatBotomBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBotomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBotomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards makes the inflated root, not the parent, the
    // value handed to bind.
    View root = inflater.inflate(R.layout.fragment_chat_botom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBotomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentChatBotomBinding((android.widget.FrameLayout) rootView);
  }
}
