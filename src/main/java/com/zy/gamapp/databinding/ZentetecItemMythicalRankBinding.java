/*
 * Wraps one inflated R.layout.zentetec_item_mythical_rank row, holding its six required child
 * views as final fields. inflate builds the row and delegates to bind. bind resolves the ids in a
 * fixed order, throws for the first one missing, and otherwise passes everything to the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;

/**
 * Row binding for R.layout.zentetec_item_mythical_rank, whose root is a LinearLayout.
 */
public final class ZentetecItemMythicalRankBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. A root that is not a LinearLayout makes bind throw
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final TextView tvDamage;

  @NonNull
  public final TextView tvDamageLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  /**
   * Reached only from bind once all six lookups are non-null.
   */
  private ZentetecItemMythicalRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivRankIcon, @NonNull TextView tvDamage,
      @NonNull TextView tvDamageLabel, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRankIcon = ivRankIcon;
    this.tvDamage = tvDamage;
    this.tvDamageLabel = tvDamageLabel;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZentetecItemMythicalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row gets layout params generated from parent but
   * is left unattached for the caller to add. With attachToParent true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ZentetecItemMythicalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zentetec_item_mythical_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order is ivAvatar, ivRankIcon, tvDamage, tvDamageLabel, tvName, tvRank. If
   * ivRankIcon and tvName are both absent, only ivRankIcon is reported.
   */
  @NonNull
  public static ZentetecItemMythicalRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.tvDamage;
      TextView tvDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvDamage == null) {
        break missingId;
      }

      id = R.id.tvDamageLabel;
      TextView tvDamageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ZentetecItemMythicalRankBinding((LinearLayout) rootView, ivAvatar, ivRankIcon,
          tvDamage, tvDamageLabel, tvName, tvRank);
    }
    // Converts the int id to its full resource name, for example com.zy.gamapp:id/tvDamageLabel,
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
