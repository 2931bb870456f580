/*
 * Holds typed references to thirteen views of activity_video_details, from a video player and two
 * progress bars to name, city, age and like widgets and a message row. Unlike the other bindings
 * here, it offers just two factories, both using DataBindingUtil's default component. inflate
 * builds the layout under an optional root, and bind wraps a view already inflated from it. The
 * subclass finds each view and passes it through the protected constructor.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for activity_video_details.
 */
public abstract class VideoDetailsViewBing extends ViewDataBinding {
  @NonNull
  public final com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo videoPlayer;

  @NonNull
  public final android.widget.ProgressBar progressbar;

  @NonNull
  public final android.widget.ProgressBar loading;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.ImageView ivAge;

  @NonNull
  public final android.widget.TextView tvAge;

  @NonNull
  public final android.widget.ImageView ivLike;

  @NonNull
  public final android.widget.TextView tvLikeNum;

  @NonNull
  public final android.widget.LinearLayout llHello;

  @NonNull
  public final android.widget.TextView tvMsg;

  /**
   * Only stores the views; _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected VideoDetailsViewBing(Object _bindingComponent, View _root, int _localFieldCount,
      com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo videoPlayer,
      android.widget.ProgressBar progressbar,
      android.widget.ProgressBar loading,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivHead,
      android.widget.TextView tvName,
      android.widget.TextView tvCity,
      android.widget.ImageView ivAge,
      android.widget.TextView tvAge,
      android.widget.ImageView ivLike,
      android.widget.TextView tvLikeNum,
      android.widget.LinearLayout llHello,
      android.widget.TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
    this.progressbar = progressbar;
    this.loading = loading;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvCity = tvCity;
    this.ivAge = ivAge;
    this.tvAge = tvAge;
    this.ivLike = ivLike;
    this.tvLikeNum = tvLikeNum;
    this.llHello = llHello;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static VideoDetailsViewBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // There is no overload without a root; passing null and false gives an unattached view, as
    // with LayoutInflater.
    return (VideoDetailsViewBing)inflateInternal(inflater, R.layout.activity_video_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoDetailsViewBing bind(@NonNull View view) {
    // The view must be the root of an inflated activity_video_details, since this layout id picks
    // the binding class that is built.
    return (VideoDetailsViewBing)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_details);
  }
}
