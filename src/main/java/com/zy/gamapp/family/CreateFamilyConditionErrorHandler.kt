/*
 * Turns a failure of the create-condition flow into a post on the callback.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

fun handleCreateFamilyConditionError(liveRequestCallback: LiveRequestCallback<Empty> , cause : Throwable){
    // Any cause maps to NO_NET plus HttpManager's message for it.
    liveRequestCallback.postValue(NO_NET,
        HttpManager.getErrorMessage(cause)
    )
}
