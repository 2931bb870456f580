package com.zentetec.trtc.talk.room.ui.view

import androidx.recyclerview.widget.DiffUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.bean.Relation
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zentetec.trtc.talk.room.ui.entities.SeatEntity

/** The seat lock the owner set: told as done, or as the engine's error. */
class LockSeatCallback(private val wasLocked: Boolean, private val seat: SeatEntity, private val panel: TalkChatSeatPanel) :
    RoomDefine.ActionCallback {
    override fun onSuccess() {
        ToastUtil.toastShortMessage(if (wasLocked) "${seat.index}号麦已解锁" else "${seat.index}号麦已上锁")
        panel.adapter.notifyDataSetChanged()
    }

    override fun onError(error: CommonDefine.Error?, message: String?) = ErrorLocalized.onError(error, message.orEmpty())
}

/** A move to another seat: only a failure is told. */
class MoveSeatCallback : RoomDefine.ActionCallback {
    override fun onSuccess() {}

    override fun onError(error: CommonDefine.Error?, message: String?) = ErrorLocalized.onError(error, message.orEmpty())
}

/** Relation cards are the same card when they play the same animation. */
class RelationShipDiffCallback : DiffUtil.ItemCallback<Relation>() {
    override fun areItemsTheSame(oldItem: Relation, newItem: Relation) = oldItem.beforeRelation == newItem.beforeRelation

    override fun areContentsTheSame(oldItem: Relation, newItem: Relation) = oldItem == newItem
}
