package com.zy.gamapp.family

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.zentetec.trtc.talk.room.zego.roomengine.ZegoSoLoader
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.ui.voiceroom.TalkLiveRoomActivity
import com.zy.gamapp.utils.AppUtils
import eventbus.EventBusHelper

/**
 * The app's routes into its voice party rooms, and whether the user is in one now; and where a
 * server-given jump leads.
 */
object Router {
    /**
     * The voice party room the user is in: set when a room is entered, null again once it is
     * left (the room screens set it).
     */
    @JvmStatic
    var talkLiveRoomId: String? = null

    /** Whether the user has joined the app-wide party IM group (joined once, before a room opens). */
    var isJoinGlobalParty = false

    /** True while the user is in a voice party room ("语聊中"): other calls and videos wait. */
    fun isJoinTalkLiveRoom(): Boolean = talkLiveRoomId != null

    fun isInTalkLiveRoom(): Boolean = isJoinTalkLiveRoom()

    /** A party's id from its room id: the room id's digits (the server names a room by its party). */
    fun roomIdToPartyId(roomId: String?): Long = roomId?.filter { it.isDigit() }?.toLongOrNull() ?: 0L

    /**
     * Enters the voice party [partyId] from the screen on top: its room is asked for first (an
     * ended party opens its end page), then its room screen opens.
     */
    fun routeToTalkLiveRoom(partyId: Long) {
        val top = ActivityUtils.getTopActivity() ?: return
        if (partyId <= 0) return
        MainScope().launch { routeToTalkLiveRoomInternal(partyId, true, top, null, false, 0, null) }
    }

    /**
     * Opens the room screen of party [partyId] with what the room was answered ([info]); a room
     * screen of another party that is open closes. [needExit]: a room the engine is still in is
     * left first.
     */
    fun enterTalKLiveRoom(top: Activity, partyId: Long, roomId: String?, anchor: Boolean, from: Int,
                          shareUser: String?, needExit: Boolean, info: VoiceRoomInfo) {
        if (talkLiveRoomId != null && talkLiveRoomId != partyId.toString()) {
            ActivityUtils.finishActivity(TalkLiveRoomActivity::class.java)
        }
        TalkLiveRoomActivity.start(top, Bundle().apply {
            putSerializable("KEY_ROOM_INFO", info)
            putLong("KEY_PARTY_ID", partyId)
            putString("KEY_ROOM_ID", roomId ?: info.roomId)
            putBoolean("KEY_ROOM_ANCHOR", anchor)
            putBoolean("KEY_ROOM_EXIT", needExit)
            putInt("KEY_FROM", from)
            putString("KEY_SHARE_USER", shareUser.orEmpty())
        })
    }

    fun enterTalKLiveRoom(partyId: Long, roomId: String, anchor: Boolean, from: Int, shareUser: String, info: VoiceRoomInfo) {
        enterTalKLiveRoom(ActivityUtils.getTopActivity() ?: return, partyId, roomId, anchor, from, shareUser, true, info)
    }

    /** Loads the Zego engine's native libraries (served at the API server's files/zego), showing the progress, then runs [block]. */
    fun loadingSo(top: Activity, block: () -> Unit) {
        ZegoSoLoader.loadSo(top, HttpManager.baseUrl + "/files/zego", LoadingSoListener(top, block))
    }

    /**
     * Opens what a server-given jump names: type 1 a web page, 2 a screen of the app by class name
     * (".XxxActivity?key=value"), 3 a dialog ("recharge_dialog", "buy_vip_dialog"), 4 a home tab
     * by number (the screens above home close); another type goes by the address's form.
     */
    fun appJump(context: Context, type: Int, url: String?) {
        if (url.isNullOrEmpty()) return
        when {
            type == 1 || (type != 2 && type != 3 && type != 4 && (url.startsWith("http") || url.startsWith("/"))) -> {
                if (url.startsWith("http")) {
                    WebUrlUtils.openWebPage(context, url, "", "", HashMap())
                } else {
                    WebActivity.startWithUrlAndTitle(context, WebUrlUtils.buildUrlWithParams(url), "")
                }
            }
            type == 2 || (type != 3 && type != 4 && AppUtils.isActivityClassName(url)) ->
                if (AppUtils.isActivityClassName(url)) AppUtils.startActivityFromUrl(context, url)
            type == 3 -> when (url) {
                "recharge_dialog" -> DialogHelper.getInstance().showRechargeDialog(context, "OTHER", 0)
                "buy_vip_dialog" -> DialogHelper.getInstance().showBuyVipDialog(context, "")
            }
            type == 4 || AppUtils.isNumeric(url) -> {
                val tab = AppUtils.parseIntOrZero(url)
                if (tab != 0) EventBusHelper.getInstance().post(MessageEvent(tab))
                ActivityUtils.finishOtherActivities(HomeActivity::class.java)
            }
        }
    }

    /**
     * The messages tab's daily task entry: opens where the task's jump leads ([appJump]) from the
     * screen on top; [taskId] names the task the jump belongs to.
     */
    fun dailyTaskJump(jumpType: Int, taskId: String?, jumpUrl: String?) {
        val context = ActivityUtils.getTopActivity() ?: return
        appJump(context, jumpType, jumpUrl)
    }
}
