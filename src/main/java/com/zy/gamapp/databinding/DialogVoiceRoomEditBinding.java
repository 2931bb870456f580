/*
 * Ties the views of the dialog_voice_room_edit layout to typed fields, so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind can also be called on a tree that was inflated
 * elsewhere. bind resolves every required child by id, then passes all of them to the private
 * constructor, so an instance exists only when every field holds a view. A missing child ends bind
 * with an exception rather than a partly filled binding, and getRoot returns the root LinearLayout
 * that was given to bind.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.R;

/**
 * Instances hold nothing besides these final references, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class DialogVoiceRoomEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout hostView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout managerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvBulletin;

  @NonNull
  public final RadiusTextView tvEditBulletin;

  @NonNull
  public final RadiusTextView tvEditCover;

  @NonNull
  public final RadiusTextView tvEditHost;

  @NonNull
  public final RadiusTextView tvEditManager;

  @NonNull
  public final RadiusTextView tvEditName;

  @NonNull
  public final RadiusTextView tvEditType;

  @NonNull
  public final TextView tvHostTitle;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTypeDes;

  /**
   * Private, so bind is the only way to get an instance; it stores each reference as given and
   * does no checks of its own, relying on bind having already rejected every null.
   */
  private DialogVoiceRoomEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout hostView, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout managerView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvBulletin, @NonNull RadiusTextView tvEditBulletin,
      @NonNull RadiusTextView tvEditCover, @NonNull RadiusTextView tvEditHost,
      @NonNull RadiusTextView tvEditManager, @NonNull RadiusTextView tvEditName,
      @NonNull RadiusTextView tvEditType, @NonNull TextView tvHostTitle,
      @NonNull TextView tvRoomName, @NonNull TextView tvTypeDes) {
    this.rootView = rootView;
    this.hostView = hostView;
    this.ivCover = ivCover;
    this.managerView = managerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvBulletin = tvBulletin;
    this.tvEditBulletin = tvEditBulletin;
    this.tvEditCover = tvEditCover;
    this.tvEditHost = tvEditHost;
    this.tvEditManager = tvEditManager;
    this.tvEditName = tvEditName;
    this.tvEditType = tvEditType;
    this.tvHostTitle = tvHostTitle;
    this.tvRoomName = tvRoomName;
    this.tvTypeDes = tvTypeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created without parent layout
    // params and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params can be generated from it;
    // attaching is left to the next step, so this call never attaches, even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_voice_room_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRoomEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Every null check breaks out of this labeled block to the throw below; the block itself ends
    // in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.hostView;
      // findChildViewById searches the views beneath rootView; lookups run in the order listed and
      // stop at the first miss.
      ConstraintLayout hostView = ViewBindings.findChildViewById(rootView, id);
      if (hostView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.managerView;
      ConstraintLayout managerView = ViewBindings.findChildViewById(rootView, id);
      if (managerView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvBulletin;
      TextView tvBulletin = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletin == null) {
        break missingId;
      }

      id = R.id.tvEditBulletin;
      RadiusTextView tvEditBulletin = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBulletin == null) {
        break missingId;
      }

      id = R.id.tvEditCover;
      RadiusTextView tvEditCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCover == null) {
        break missingId;
      }

      id = R.id.tvEditHost;
      RadiusTextView tvEditHost = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHost == null) {
        break missingId;
      }

      id = R.id.tvEditManager;
      RadiusTextView tvEditManager = ViewBindings.findChildViewById(rootView, id);
      if (tvEditManager == null) {
        break missingId;
      }

      id = R.id.tvEditName;
      RadiusTextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tvEditType;
      RadiusTextView tvEditType = ViewBindings.findChildViewById(rootView, id);
      if (tvEditType == null) {
        break missingId;
      }

      id = R.id.tvHostTitle;
      TextView tvHostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTitle == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvTypeDes;
      TextView tvTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDes == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's root LinearLayout; a root of another type makes
      // this line throw ClassCastException, after all the lookups have passed.
      return new DialogVoiceRoomEditBinding((LinearLayout) rootView, hostView, ivCover, managerView,
          textView1, textView2, textView3, textView5, textView7, textView8, textView9, tvBulletin,
          tvEditBulletin, tvEditCover, tvEditHost, tvEditManager, tvEditName, tvEditType,
          tvHostTitle, tvRoomName, tvTypeDes);
    }
    // id still holds the id of the lookup that failed. For example, if textView3 and tvEditName
    // were both absent, the break after textView3 leaves id at R.id.textView3 and tvEditName is
    // never looked up, so only textView3 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
