/*
 * Reports a thrown error to a callback with an Empty body as the fixed code -1000 plus
 * HttpManager's message for it.
 */
package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

class DressUpErrorHandler(private val liveRequestCallback: LiveRequestCallback<Empty>) {
    fun onError(e: Throwable){
        liveRequestCallback.postValue(-1000,HttpManager.getErrorMessage(e))
        HttpManager.getErrorMessage(e)
    }
}
