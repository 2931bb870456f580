/*
 * Turns a TimerDispatchHelper timer-end event into a call to HomePresenter.onTimeEnd, passing the
 * presenter and activity held since construction and the string the helper reports.
 */
package com.zy.gamapp.ui.home;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

public final class TimerDispatchCallback implements TimerDispatchHelper.OnTimerDispatchListener {
	public final HomePresenter controller;
	public final AppCompatActivity activity;

	public TimerDispatchCallback(HomePresenter controller, AppCompatActivity activity) {
		this.controller = controller;
		this.activity = activity;
	}

	@Override
	public final void onTimeEnd(String remainingTime) {
		HomePresenter.onTimeEnd(controller, activity, remainingTime);
	}
}
