/*
 * Rewires the shared barrage presenter to this fragment by clearing its old listener, registering
 * the fragment's send callback, and then initializing barrage.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter

internal class BarrageSetup(
    private val fragment: BaseRoomLiveFragment,
) : () -> Unit {
    override fun invoke() {
        TUIBarragePresenter.getInstance().removeBarrageListener()
        TUIBarragePresenter.getInstance().setSendBarrageListener(fragment.barrageSendCallBack)
        fragment.initBarrage()
    }
}
