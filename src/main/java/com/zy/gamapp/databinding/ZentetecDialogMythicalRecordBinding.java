/*
 * Collects the six required child views of R.layout.zentetec_dialog_mythical_record, whose root
 * must be a FrameLayout, into final fields. The inflate overloads create the tree and delegate to
 * bind. bind checks each id in order and stops at the first lookup that returns null, turning that
 * id into a resource name for the exception. Only a fully resolved tree reaches the private
 * constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.zy.gamapp.R;

/**
 * Typed view references for R.layout.zentetec_dialog_mythical_record. Construction goes through bind
 * or inflate only, so every field is non-null once an instance exists.
 */
public final class ZentetecDialogMythicalRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this exact object. Its type is fixed by the
   * unchecked cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout recordHeaderContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvRecordDamageHeader;

  @NonNull
  public final TextView tvRecordGiftHeader;

  @NonNull
  public final TextView tvRecordTimeHeader;

  /**
   * Private, so bind is the one path that creates instances, which keeps every public field
   * non-null.
   */
  private ZentetecDialogMythicalRecordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout recordHeaderContainer, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvRecordDamageHeader,
      @NonNull TextView tvRecordGiftHeader, @NonNull TextView tvRecordTimeHeader) {
    this.rootView = rootView;
    this.recordHeaderContainer = recordHeaderContainer;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvRecordDamageHeader = tvRecordDamageHeader;
    this.tvRecordGiftHeader = tvRecordGiftHeader;
    this.tvRecordTimeHeader = tvRecordTimeHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZentetecDialogMythicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that root is the layout's own root view even when parent
   * is given. addView is then called only on request. Passing true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ZentetecDialogMythicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zentetec_dialog_mythical_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids recyclerView and stateLayout are also used by the rank dialog binding. Because lookup
   * is confined to rootView's tree, the two layouts do not collide.
   */
  @NonNull
  public static ZentetecDialogMythicalRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Success leaves through the return inside the block, so the code below it runs only after a
    // break.
    missingId: {
      id = R.id.recordHeaderContainer;
      LinearLayout recordHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordHeaderContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvRecordDamageHeader;
      TextView tvRecordDamageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDamageHeader == null) {
        break missingId;
      }

      id = R.id.tvRecordGiftHeader;
      TextView tvRecordGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordGiftHeader == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeHeader;
      TextView tvRecordTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeHeader == null) {
        break missingId;
      }

      return new ZentetecDialogMythicalRecordBinding((FrameLayout) rootView, recordHeaderContainer,
          recyclerView, stateLayout, tvRecordDamageHeader, tvRecordGiftHeader, tvRecordTimeHeader);
    }
    // The message names the first missing id in lookup order, for example
    // com.zy.gamapp:id/recordHeaderContainer when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
