/*
 * Deferred action that shows a throwable's HttpManager error message as a short toast.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.network.HttpManager

internal class FragmentLiveRoomErrorToast(val throwable: Throwable) : () -> Unit {
    override fun invoke() {
        ToastUtil.toastShortMessage(HttpManager.getErrorMessage(throwable))
    }
}
