/*
 * Turns a failure of the close-friends flow into a post on the callback.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.network.HttpManager

fun handleCloseFriendsError(liveRequestCallback: LiveRequestCallback<CloseFriendsResponse> , cause : Throwable){
    // Every cause yields NO_NET; the message comes from HttpManager.getErrorMessage.
    liveRequestCallback.postValue(NO_NET,
        HttpManager.getErrorMessage(cause)
    )
}
