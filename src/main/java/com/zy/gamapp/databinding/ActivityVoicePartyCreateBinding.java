/*
 * Binds the views of the voice-party creation layout to typed fields so callers can reach each
 * child without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or call bind directly on a view already inflated from the same
 * layout. bind looks up sixteen child IDs in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first ID that was missing. All view fields are
 * final and set once in the private constructor, so an instance refers to the same views for its
 * whole life.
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

public final class ActivityVoicePartyCreateBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to ConstraintLayout, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView btnCreate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMultiParty;

  @NonNull
  public final ImageView ivMythicalRoom;

  @NonNull
  public final ImageView ivPartyBg;

  @NonNull
  public final LinearLayout layoutMultiParty;

  @NonNull
  public final LinearLayout layoutMythicalRoom;

  @NonNull
  public final LinearLayout roomTypeContainer;

  @NonNull
  public final LinearLayout roomTypeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvRoomTypeTitle;

  @NonNull
  public final RadiusTextView view1;

  private ActivityVoicePartyCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusTextView btnCreate, @NonNull ImageView ivClose, @NonNull ImageView ivEdit,
      @NonNull ImageView ivFaq, @NonNull ImageView ivHead, @NonNull ImageView ivMultiParty,
      @NonNull ImageView ivMythicalRoom, @NonNull ImageView ivPartyBg,
      @NonNull LinearLayout layoutMultiParty, @NonNull LinearLayout layoutMythicalRoom,
      @NonNull LinearLayout roomTypeContainer, @NonNull LinearLayout roomTypeLayout,
      @NonNull TextView tvName, @NonNull TextView tvRoomType, @NonNull TextView tvRoomTypeTitle,
      @NonNull RadiusTextView view1) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivFaq = ivFaq;
    this.ivHead = ivHead;
    this.ivMultiParty = ivMultiParty;
    this.ivMythicalRoom = ivMythicalRoom;
    this.ivPartyBg = ivPartyBg;
    this.layoutMultiParty = layoutMultiParty;
    this.layoutMythicalRoom = layoutMythicalRoom;
    this.roomTypeContainer = roomTypeContainer;
    this.roomTypeLayout = roomTypeLayout;
    this.tvName = tvName;
    this.tvRoomType = tvRoomType;
    this.tvRoomTypeTitle = tvRoomTypeTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePartyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePartyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true, because LayoutInflater.inflate
    // with attach set returns the parent rather than the layout root, and bind needs the root; the
    // parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_voice_party_create, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent with attachToParent set fails here
      // with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePartyCreateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor; the only normal way
    // out of the block is the return, so reaching the lines after it always means a view was
    // missing.
    missingId: {
      id = R.id.btnCreate;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      RadiusTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMultiParty;
      ImageView ivMultiParty = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiParty == null) {
        break missingId;
      }

      id = R.id.ivMythicalRoom;
      ImageView ivMythicalRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivMythicalRoom == null) {
        break missingId;
      }

      id = R.id.ivPartyBg;
      ImageView ivPartyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyBg == null) {
        break missingId;
      }

      id = R.id.layoutMultiParty;
      LinearLayout layoutMultiParty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiParty == null) {
        break missingId;
      }

      id = R.id.layoutMythicalRoom;
      LinearLayout layoutMythicalRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMythicalRoom == null) {
        break missingId;
      }

      id = R.id.roomTypeContainer;
      LinearLayout roomTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeContainer == null) {
        break missingId;
      }

      id = R.id.roomTypeLayout;
      LinearLayout roomTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tvRoomTypeTitle;
      TextView tvRoomTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypeTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      RadiusTextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast here rather than earlier, so the child lookups all run before a wrong
      // root type is detected.
      return new ActivityVoicePartyCreateBinding((ConstraintLayout) rootView, btnCreate, ivClose,
          ivEdit, ivFaq, ivHead, ivMultiParty, ivMythicalRoom, ivPartyBg, layoutMultiParty,
          layoutMythicalRoom, roomTypeContainer, roomTypeLayout, tvName, tvRoomType,
          tvRoomTypeTitle, view1);
    }
    // getResourceName turns the int ID into its package:type/entry name; for example, if ivEdit is
    // absent, id still equals R.id.ivEdit and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
