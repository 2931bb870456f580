/*
 * Captures one gift model and count at construction, so every invocation sends that same gift
 * again through the fragment's gift panel delegate.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.tencent.qcloud.tuicore.model.TUIGiftModel

internal class OnComboSendAction(
    private val fragment: BaseRoomLiveFragment,
    private val model: TUIGiftModel,
    private val count: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.giftPanelDelegate.sendGiftFromModel(model, count)
    }
}
