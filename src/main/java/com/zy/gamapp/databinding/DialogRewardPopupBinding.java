/*
 * Gives typed access to the eight required child views of the dialog_reward_popup layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout without attaching it during
 * inflation and hand the root to bind. bind finds each child by id in a fixed order and constructs
 * the binding only when all of them are present. Otherwise it throws, naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zy.gamapp.R;

/**
 * 奖励弹窗对话框视图绑定类
 * 该类是自动生成的，用于绑定奖励弹窗对话框布局文件 (dialog_reward_popup.xml) 中的视图组件
 * 包含奖励标题显示、奖励列表、各种按钮、页面指示器等UI元素的引用
 * 
 * 使用ViewBinding可以提供类型安全的视图引用，避免findViewById的潜在错误
 */
public final class DialogRewardPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnConfirmDouble;

  @NonNull
  public final TextView btnHatch;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final LinearLayout llDoubleButtons;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * vpRewardList is found through the same child search as the text and layout views, and the
   * assignment casts it to ViewPager2.
   */
  @NonNull
  public final ViewPager2 vpRewardList;

  private DialogRewardPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnConfirmDouble, @NonNull TextView btnHatch,
      @NonNull LinearLayout llDots, @NonNull LinearLayout llDoubleButtons,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull ViewPager2 vpRewardList) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmDouble = btnConfirmDouble;
    this.btnHatch = btnHatch;
    this.llDots = llDots;
    this.llDoubleButtons = llDoubleButtons;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vpRewardList = vpRewardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding the root to it.
    View root = inflater.inflate(R.layout.dialog_reward_popup, parent, false);
    // A null parent combined with attachToParent true fails at addView, so callers must pass a
    // parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks past the return to the error code after the block. The lookup order
    // sets which id is reported: with btn_confirm and tv_title both absent, only btn_confirm is
    // named.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_double;
      TextView btnConfirmDouble = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDouble == null) {
        break missingId;
      }

      id = R.id.btn_hatch;
      TextView btnHatch = ViewBindings.findChildViewById(rootView, id);
      if (btnHatch == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.ll_double_buttons;
      LinearLayout llDoubleButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleButtons == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_reward_list;
      ViewPager2 vpRewardList = ViewBindings.findChildViewById(rootView, id);
      if (vpRewardList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. bind therefore succeeds only for a root of that type
      // whose descendants include all eight ids.
      return new DialogRewardPopupBinding((LinearLayout) rootView, btnConfirm, btnConfirmDouble,
          btnHatch, llDots, llDoubleButtons, tvContent, tvTitle, vpRewardList);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
