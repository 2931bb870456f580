/*
 * Casts a dialog result to String and passes it to HomeActivity.sendWhenOnline along with the held
 * activity.
 */
package com.zy.gamapp.ui.home;

import callback.DialogCallback;


public final class HomeTaskCallback implements DialogCallback {
	public final HomeActivity activity;

	public HomeTaskCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object arg) {
		HomeActivity.sendWhenOnline(activity, (String) arg);
	}
}
