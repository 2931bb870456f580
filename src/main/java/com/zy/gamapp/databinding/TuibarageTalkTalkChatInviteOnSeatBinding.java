/*
 * View binding for a layout whose root is a FrameLayout and which has no child views with ids, so
 * the binding only holds and returns that root. Both inflate overloads end in bind(), which checks
 * for null and then casts.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zy.gamapp.R;

/**
 * View binding for tuibarage_talk_talk_chat_invite_on_seat.
 */
public final class TuibarageTalkTalkChatInviteOnSeatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TuibarageTalkTalkChatInviteOnSeatBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuibarageTalkTalkChatInviteOnSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuibarageTalkTalkChatInviteOnSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tuibarage_talk_talk_chat_invite_on_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuibarageTalkTalkChatInviteOnSeatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a FrameLayout.
    return new TuibarageTalkTalkChatInviteOnSeatBinding((FrameLayout) rootView);
  }
}
