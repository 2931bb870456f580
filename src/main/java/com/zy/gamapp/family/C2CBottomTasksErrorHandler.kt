/*
 * Turns a failure of the tasks flow into a post on the callback.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

fun handleC2CBottomTasksError(liveRequestCallback: LiveRequestCallback<FamilyTasks> , cause : Throwable){
    // Every cause yields NO_NET; only the HttpManager message differs.
    liveRequestCallback.postValue(NO_NET,
        HttpManager.getErrorMessage(cause)
    )
}
