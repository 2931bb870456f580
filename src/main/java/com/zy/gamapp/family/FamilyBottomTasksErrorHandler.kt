/*
 * Turns a failure of the family tasks flow into a post on the callback.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

fun handleFamilyBottomTasksError(liveRequestCallback: LiveRequestCallback<FamilyTasks> , cause : Throwable){
    // Any cause maps to NO_NET plus HttpManager's message for it.
    liveRequestCallback.postValue(NO_NET,
        HttpManager.getErrorMessage(cause)
    )
}
