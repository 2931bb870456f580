/*
 * Turns a failed fetch into a posted value, giving the callback NO_NET and the message that
 * HttpManager.getErrorMessage derives from the throwable.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

class FamilyFetchErrorHandler(
    private val liveRequestCallback: LiveRequestCallback<MyFamilyWrap>
) {

    fun handle(throwable: Throwable) {
        liveRequestCallback.postValue(
            NO_NET,
            HttpManager.getErrorMessage(throwable)
        )
    }
}
