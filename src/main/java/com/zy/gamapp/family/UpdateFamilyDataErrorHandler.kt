package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

// Posts the failure to the callback with result code -1000, then prints the stack trace.
fun reportUpdateFamilyDataError(
    error: Throwable,
    liveRequestCallback: LiveRequestCallback<Empty>
) {
    // Uses the same -1000 code as the other family error handlers.
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(error))
    error.printStackTrace()
}
