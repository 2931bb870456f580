/*
 * Wraps the subsidy-card view tree so callers reach its six child views as typed final fields
 * instead of repeating lookups. Both inflate overloads end in bind, which resolves each child once
 * and then calls the private constructor. Callers can also pass an already inflated root straight
 * to bind. The fields are final and set only in the constructor, so each binding stays tied to the
 * one tree it was built from.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;
import com.zy.gamapp.ui.wiget.SegmentedProgressLayout;

/** Holds typed references to the views of chat_subsily_layout (the chat's subsidy card). */
public final class ChatSubsilyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chatSublilyDetailLayout;

  @NonNull
  public final FrameLayout chatSublilyItemLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SegmentedProgressLayout segmentedContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextSwitcher textSwitcher;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * getting here.
   */
  private ChatSubsilyLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout chatSublilyDetailLayout, @NonNull FrameLayout chatSublilyItemLayout, @NonNull ImageView ivClose, @NonNull SegmentedProgressLayout segmentedContainer, @NonNull TextView subTitle, @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.chatSublilyDetailLayout = chatSublilyDetailLayout;
    this.chatSublilyItemLayout = chatSublilyItemLayout;
    this.ivClose = ivClose;
    this.segmentedContainer = segmentedContainer;
    this.subTitle = subTitle;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned with the FrameLayout type rather than plain View, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ChatSubsilyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSubsilyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set it would return the parent
    // instead of the new root, and bind would then search the wrong tree. The parent, when given,
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.chat_subsily_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSubsilyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first view that is absent breaks out with id still naming it.
    missingId: {
      // Lookups run in this fixed order and stop at the first absence, so with both iv_close and
      // sub_title missing only iv_close is reported.
      id = R.id.chat_sublily_detail_layout;
      LinearLayout chatSublilyDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSublilyDetailLayout == null) {
        break missingId;
      }

      id = R.id.chat_sublily_item_layout;
      FrameLayout chatSublilyItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSublilyItemLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.segmented_container;
      SegmentedProgressLayout segmentedContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentedContainer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.text_switcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ChatSubsilyLayoutBinding((FrameLayout) rootView, chatSublilyDetailLayout, chatSublilyItemLayout, ivClose, segmentedContainer, subTitle, textSwitcher);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message carries a
    // readable id such as one ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
