/*
 * Shows the summary of an ended party in the page body as three lines. A caller that already holds
 * the VoiceRoomInfo passes it, and it is shown at once. A caller with only a party id triggers an
 * endPartyData request, and its data, result message or failure message fills the body.
 */
package com.zy.gamapp.ui.voiceroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.TitlePageActivity
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo

/**
 * The page of a party that has ended: its title, how long it ran and its party value, as its
 * caller passes them or, by the party's id, as the server answers (voice 327).
 */
class VoicePartyOverActivity : TitlePageActivity() {
    companion object {
        private const val EXTRA_INFO = "voiceRoomInfo"
        private const val EXTRA_PARTY_ID = "partyId"

        @JvmStatic
        fun start(context: Context, info: VoiceRoomInfo) = launch(context, Intent().putExtra(EXTRA_INFO, info))

        @JvmStatic
        fun start(context: Context, partyId: Long) = launch(context, Intent().putExtra(EXTRA_PARTY_ID, partyId))

        /**
         * Both starters share this: the extra is set first and the target class after it, and
         * FLAG_ACTIVITY_NEW_TASK is added for a non-Activity context.
         */
        private fun launch(context: Context, intent: Intent) {
            intent.setClass(context, VoicePartyOverActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<VoicePartyViewModel>()

    override fun pageTitle(): CharSequence = "派对已结束"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when the extra is absent or is not a VoiceRoomInfo; the id path then
        // runs, with a missing id read as 0.
        val info = intent.getSerializableExtra(EXTRA_INFO) as? VoiceRoomInfo
        if (info != null) {
            show(info)
            return
        }
        viewModel.endPartyData(intent.getLongExtra(EXTRA_PARTY_ID, 0L), object : LiveRequestCallback<VoiceRoomInfo>(this) {
            override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                response.data?.let { show(it) } ?: run { bodyView.text = response.resultInfo }
            }

            override fun onFailure(code: Int, msg: String) {
                bodyView.text = msg
            }
        })
    }

    private fun show(info: VoiceRoomInfo) {
        // duration is divided by 60 as a whole number, so 125 gives 2 and 59 gives 0.
        bodyView.text = "${info.partyTitle}\n派对时长 ${info.duration / 60}分钟\n派对热度 ${info.partyValue}"
    }
}
