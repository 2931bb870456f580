package com.zy.gamapp.redpackage

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.RedpackDetail
import com.zy.gamapp.network.HttpManager

class RedPacketSnatchedListErrorHandler(private val liveRequestCallback: LiveRequestCallback<RedpackDetail>) {
    fun onError(e: Throwable){
        // Posts -1000 with HttpManager.getErrorMessage(e) to the callback that receives normal responses.
        liveRequestCallback.postValue(-1000,HttpManager.getErrorMessage(e))
        e.printStackTrace()
    }
}
