/*
 * Dialog callback that stores a presenter, a permission dialog and an activity and forwards the
 * dialog's result to LocationPresenter.onPermissionResult.
 */
package com.zy.gamapp.ui.home.homefragment;

import callback.DialogCallback;
import callback.DialogCallbackUtil;
import com.zy.gamapp.dialogs.PermissionTipDialog;

import androidx.appcompat.app.AppCompatActivity;

public final class LocationPermissionCallback implements DialogCallback {
  public final LocationPresenter presenter;
  public final PermissionTipDialog permissionDialog;
  public final AppCompatActivity activity;

  public LocationPermissionCallback(LocationPresenter presenter, PermissionTipDialog dialog, AppCompatActivity activity) {
    this.presenter = presenter;
    this.permissionDialog = dialog;
    this.activity = activity;
  }

  @Override
  public void dismiss() {
    DialogCallbackUtil.dismiss(this);
  }

  @Override
  public void cancel() {
    DialogCallbackUtil.cancel(this);
  }

  @Override
  public final void onResult(Object result) {
    // The result is cast to String, so any other type throws ClassCastException before the
    // presenter is reached.
    String str = (String) result;
    LocationPresenter.onPermissionResult(presenter, permissionDialog, activity, str);
  }
}
