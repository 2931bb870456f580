/*
 * Binds layout_notify_open, a LinearLayout holding a close image, a title, a content text and an
 * open-button text view. inflate creates the root without attaching, adds it to the parent when
 * asked, and passes it to bind. bind resolves the four children in a fixed order and either
 * returns a complete binding or throws for the first one not found.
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
 * View binding for layout_notify_open.
 */
public final class LayoutNotifyOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView openBtn;

  @NonNull
  public final TextView title;

  private LayoutNotifyOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull TextView content, @NonNull TextView openBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content = content;
    this.openBtn = openBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notify_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyOpenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeBtn, content, openBtn, title, and id is updated before each
    // one; e.g. with content and title both absent, the exception reports R.id.content.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.openBtn;
      TextView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutNotifyOpenBinding((LinearLayout) rootView, closeBtn, content, openBtn, title);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message names
    // the child by its layout XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
