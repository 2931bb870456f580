/*
 * Sets Router.isJoinGlobalParty after a join succeeds, or fails with code 10013, so later entries
 * skip rejoining.
 */
package com.zy.gamapp.family

import com.tencent.imsdk.v2.V2TIMCallback

/**
 * 加入派对组
 * 不依赖派对加入，不管失败还是成功都不影响后续
 */
class RouteToTalkLiveRoomJoinCallback : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        if (code == 10013) {
            Router.isJoinGlobalParty = true
        }
    }

    override fun onSuccess() {
        Router.isJoinGlobalParty = true
    }
}
