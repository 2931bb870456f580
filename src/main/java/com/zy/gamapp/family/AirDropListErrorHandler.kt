package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

internal fun airDropListErrorHandler(
    liveRequestCallback: LiveRequestCallback<AirdropList>,
    e: Throwable
) {
    e.printStackTrace()
    // A thrown error is reported as code -1000 with HttpManager's error text.
    liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(e))
}
