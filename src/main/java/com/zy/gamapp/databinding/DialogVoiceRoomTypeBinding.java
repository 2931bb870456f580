/*
 * Inflates or attaches dialog_voice_room_type and gathers two LinearLayouts, each paired with an
 * ImageView, into final, non-null fields. Both inflate overloads end in bind, which finds all four
 * views before the private constructor stores them, so a binding never holds a null view. getRoot
 * returns the root LinearLayout.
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

/** View binding for dialog_voice_room_type. */
public final class DialogVoiceRoomTypeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout anyLayout;

  @NonNull
  public final android.widget.ImageView ivAnySel;

  @NonNull
  public final android.widget.ImageView ivOnlyFamily;

  @NonNull
  public final android.widget.LinearLayout onlyFamilyLayout;

  private DialogVoiceRoomTypeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout anyLayout, @NonNull android.widget.ImageView ivAnySel, @NonNull android.widget.ImageView ivOnlyFamily, @NonNull android.widget.LinearLayout onlyFamilyLayout) {
    this.rootView = rootView;
    this.anyLayout = anyLayout;
    this.ivAnySel = ivAnySel;
    this.ivOnlyFamily = ivOnlyFamily;
    this.onlyFamilyLayout = onlyFamilyLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; parent only provides layout params. The
    // addView below attaches and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRoomTypeBinding bind(@NonNull View rootView) {
    // The lookup order is anyLayout, ivAnySel, onlyFamilyLayout, ivOnlyFamily, and id is updated
    // before each one. A null result therefore reports the first absent view in that order; for
    // example, a layout lacking both images reports ivAnySel.
    int id;
    missingId: {
      id = R.id.anyLayout;
      android.widget.LinearLayout anyLayout = ViewBindings.findChildViewById(rootView, id);
      if (anyLayout == null) {
        break missingId;
      }

      id = R.id.ivAnySel;
      android.widget.ImageView ivAnySel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnySel == null) {
        break missingId;
      }

      id = R.id.onlyFamilyLayout;
      android.widget.LinearLayout onlyFamilyLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyFamilyLayout == null) {
        break missingId;
      }

      id = R.id.ivOnlyFamily;
      android.widget.ImageView ivOnlyFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyFamily == null) {
        break missingId;
      }

      // All four views exist. The root is cast to LinearLayout, which throws ClassCastException
      // for any other root type.
      return new DialogVoiceRoomTypeBinding((android.widget.LinearLayout) rootView, anyLayout, ivAnySel, ivOnlyFamily, onlyFamilyLayout);
    }
    // Looks up the package:id/entry name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
