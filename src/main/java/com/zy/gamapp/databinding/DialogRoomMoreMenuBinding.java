/*
 * Gives typed access to six TextView children of the dialog_room_more_menu layout, rooted at a
 * ConstraintLayout. inflate inflates the layout, optionally adds it to a parent, and delegates to
 * bind. bind looks up each child by id in the order written and either returns a fully populated
 * binding or throws, naming the first id it could not find.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;

/**
 * 房间更多功能菜单对话框视图绑定类
 * 该类是自动生成的，用于绑定房间更多功能菜单对话框布局文件 (dialog_room_more_menu.xml) 中的视图组件
 * 包含效果切换、申请、装饰、概率房间、文本标签等UI元素的引用
 * 
 * 使用ViewBinding可以提供类型安全的视图引用，避免findViewById的潜在错误
 */
public final class DialogRoomMoreMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView effectSwitch;

  /**
   * ivApply and ivDress are typed as TextView, and bind's assignments cast the found views to that
   * type. A view of another type under these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivApply;

  @NonNull
  public final TextView ivDress;

  @NonNull
  public final TextView probabilityRoom;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPlayTitle;

  private DialogRoomMoreMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView effectSwitch, @NonNull TextView ivApply, @NonNull TextView ivDress,
      @NonNull TextView probabilityRoom, @NonNull TextView textView,
      @NonNull TextView tvPlayTitle) {
    this.rootView = rootView;
    this.effectSwitch = effectSwitch;
    this.ivApply = ivApply;
    this.ivDress = ivDress;
    this.probabilityRoom = probabilityRoom;
    this.textView = textView;
    this.tvPlayTitle = tvPlayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the call returns the layout root itself.
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_room_more_menu, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMoreMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor. If both ivApply and
    // textView are missing, only ivApply is reported, because it is looked up first.
    missingId: {
      id = R.id.effectSwitch;
      TextView effectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (effectSwitch == null) {
        break missingId;
      }

      id = R.id.ivApply;
      TextView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.ivDress;
      TextView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = R.id.probabilityRoom;
      TextView probabilityRoom = ViewBindings.findChildViewById(rootView, id);
      if (probabilityRoom == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvPlayTitle;
      TextView tvPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast requires the layout root to
      // be a ConstraintLayout.
      return new DialogRoomMoreMenuBinding((ConstraintLayout) rootView, effectSwitch, ivApply,
          ivDress, probabilityRoom, textView, tvPlayTitle);
    }
    // id holds the id of the failed lookup, and getResourceName gives its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
