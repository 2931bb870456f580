/*
 * Posts the fixed code -1000 with HttpManager's message for a thrown error to an OpenRedPacket
 * callback, then prints the stack trace.
 */
package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.OpenRedPacket
import com.zy.gamapp.network.HttpManager

class OpenRedPacketErrorHandler(private val liveRequestCallback: LiveRequestCallback<OpenRedPacket>) {
    fun onError(e: Throwable){
        liveRequestCallback.postValue(-1000,HttpManager.getErrorMessage(e))
        e.printStackTrace()
    }
}
