/*
 * Abstract data binding base for dialog_bling_box_details. Seven view references, among them a
 * CircleImageView and a RecyclerView, are set once by the subclass constructor and never
 * reassigned. The inflate overloads all end in inflateInternal with that layout id, and bind ends
 * in ViewDataBinding's static bind. The overloads without a component use DataBindingUtil's
 * default component, and every result is cast to this type.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for dialog_bling_box_details.
 */
public abstract class BlindBoxDetailsDataBing extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Typed as the CircleImageView from the com.tencent.qcloud.tim.uikit component package, not as
   * an android.widget class.
   */
  @NonNull
  public final com.tencent.qcloud.tim.uikit.component.CircleImageView ivHead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvPic;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvDescribe;

  @NonNull
  public final android.widget.TextView tvGotoWeb;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * _localFieldCount passes unchanged to ViewDataBinding. The view arguments follow alphabetical
   * field order, which the subclass must match when it reads its slots.
   */
  protected BlindBoxDetailsDataBing(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      com.tencent.qcloud.tim.uikit.component.CircleImageView ivHead,
      androidx.recyclerview.widget.RecyclerView rcvPic,
      android.widget.TextView tvContent,
      android.widget.TextView tvDescribe,
      android.widget.TextView tvGotoWeb,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.rcvPic = rcvPic;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
    this.tvGotoWeb = tvGotoWeb;
    this.tvName = tvName;
  }

  @NonNull
  public static BlindBoxDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlindBoxDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The cast assumes the
    // binding returned for this layout id is a subclass of this type.
    return (BlindBoxDetailsDataBing)inflateInternal(inflater, R.layout.dialog_bling_box_details, root, attachToRoot, component);
  }

  @NonNull
  public static BlindBoxDetailsDataBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlindBoxDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return (BlindBoxDetailsDataBing)inflateInternal(inflater, R.layout.dialog_bling_box_details, null, false, component);
  }

  public static BlindBoxDetailsDataBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlindBoxDetailsDataBing bind(@NonNull View view, @Nullable Object component) {
    // The component argument comes first to match ViewDataBinding's static bind. The view must be
    // the root of an already inflated dialog_bling_box_details layout.
    return (BlindBoxDetailsDataBing)bind(component, view, R.layout.dialog_bling_box_details);
  }
}
