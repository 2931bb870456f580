/*
 * Binds dialog_video_match. Thirteen child views are found by id and held in final, non-null
 * fields beside a FrameLayout root: two call buttons, the EmptyControlTxVideo view, close and head
 * images, two LinearLayouts and six text views. Every inflate ends in bind, which builds the
 * object only after every lookup succeeds and throws on the first view that is absent. bind also
 * accepts a root that merely wraps the FrameLayout as its first child.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

/** View binding for dialog_video_match (VideoMatchDialog). */
public final class DialogVideoMatchBinding implements ViewBinding {
  /**
   * Either the view given to bind or that view's first child, whichever is the FrameLayout.
   * getRoot therefore may not return the exact view that bind received.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView btnNorCall;
  @NonNull
  public final TextView btnPrivateCall;
  /**
   * Typed as the app's EmptyControlTxVideo, so the view with id empty_control_video must be of
   * that class.
   */
  @NonNull
  public final EmptyControlTxVideo emptyControlVideo;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivHead;
  @NonNull
  public final LinearLayout llNext;
  @NonNull
  public final LinearLayout llSayHi;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvCity;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvOriginPrice1;
  @NonNull
  public final TextView tvPrice1;
  @NonNull
  public final TextView tvSayHi;

  private DialogVideoMatchBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNorCall,
      @NonNull TextView btnPrivateCall, @NonNull EmptyControlTxVideo emptyControlVideo,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llSayHi, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvName, @NonNull TextView tvOriginPrice1, @NonNull TextView tvPrice1,
      @NonNull TextView tvSayHi) {
    this.rootView = rootView;
    this.btnNorCall = btnNorCall;
    this.btnPrivateCall = btnPrivateCall;
    this.emptyControlVideo = emptyControlVideo;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.llNext = llNext;
    this.llSayHi = llSayHi;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvOriginPrice1 = tvOriginPrice1;
    this.tvPrice1 = tvPrice1;
    this.tvSayHi = tvSayHi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only shapes layout params. The addView below attaches,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views by id in a dialog_video_match view, which may be nested in another root. */
  @NonNull
  public static DialogVideoMatchBinding bind(@NonNull View rootView) {
    // id starts at the first lookup and is advanced before each later one, so the id in hand when
    // a null result breaks out is the one that failed. For example, a layout without tv_city
    // passes eight lookups and stops with id equal to R.id.tv_city.
    int id = R.id.btn_nor_call;
    missingId: {
      TextView btnNorCall = ViewBindings.findChildViewById(rootView, id);
      if (btnNorCall == null) break missingId;
      id = R.id.btn_private_call;
      TextView btnPrivateCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateCall == null) break missingId;
      id = R.id.empty_control_video;
      // The result is assigned to EmptyControlTxVideo, so a view with this id but of another class
      // throws ClassCastException here rather than reporting it as missing.
      EmptyControlTxVideo emptyControlVideo = ViewBindings.findChildViewById(rootView, id);
      if (emptyControlVideo == null) break missingId;
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) break missingId;
      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) break missingId;
      id = R.id.ll_say_hi;
      LinearLayout llSayHi = ViewBindings.findChildViewById(rootView, id);
      if (llSayHi == null) break missingId;
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) break missingId;
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) break missingId;
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) break missingId;
      id = R.id.tv_origin_price1;
      TextView tvOriginPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice1 == null) break missingId;
      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) break missingId;
      id = R.id.tv_say_hi;
      TextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) break missingId;
      // A FrameLayout root is used as is. Otherwise rootView must be a ViewGroup whose child at
      // index 0 is the FrameLayout, as when the layout sits inside an outer wrapper, and any other
      // shape throws ClassCastException. The lookups above searched all descendants of rootView,
      // so they succeed in either case.
      FrameLayout root = rootView instanceof FrameLayout ? (FrameLayout) rootView
          : (FrameLayout) ((ViewGroup) rootView).getChildAt(0);
      return new DialogVideoMatchBinding(root, btnNorCall, btnPrivateCall, emptyControlVideo,
          ivClose, ivHead, llNext, llSayHi, tvAge, tvCity, tvName, tvOriginPrice1, tvPrice1, tvSayHi);
    }
    // Turns the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
