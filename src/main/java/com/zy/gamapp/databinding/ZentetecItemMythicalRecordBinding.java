/*
 * Wraps one R.layout.zentetec_item_mythical_record row with three required text views. inflate
 * creates the tree and delegates to bind. bind fails on the first absent id and constructs the
 * binding only when all three are found.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;

/**
 * Row binding for R.layout.zentetec_item_mythical_record, with three required text views.
 */
public final class ZentetecItemMythicalRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecordDamage;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * Private and called only by bind after all three lookups succeed, so no field is ever null.
   */
  private ZentetecItemMythicalRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecordDamage, @NonNull TextView tvRecordName,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.tvRecordDamage = tvRecordDamage;
    this.tvRecordName = tvRecordName;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZentetecItemMythicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the root returned is the row itself. Attaching
   * happens only through addView, which needs a non-null parent.
   */
  @NonNull
  public static ZentetecItemMythicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zentetec_item_mythical_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is tvRecordDamage, tvRecordName, tvRecordTime, which decides which id the error
   * reports when several are absent. The cast to LinearLayout happens last.
   */
  @NonNull
  public static ZentetecItemMythicalRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvRecordDamage;
      TextView tvRecordDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDamage == null) {
        break missingId;
      }

      id = R.id.tvRecordName;
      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      return new ZentetecItemMythicalRecordBinding((LinearLayout) rootView, tvRecordDamage,
          tvRecordName, tvRecordTime);
    }
    // getResourceName yields, for example, com.zy.gamapp:id/tvRecordTime for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
