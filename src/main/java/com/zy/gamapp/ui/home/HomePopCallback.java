/*
 * Sends a HomeTopDataView result to HomeActivity.handleUserFates with the held activity, after
 * casting the result to a raw List.
 */
package com.zy.gamapp.ui.home;

import com.zy.gamlib.base.popmanager.HomeTopDataView;

import java.util.List;

public final class HomePopCallback implements HomeTopDataView {
	public final HomeActivity activity;

	public HomePopCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object List_UserFate_fate) {
		HomeActivity.handleUserFates(activity, (List) List_UserFate_fate);
	}
}
