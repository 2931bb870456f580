package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

// Posts the failure to the callback with result code -1000 and a message derived from the error.
fun reportTransOwnerError(
    e: Throwable,
    liveRequestCallback: LiveRequestCallback<Empty>
) {
    // Only the result code and message reach the callback; nothing is logged.
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
}
