/*
 * Reports a failure of the combined airdrop request by posting NO_NET and HttpManager's message
 * for the exception to the callback.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import kotlin.Pair

internal fun airdropRecordAndDetailsErrorHandler(
    liveRequestCallback: LiveRequestCallback<Pair<AirdropDetails, AirdropList>>,
    e: Throwable
) {
    // Unlike the other handlers, this one does not print the stack trace.
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
}
