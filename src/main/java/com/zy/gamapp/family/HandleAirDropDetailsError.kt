/*
 * Reports a failed airdrop-details request by logging the stack trace and posting an error to the
 * callback.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

internal suspend fun handleAirDropDetailsError(
    e: Throwable,
    liveRequestCallback: LiveRequestCallback<AirdropDetails>
) {
    e.printStackTrace()
    // Every throwable is posted under NO_NET whatever its type, with text from
    // HttpManager.getErrorMessage.
    liveRequestCallback.postValue(
        NO_NET,
        HttpManager.getErrorMessage(e)
    )
}
