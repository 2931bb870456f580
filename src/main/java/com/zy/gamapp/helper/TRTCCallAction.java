/*
 * Carries the parameters of a pending call through a dialog: confirm and cancel pass this object
 * to DialogCallbackUtil, and onResult forwards the stored helper, activity, peer id, call type and
 * start time, plus the result as a String, to CallStarter.onCallConfirmed.
 */
package com.zy.gamapp.helper;

import androidx.fragment.app.FragmentActivity;

import callback.DialogCallback;
import callback.DialogCallbackUtil;

public final class TRTCCallAction implements DialogCallback {
    public final TRTCCallHelper.CallStarter callHelper;
    public final FragmentActivity activity;
    public final String peerId;
    public final int callType;
    public final long startTime;

    public TRTCCallAction(TRTCCallHelper.CallStarter callHelper, FragmentActivity activity,
                          String peerId, int callType, long startTime) {
        this.callHelper = callHelper;
        this.activity = activity;
        this.peerId = peerId;
        this.callType = callType;
        this.startTime = startTime;
    }

    @Override
    public void onConfirm() {
        DialogCallbackUtil.onConfirm(this);
    }

    @Override
    public void cancel() {
        DialogCallbackUtil.cancel(this);
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a String or null, or the cast throws ClassCastException.
        TRTCCallHelper.CallStarter.onCallConfirmed(this.callHelper, this.activity, this.peerId, this.callType, this.startTime, (String) obj);
    }
}
