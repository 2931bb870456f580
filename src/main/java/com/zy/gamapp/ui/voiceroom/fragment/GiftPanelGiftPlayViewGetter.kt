/*
 * Hands out the fragment's gift play view on each call. It may be null, so callers must handle its
 * absence.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.tencent.qcloud.tuikit.tuigift.view.TUIPartyGiftPlayView

internal class GiftPanelGiftPlayViewGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<TUIPartyGiftPlayView?> {
    override fun invoke(): TUIPartyGiftPlayView? {
        return fragment.tuiPartyGiftPlayView
    }
}
