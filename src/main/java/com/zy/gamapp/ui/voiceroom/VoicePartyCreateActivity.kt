/*
 * Lets the user start a voice party with one button. start and startForEdit both open this screen
 * with a name and an avatar, and startForEdit also passes a room number. onCreate shows the name;
 * the create button asks VoicePartyViewModel to create the party, and on success it passes the new
 * room's id to Router.routeToTalkLiveRoom and closes.
 */
package com.zy.gamapp.ui.voiceroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.databinding.ActivityVoicePartyCreateBinding
import com.zy.gamapp.family.Router
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo

/**
 * Opens a voice party (plainest form): the host's name (or the room's title when an own room is
 * opened again) and the create button, which creates the party on the server (url 110) and
 * enters it.
 */
class VoicePartyCreateActivity : AppCompatActivity() {
    companion object {
        /**
         * Sets no partyNo extra, so onCreate reads 0 for it.
         */
        fun start(context: Context, nickName: String?, faceUrl: String?) {
            context.startActivity(Intent(context, VoicePartyCreateActivity::class.java)
                .putExtra("name", nickName).putExtra("avatar", faceUrl))
        }

        /** Opens one of the user's rooms again: the party is created in room [partyNo]. */
        @JvmStatic
        fun startForEdit(context: Context, title: String?, avatar: String?, partyNo: Long) {
            context.startActivity(Intent(context, VoicePartyCreateActivity::class.java)
                .putExtra("name", title).putExtra("avatar", avatar).putExtra("partyNo", partyNo))
        }
    }

    private val viewModel by viewModels<VoicePartyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVoicePartyCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.text = intent.getStringExtra("name")
        binding.ivClose.setOnClickListener { finish() }
        // 0 when the screen was opened by start; read once here and captured by the click
        // listener.
        val partyNo = intent.getLongExtra("partyNo", 0L)
        binding.btnCreate.setOnClickListener {
            // Disabled while the request is out, so repeated taps cannot send another create; both
            // callbacks enable it again.
            binding.btnCreate.isEnabled = false
            viewModel.createVoiceParty(0, partyNo, object : LiveRequestCallback<VoiceRoomInfo>(this) {
                override fun onSuccessful(response: GamResponse<VoiceRoomInfo>) {
                    binding.btnCreate.isEnabled = true
                    val room = response.data
                    // Going on needs both a successful result and a room. Otherwise the server's
                    // resultInfo is shown and the screen stays open for another try. finish after
                    // routing removes this screen from the back stack.
                    if (response.isSuccessful && room != null) {
                        Router.routeToTalkLiveRoom(room.id)
                        finish()
                    } else {
                        ToastUtil.toastShortMessage(response.resultInfo)
                    }
                }

                override fun onFailure(code: Int, msg: String) {
                    binding.btnCreate.isEnabled = true
                    ToastUtil.toastShortMessage(msg)
                }
            })
        }
    }
}
