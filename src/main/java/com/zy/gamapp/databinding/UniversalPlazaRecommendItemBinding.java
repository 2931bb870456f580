/*
 * View binding for universal_plaza_recommend_item. bind() looks up ten required children of the
 * root LinearLayout, wraps the level child in its own ComponentFamilyLevelBinding, and passes them
 * all to the private constructor. Inflation always goes through bind(), so a layout missing any of
 * those ids fails as soon as it is inflated. The error message carries the missing id's resource
 * name.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zy.gamapp.R;

/**
 * View binding for universal_plaza_recommend_item.
 */
public final class UniversalPlazaRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final FrameLayout applyAddBtn;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  /**
   * A nested view binding built from the level child, not the View itself.
   */
  @NonNull
  public final ComponentFamilyLevelBinding level;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  private UniversalPlazaRecommendItemBinding(@NonNull LinearLayout rootView, @NonNull TextView apply, @NonNull FrameLayout applyAddBtn, @NonNull ImageView avatar, @NonNull TextView content, @NonNull ComponentFamilyLevelBinding level, @NonNull TextView number, @NonNull TextView title, @NonNull TextView value1, @NonNull TextView value2, @NonNull TextView value3) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyAddBtn = applyAddBtn;
    this.avatar = avatar;
    this.content = content;
    this.level = level;
    this.number = number;
    this.title = title;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalPlazaRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalPlazaRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attachment happens
    // below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.universal_plaza_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalPlazaRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its id in id, so a break leaves the failing id
    // there. For example, if avatar is absent, id holds R.id.avatar and the message names that
    // resource.
    missingId: {
      id = R.id.apply;
      // ViewBindings.findChildViewById searches beneath the root's children, not the root itself,
      // and returns null when nothing matches.
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.applyAddBtn;
      FrameLayout applyAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyAddBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // level is looked up as a plain View because the binding type below wraps it.
      id = R.id.level;
      View levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }
      ComponentFamilyLevelBinding level = ComponentFamilyLevelBinding.bind(levelView);

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new UniversalPlazaRecommendItemBinding((LinearLayout) rootView, apply, applyAddBtn, avatar, content, level, number, title, value1, value2, value3);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
