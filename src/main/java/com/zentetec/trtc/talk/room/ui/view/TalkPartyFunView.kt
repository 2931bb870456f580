package com.zentetec.trtc.talk.room.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView
import com.tencent.qcloud.tuikit.tuigift.view.TUIPartyGiftPlayView

/**
 * The party room's public screen: the gifts played, the room's messages (its history first,
 * then what is sent) and the "say something" button. It is ready once the room is entered.
 */
class TalkPartyFunView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val giftPlayView = TUIPartyGiftPlayView(context)
    private val displayView = TUIBarrageDisplayView(context)
    private val barrageButton = TUIBarrageButton(context)
    private var block: ((() -> Unit) -> Unit)? = null
    var roomId: String = ""
        private set
    var anchorId: String = ""
        private set

    init {
        orientation = VERTICAL
        addView(giftPlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(displayView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(barrageButton, LayoutParams(LayoutParams.WRAP_CONTENT, (36 * resources.displayMetrics.density).toInt()))
    }

    fun getTUIBarrageDisplayView(): TUIBarrageDisplayView = displayView

    fun getTUIBarrageButton(): TUIBarrageButton = barrageButton

    fun getTUIGiftPlayView(): TUIPartyGiftPlayView = giftPlayView

    /** The view a paid message is sent again from once its price is accepted. */
    fun getTvSendView(): View = barrageButton

    /** What must be done (with its done callback) before the screen is ready. */
    fun setBlock(block: (() -> Unit) -> Unit) {
        this.block = block
    }

    fun getBlock(): ((() -> Unit) -> Unit)? = block

    /** The room is entered: sent messages show here from now on, and [onReady] runs once the block is done. */
    fun setRoomId(roomId: String, anchorId: String, onReady: () -> Unit) {
        this.roomId = roomId
        this.anchorId = anchorId
        TUIBarragePresenter.getInstance().attach(displayView)
        block?.invoke(onReady) ?: onReady()
    }

    /** Earlier messages of the room, shown in order. */
    fun showRecentHisotry(list: List<TUIBarrageModel>) {
        list.forEach { displayView.receiveBarrage(it) }
    }

    /** The messages get at most [height] pixels above the bottom bar (never more than the room leaves them). */
    fun readjustPublicScreen(height: Int) {
        if (height <= 0 || (this.height in 1..height)) return
        layoutParams = layoutParams?.also { it.height = height }
    }

    fun destroy() {
        TUIBarragePresenter.getInstance().detach(displayView)
        displayView.destroy()
        giftPlayView.destroy()
    }
}
