package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.dialogs.GiftAndBackpackDialog
import com.zy.gamapp.model.responseBean.GiftResourceResponse
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.live.fragment.LiveGiftFragment
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel

/**
 * The party gift panel's hot-gift tab: the party's gifts (voice 324, by the room's anchor), loaded
 * the first time the tab shows, then listed as the live room's gift tab lists them.
 */
class PartyGiftFragment : LiveGiftFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val panel = parentFragment as? GiftAndBackpackDialog ?: return
        if (panel.getFragmentData(tag) != null) return
        ViewModelProvider(requireActivity())[VoicePartyViewModel::class.java]
            .getGiftData(panel.chatInfo?.id.orEmpty(), object : LiveRequestCallback<GiftResourceResponse>(viewLifecycleOwner) {
                override fun onSuccessful(response: GamResponse<GiftResourceResponse>) {
                    val gifts = response.data ?: return
                    panel.setFragmentData(tag, GiftResourceResponse().apply { responseBean = gifts })
                    onViewCreated(requireView(), null)
                }
            })
    }
}
