/*
 * Logs a failed airdrop-record request's stack trace, then posts NO_NET with HttpManager's error
 * message to the callback.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

internal fun airdropRecordErrorHandler(
    liveRequestCallback: LiveRequestCallback<AirdropDetails>,
    e: Throwable
) {
    e.printStackTrace()
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
}
