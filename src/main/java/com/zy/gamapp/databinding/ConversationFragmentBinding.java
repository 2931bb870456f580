/*
 * Declares the typed view fields of the conversation screen layout on top of the data-binding base
 * class, and leaves rebinding to a concrete subclass. The static inflate and bind methods go
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the conversation_fragment
 * layout ID, and the data-binding library picks the concrete class that matches that layout.
 * Overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one, which are marked deprecated. notifyInclude holds a nested binding for an included
 * layout rather than a plain view.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.zy.banner.Banner;
import com.zy.gamapp.R;

public abstract class ConversationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final ConstraintLayout clMsgTip;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final RelativeLayout feesTipRl;

  @NonNull
  public final TextView feesTipTv;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivTipUserHead;

  @NonNull
  public final View msgTipBg;

  @NonNull
  public final FrameLayout netError;

  @NonNull
  public final LinearLayout noChatView;

  /**
   * Nested binding over the included notify layout; it is built from the included view's root
   * rather than found as a view itself.
   */
  @NonNull
  public final LayoutNotifyOpenBinding notifyInclude;

  @NonNull
  public final RecyclerView rcvTopMsg;

  @NonNull
  public final TextView tvMsgTip;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount tells the base class how many observable fields to track for change
   * callbacks; the other arguments are stored once and never reassigned.
   */
  public ConversationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView btnHome, ConstraintLayout clMsgTip,
      ConversationLayout conversationLayout, RelativeLayout feesTipRl, TextView feesTipTv,
      FrameLayout flTop, ImageView imageView, ImageView imageView2, ImageView ivTipUserHead,
      View msgTipBg, FrameLayout netError, LinearLayout noChatView,
      LayoutNotifyOpenBinding notifyInclude, RecyclerView rcvTopMsg, TextView tvMsgTip,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnHome = btnHome;
    this.clMsgTip = clMsgTip;
    this.conversationLayout = conversationLayout;
    this.feesTipRl = feesTipRl;
    this.feesTipTv = feesTipTv;
    this.flTop = flTop;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivTipUserHead = ivTipUserHead;
    this.msgTipBg = msgTipBg;
    this.netError = netError;
    this.noChatView = noChatView;
    this.notifyInclude = notifyInclude;
    this.rcvTopMsg = rcvTopMsg;
    this.tvMsgTip = tvMsgTip;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachment is left to inflateInternal, which inflates the
    // layout and binds the result in one call.
    return ViewDataBinding.<ConversationFragmentBinding>inflateInternal(inflater, R.layout.conversation_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConversationFragmentBinding>inflateInternal(inflater, R.layout.conversation_fragment, null, false, component);
  }

  /**
   * Expects a view already inflated from conversation_fragment; the layout ID passed on lets the
   * base class find the matching binding class.
   */
  public static ConversationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is generic over ViewDataBinding subtypes and
    // returns them untyped here.
    return (ConversationFragmentBinding)bind(component, view, R.layout.conversation_fragment);
  }
}
