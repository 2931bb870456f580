/*
 * Logs a failed airdrop-details request, then posts NO_NET and HttpManager's message for the
 * exception to the callback.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

internal fun airdropCanGetErrorHandler(
    liveRequestCallback: LiveRequestCallback<AirdropDetails>,
    e: Throwable
) {
    e.printStackTrace()
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
}
