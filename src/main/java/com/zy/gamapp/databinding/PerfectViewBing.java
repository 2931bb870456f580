/*
 * Typed handle on the activity_perfect_person_data layout. It exposes a title, a nickname field, a
 * gender radio group with two radio buttons, a birthday field and a submit view. Callers get an
 * instance from a static inflate overload or from bind on an existing view. Every path passes
 * R.layout.activity_perfect_person_data and falls back to DataBindingUtil's default component when
 * none is given.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zy.gamapp.R;

/**
 * Data binding for activity_perfect_person_data: nickname, gender, birthday and submit.
 */
public abstract class PerfectViewBing extends ViewDataBinding {
  /**
   * btnSubmit is declared as a TextView, not a Button.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only stores the views. The concrete subclass must pass them in this exact parameter order, and
   * views of the same type would not be caught if swapped.
   */
  protected PerfectViewBing(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit,
      EditText etBirthday,
      EditText etNickname,
      RadioButton rbMan,
      RadioButton rbWoman,
      RadioGroup rgGender,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etBirthday = etBirthday;
    this.etNickname = etNickname;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgGender = rgGender;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PerfectViewBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerfectViewBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casts the result of inflateInternal to this type. attachToRoot decides whether the new tree
    // is added to root.
    return (PerfectViewBing)inflateInternal(inflater, R.layout.activity_perfect_person_data, root, attachToRoot, component);
  }

  @NonNull
  public static PerfectViewBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerfectViewBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached tree with no parent, so the layout root's XML layout params are not
    // applied.
    return (PerfectViewBing)inflateInternal(inflater, R.layout.activity_perfect_person_data, null, false, component);
  }

  public static PerfectViewBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerfectViewBing bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (PerfectViewBing)bind(component, view, R.layout.activity_perfect_person_data);
  }
}
