/*
 * Turns a failure of the heartbeat-rank flow into a post on the callback.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

fun handleFamilyBeatingHeartRankError(liveRequestCallback: LiveRequestCallback<FamilyHeartBeatRank> , cause : Throwable){
    // Of these handlers, only this one prints the stack trace before posting.
    cause.printStackTrace()
    liveRequestCallback.postValue(NO_NET,
        HttpManager.getErrorMessage(cause)
    )
}
