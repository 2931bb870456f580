/*
 * Binds each SeatEntity into the item's AvatarLiveCenterView and keeps views, a map from seated
 * user id to the item view now showing them, which getMap hands out. Because items are recycled,
 * convert first drops any entry pointing at the view it is about to rebind, then adds one only for
 * an occupied seat. The host tag is asked of the VoiceRoomManager given by setVoiceRoomManager;
 * while none is set, no host tag shows.
 */
package com.zentetec.trtc.talk.room.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentetec.trtc.talk.room.R
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.ui.entities.SeatEntity
import com.zentetec.trtc.talk.room.ui.view.AvatarLiveCenterView
import com.zy.gamlib.base.ktx.hideGone

/**
 * The seat panel's grid of seats 1..8: a seated user's avatar, name and microphone, or the
 * empty (or locked) seat's number. Each seated item is tagged with its user id.
 */
class TalkLiveAdapter : BaseQuickAdapter<SeatEntity, BaseViewHolder>(R.layout.item_talk_live_seat) {
    private var voiceRoomManager: VoiceRoomManager? = null
    private val views = HashMap<String, View>()

    init {
        // The avatar view carries this id, so taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.civ_avatar)
    }

    fun setVoiceRoomManager(manager: VoiceRoomManager) {
        voiceRoomManager = manager
    }

    /** The item views of the seated users, by user id. */
    fun getMap(): Map<String, View> = views

    override fun convert(holder: BaseViewHolder, item: SeatEntity) {
        val panel = holder.getView<AvatarLiveCenterView>(R.id.talkLiveAvatarPanel)
        // A recycled view may still be keyed by the user it showed before; without this, that user
        // would map to a view now showing someone else.
        views.entries.removeAll { it.value == holder.itemView }
        holder.itemView.setTag(R.id.room_seat_info, item)
        val seat = item.getSeatInfo()
        val userId = item.getUserId()
        // Null for an empty seat; the SeatEntity is kept separately under its own tag key.
        holder.itemView.tag = userId
        panel.setPartyValueVisible(userId != null)
        panel.setBindInfo(userId != null)
        if (userId == null) {
            panel.setEmptyHeader()
            if (seat?.isLocked?.value == true) panel.setTitle("已锁麦") else panel.setIndex(item.index)
            // An empty seat always shows the microphone as on, and it gets no entry in views.
            panel.setMuteStatus(0)
            return
        }
        views[userId] = holder.itemView
        panel.setTitle(seat?.name?.value.orEmpty())
        panel.loadAvatar(seat?.avatarUrl?.value.orEmpty())
        if (voiceRoomManager?.roomManager?.isHost(userId) == true) panel.showSeatTagHost()
        else panel.seatTag.hideGone()
        // Only an explicit false counts as silent: with no user or hasAudioStream null, the user
        // counts as sending.
        val speaking = item.getUserInfo()?.hasAudioStream != false
        // Off when the seat's audio is locked or the stream is off; e.g. isAudioLocked false and
        // hasAudioStream null give 0.
        panel.setMuteStatus(if (seat?.isAudioLocked?.value != true && speaking) 0 else 1)
    }
}
