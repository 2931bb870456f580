/*
 * Holds direct references to twenty views of dialog_live_play_bill under a root LinearLayout,
 * among them two RecyclerViews, a ProgressBar, three LinearLayouts, a plain View, two ImageViews
 * and many TextViews. inflate builds the tree without attaching it, optionally adds it to the
 * parent, and hands the root to bind. bind looks up each view by ID in a fixed order and
 * constructs the object only when all twenty are found. The first absent view ends the search and
 * is reported in a NullPointerException, so a returned binding never has a null field. Nothing
 * here sets text, listeners, adapters or visibility; callers work through the public fields.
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

/** View binding for dialog_live_play_bill. */
public final class DialogLivePlayBillBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView btnInsert;

  @NonNull
  public final android.widget.TextView btnToggle;

  @NonNull
  public final android.widget.LinearLayout emptyGroup;

  @NonNull
  public final android.widget.ImageView ivAddMenu;

  @NonNull
  public final android.widget.ImageView ivRemoveMenu;

  /**
   * Declared as a plain View, so any widget carrying this ID satisfies the lookup. The other
   * fields need a matching widget type.
   */
  @NonNull
  public final android.view.View line;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvInsert;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvPlay;

  @NonNull
  public final android.widget.ProgressBar rlLoading;

  @NonNull
  public final android.widget.TextView textView1;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.LinearLayout toggleGroup;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvRemove;

  @NonNull
  public final android.widget.TextView tvRequest;

  @NonNull
  public final android.widget.TextView tvSelectAll;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow field order rather than bind's lookup order. A new view must therefore take
   * the same position in this parameter list and in the call at the end of bind.
   */
  private DialogLivePlayBillBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnCancel, @NonNull android.widget.TextView btnConfirm, @NonNull android.widget.TextView btnInsert, @NonNull android.widget.TextView btnToggle, @NonNull android.widget.LinearLayout emptyGroup, @NonNull android.widget.ImageView ivAddMenu, @NonNull android.widget.ImageView ivRemoveMenu, @NonNull android.view.View line, @NonNull androidx.recyclerview.widget.RecyclerView rcvInsert, @NonNull androidx.recyclerview.widget.RecyclerView rcvPlay, @NonNull android.widget.ProgressBar rlLoading, @NonNull android.widget.TextView textView1, @NonNull android.widget.TextView textView2, @NonNull android.widget.LinearLayout toggleGroup, @NonNull android.widget.TextView tvDescription, @NonNull android.widget.TextView tvEmpty, @NonNull android.widget.TextView tvRemove, @NonNull android.widget.TextView tvRequest, @NonNull android.widget.TextView tvSelectAll, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnInsert = btnInsert;
    this.btnToggle = btnToggle;
    this.emptyGroup = emptyGroup;
    this.ivAddMenu = ivAddMenu;
    this.ivRemoveMenu = ivRemoveMenu;
    this.line = line;
    this.rcvInsert = rcvInsert;
    this.rcvPlay = rcvPlay;
    this.rlLoading = rlLoading;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toggleGroup = toggleGroup;
    this.tvDescription = tvDescription;
    this.tvEmpty = tvEmpty;
    this.tvRemove = tvRemove;
    this.tvRequest = tvRequest;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static DialogLivePlayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePlayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is never attached by the inflater, so attaching
    // happens at most once, through addView.
    View root = inflater.inflate(R.layout.dialog_live_play_bill, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePlayBillBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor, and because id is assigned before
    // each lookup, it still holds the ID that failed. For example, if tvTitle, btnToggle and
    // toggleGroup are found but textView1 is not, id is R.id.textView1 and the later views are
    // never searched.
    missingId: {
      id = R.id.tvTitle;
      // findChildViewById searches below rootView but not rootView itself. If a widget of the
      // wrong type carries this ID, the assignment throws ClassCastException instead of taking the
      // missing-ID path.
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      android.widget.TextView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      android.widget.LinearLayout toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.textView1;
      android.widget.TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      android.widget.TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      android.widget.TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      android.widget.ProgressBar rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      android.widget.LinearLayout emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      android.widget.TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.rcvPlay;
      // Both RecyclerViews are required, but neither gets an adapter or layout manager here.
      androidx.recyclerview.widget.RecyclerView rcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlay == null) {
        break missingId;
      }

      id = R.id.rcvInsert;
      androidx.recyclerview.widget.RecyclerView rcvInsert = ViewBindings.findChildViewById(rootView, id);
      if (rcvInsert == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the typed lookups, this one cannot fail on type, only on absence.
      android.view.View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ivAddMenu;
      android.widget.ImageView ivAddMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMenu == null) {
        break missingId;
      }

      id = R.id.ivRemoveMenu;
      android.widget.ImageView ivRemoveMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveMenu == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      android.widget.TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      android.widget.TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.btnInsert;
      android.widget.TextView btnInsert = ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      android.widget.TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      android.widget.TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      android.widget.TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      // All twenty locals are non-null at this point.
      return new DialogLivePlayBillBinding((android.widget.LinearLayout) rootView, btnCancel, btnConfirm, btnInsert, btnToggle, emptyGroup, ivAddMenu, ivRemoveMenu, line, rcvInsert, rcvPlay, rlLoading, textView1, textView2, toggleGroup, tvDescription, tvEmpty, tvRemove, tvRequest, tvSelectAll, tvTitle);
    }
    // getResourceName turns the failed ID into a name of the form package:id/entry, such as one
    // ending in id/textView1 for the case above, and that name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
