/*
 * Posts the fixed code -1000 with HttpManager's message for a thrown error to a
 * CheckRedPacketStatusResult callback, then prints the stack trace.
 */
package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.network.HttpManager

class FetchEarliestRedpacketErrorHandler(private val liveRequestCallback: LiveRequestCallback<CheckRedPacketStatusResult>) {
    fun onError(e: Throwable){
        liveRequestCallback.postValue(-1000,HttpManager.getErrorMessage(e))
        e.printStackTrace()
    }
}
