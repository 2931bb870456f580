/*
 * Gives typed access to the two required children of the dialog_voice_in_party layout: a TextView
 * and a RecyclerView under a LinearLayout root. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds both children by id and either builds the binding or throws, naming
 * the id that was missing.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;

public final class DialogVoiceInPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreateNew;

  @NonNull
  public final RecyclerView rvRooms;

  private DialogVoiceInPartyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreateNew, @NonNull RecyclerView rvRooms) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.rvRooms = rvRooms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceInPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceInPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so parent only supplies LayoutParams. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_voice_in_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceInPartyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // btnCreateNew is checked first, so if both views are missing, the exception names
    // btnCreateNew.
    missingId: {
      id = R.id.btnCreateNew;
      TextView btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.rvRooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and this line is reached only after both lookups
      // succeeded.
      return new DialogVoiceInPartyBinding((LinearLayout) rootView, btnCreateNew, rvRooms);
    }
    // id holds the failed lookup's id, which getResourceName converts into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
