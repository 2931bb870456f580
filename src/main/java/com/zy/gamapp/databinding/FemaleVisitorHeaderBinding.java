/*
 * Inflates female_visitor_header without a parent, casts its root to LinearLayout, and exposes the
 * included note as an Empty holder whose msg text view is looked up inside the view found under
 * R.id.empty.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zy.gamapp.R;

/** View binding for female_visitor_header: the note over the users to meet when nobody visited. */
public final class FemaleVisitorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Empty empty;

  private FemaleVisitorHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.empty = new Empty(rootView.findViewById(R.id.empty));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FemaleVisitorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return new FemaleVisitorHeaderBinding((LinearLayout) inflater.inflate(R.layout.female_visitor_header, null, false));
  }

  /** The included empty note. */
  public static final class Empty {
    @NonNull
    public final TextView msg;

    /**
     * The search runs only within the included view, so a msg ID elsewhere in the header is not
     * picked up.
     */
    Empty(@NonNull View root) {
      this.msg = root.findViewById(R.id.msg);
    }
  }
}
