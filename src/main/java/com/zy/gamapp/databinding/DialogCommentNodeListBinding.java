/*
 * Binds the comment-node dialog: a LinearLayout root with a close image, a comment count text and
 * image, and a self section of title and count pairs for comments, likes and gifts. It also has
 * three RecyclerViews and a comment row. Both inflate overloads reach bind, which resolves sixteen
 * children one after another and passes them with the root to the private constructor. If any is
 * absent, bind throws naming the first missing id. The container field is never looked up: bind
 * hands the root view in its place.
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

/** View binding for dialog_comment_node_list. */
public final class DialogCommentNodeListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.LinearLayout commentCl;

  @NonNull
  public final android.widget.ImageView commentEysIv;

  @NonNull
  public final android.widget.TextView commentNumTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentRcv;

  @NonNull
  public final android.widget.TextView commentTv;

  /**
   * Always the same object as getRoot's result, because bind passes rootView for this parameter
   * instead of a looked-up child.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView giftRcv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView likeRcv;

  @NonNull
  public final android.widget.ImageView selfCommentEysIv;

  @NonNull
  public final android.widget.TextView selfCommentNumTv;

  @NonNull
  public final android.widget.TextView selfCommentTitleTv;

  @NonNull
  public final android.widget.TextView selfGiftNumTv;

  @NonNull
  public final android.widget.TextView selfGiftTitleTv;

  @NonNull
  public final android.widget.TextView selfLikeNumTv;

  @NonNull
  public final android.widget.TextView selfLikeTitleTv;

  @NonNull
  public final android.widget.LinearLayout selfLl;

  /**
   * Parameters run in alphabetical field order, which differs from bind's lookup order. container
   * sits between commentTv and giftRcv and receives the root, so argument positions must be
   * matched by name when editing.
   */
  private DialogCommentNodeListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeIv, @NonNull android.widget.LinearLayout commentCl, @NonNull android.widget.ImageView commentEysIv, @NonNull android.widget.TextView commentNumTv, @NonNull androidx.recyclerview.widget.RecyclerView commentRcv, @NonNull android.widget.TextView commentTv, @NonNull android.widget.LinearLayout container, @NonNull androidx.recyclerview.widget.RecyclerView giftRcv, @NonNull androidx.recyclerview.widget.RecyclerView likeRcv, @NonNull android.widget.ImageView selfCommentEysIv, @NonNull android.widget.TextView selfCommentNumTv, @NonNull android.widget.TextView selfCommentTitleTv, @NonNull android.widget.TextView selfGiftNumTv, @NonNull android.widget.TextView selfGiftTitleTv, @NonNull android.widget.TextView selfLikeNumTv, @NonNull android.widget.TextView selfLikeTitleTv, @NonNull android.widget.LinearLayout selfLl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.commentCl = commentCl;
    this.commentEysIv = commentEysIv;
    this.commentNumTv = commentNumTv;
    this.commentRcv = commentRcv;
    this.commentTv = commentTv;
    this.container = container;
    this.giftRcv = giftRcv;
    this.likeRcv = likeRcv;
    this.selfCommentEysIv = selfCommentEysIv;
    this.selfCommentNumTv = selfCommentNumTv;
    this.selfCommentTitleTv = selfCommentTitleTv;
    this.selfGiftNumTv = selfGiftNumTv;
    this.selfGiftTitleTv = selfGiftTitleTv;
    this.selfLikeNumTv = selfLikeNumTv;
    this.selfLikeTitleTv = selfLikeTitleTv;
    this.selfLl = selfLl;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentNodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent for layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentNodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the new root rather than the parent; a given
    // parent still shapes layout params.
    View root = inflater.inflate(R.layout.dialog_comment_node_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentNodeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is close image, header count and image, the self section and its pairs, the
      // three lists, then the comment row. Reordering changes which id is reported when several
      // are missing.
      id = R.id.close_iv;
      android.widget.ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.comment_num_tv;
      android.widget.TextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.comment_eys_iv;
      android.widget.ImageView commentEysIv = ViewBindings.findChildViewById(rootView, id);
      if (commentEysIv == null) {
        break missingId;
      }

      // selfLl is checked before the views named after its section. Each lookup searches the whole
      // tree under the root, so those later lookups do not depend on selfLl being found.
      id = R.id.self_ll;
      android.widget.LinearLayout selfLl = ViewBindings.findChildViewById(rootView, id);
      if (selfLl == null) {
        break missingId;
      }

      // Each self pair is looked up title first, then count. With both self_comment_title_tv and
      // self_comment_num_tv absent, the error names the title.
      id = R.id.self_comment_title_tv;
      android.widget.TextView selfCommentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selfCommentTitleTv == null) {
        break missingId;
      }

      id = R.id.self_comment_num_tv;
      android.widget.TextView selfCommentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selfCommentNumTv == null) {
        break missingId;
      }

      id = R.id.self_comment_eys_iv;
      android.widget.ImageView selfCommentEysIv = ViewBindings.findChildViewById(rootView, id);
      if (selfCommentEysIv == null) {
        break missingId;
      }

      id = R.id.self_like_title_tv;
      android.widget.TextView selfLikeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selfLikeTitleTv == null) {
        break missingId;
      }

      id = R.id.self_like_num_tv;
      android.widget.TextView selfLikeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selfLikeNumTv == null) {
        break missingId;
      }

      id = R.id.self_gift_title_tv;
      android.widget.TextView selfGiftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selfGiftTitleTv == null) {
        break missingId;
      }

      id = R.id.self_gift_num_tv;
      android.widget.TextView selfGiftNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selfGiftNumTv == null) {
        break missingId;
      }

      // The three RecyclerViews are checked as comment, like, gift. If like_rcv and gift_rcv are
      // both absent, the error names like_rcv.
      id = R.id.comment_rcv;
      androidx.recyclerview.widget.RecyclerView commentRcv = ViewBindings.findChildViewById(rootView, id);
      if (commentRcv == null) {
        break missingId;
      }

      id = R.id.like_rcv;
      androidx.recyclerview.widget.RecyclerView likeRcv = ViewBindings.findChildViewById(rootView, id);
      if (likeRcv == null) {
        break missingId;
      }

      id = R.id.gift_rcv;
      androidx.recyclerview.widget.RecyclerView giftRcv = ViewBindings.findChildViewById(rootView, id);
      if (giftRcv == null) {
        break missingId;
      }

      // The comment row container is checked before its text, so a layout missing both reports
      // comment_cl.
      id = R.id.comment_cl;
      android.widget.LinearLayout commentCl = ViewBindings.findChildViewById(rootView, id);
      if (commentCl == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      android.widget.TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      // rootView is cast twice, once for getRoot and once for container, so both fields reference
      // one LinearLayout. A root of another type throws ClassCastException at the first cast.
      return new DialogCommentNodeListBinding((android.widget.LinearLayout) rootView, closeIv, commentCl, commentEysIv, commentNumTv, commentRcv, commentTv, (android.widget.LinearLayout) rootView, giftRcv, likeRcv, selfCommentEysIv, selfCommentNumTv, selfCommentTitleTv, selfGiftNumTv, selfGiftTitleTv, selfLikeNumTv, selfLikeTitleTv, selfLl);
    }
    // Reached only by break, with id still set to the first missing view. For a missing close_iv,
    // for example, no other view has been looked up yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
