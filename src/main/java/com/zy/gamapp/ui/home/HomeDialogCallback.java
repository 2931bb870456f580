/*
 * Turns a DialogCallback result into a call to HomePresenter.onPermissionResult, passing the
 * presenter, dialog and activity held since construction. The result is cast to String, so a
 * non-String result throws ClassCastException.
 */
package com.zy.gamapp.ui.home;

import callback.DialogCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.dialogs.PermissionTipDialog;

public final class HomeDialogCallback implements DialogCallback {
	public final HomePresenter controller;
	public final PermissionTipDialog dialog;
	public final AppCompatActivity activity;

	public HomeDialogCallback(HomePresenter controller, PermissionTipDialog dialog, AppCompatActivity activity) {
		this.controller = controller;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public final void onResult(Object type) {
		HomePresenter.onPermissionResult(controller, dialog, activity, (String) type);
	}
}
