/*
 * Reports a failed blacklist request to the callback as NO_NET with HttpManager's message for the
 * throwable.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager

private suspend fun loadBlackListMembersError(liveRequestCallback: LiveRequestCallback<BlackListMembers>, e: Throwable) {
    liveRequestCallback.postValue(NO_NET, HttpManager.getErrorMessage(e))
    HttpManager.getErrorMessage(e)
}
