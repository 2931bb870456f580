/*
 * Reports a failed plaza-tab load to its callback as NO_NET, with a message taken from the
 * throwable.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

internal suspend fun loadPlazaTabError(
    e: Throwable,
    liveRequestCallback: LiveRequestCallback<PlazaTab>
) {
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
    HttpManager.getErrorMessage(e)
}
