/*
 * Declares the abstract data binding for activity_thrid_verified, with final references to eleven
 * views: two EditTexts, a CheckBox, three ImageViews and five TextViews. The back icon and the
 * title are direct fields here, not an included ToolBarBinding. The inflate and bind overloads
 * resolve through inflateInternal or bind with R.layout.activity_thrid_verified, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for activity_thrid_verified: name and ID number, the face check picture, the agreement and the service links.
 */
public abstract class VerifiedDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView faceIv;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final EditText idCardNumberEt;

  @NonNull
  public final TextView kefuTv;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final EditText realNameEt;

  /**
   * Typed as a TextView, so APIs that exist only on Button are not available on it.
   */
  @NonNull
  public final TextView submitBtn;

  /**
   * Held directly; VerifiedDataBindingImpl fills it from slot 1 by id, not through a tool_bar
   * include.
   */
  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final TextView toolbarTitle;

  protected VerifiedDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCb,
      TextView agreementText,
      ImageView faceIv,
      TextView feedbackTv,
      EditText idCardNumberEt,
      TextView kefuTv,
      ImageView profileIv,
      EditText realNameEt,
      TextView submitBtn,
      ImageView toolbarBackAll,
      TextView toolbarTitle) {
    // VerifiedDataBindingImpl passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCb = agreementCb;
    this.agreementText = agreementText;
    this.faceIv = faceIv;
    this.feedbackTv = feedbackTv;
    this.idCardNumberEt = idCardNumberEt;
    this.kefuTv = kefuTv;
    this.profileIv = profileIv;
    this.realNameEt = realNameEt;
    this.submitBtn = submitBtn;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static VerifiedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifiedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths use R.layout.activity_thrid_verified, so renaming the layout
    // means updating each of them.
    return (VerifiedDataBinding)inflateInternal(inflater, R.layout.activity_thrid_verified, root, attachToRoot, component);
  }

  @NonNull
  public static VerifiedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifiedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root, because no parent is passed and attachToRoot is false.
    return (VerifiedDataBinding)inflateInternal(inflater, R.layout.activity_thrid_verified, null, false, component);
  }

  public static VerifiedDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifiedDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout; the cast throws ClassCastException if a binding of
    // another class comes back.
    return (VerifiedDataBinding)bind(component, view, R.layout.activity_thrid_verified);
  }
}
