/*
 * Shows a bottom popup for choosing between two party types, stored in type as 0 or 1. The caller
 * can set type before showing to preselect an option, and onCreate highlights the matching icon.
 * Tapping a row updates type and the icons, then dismiss hands type to the listener.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogVoiceRoomTypeBinding

class VoicePartyTypeDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogVoiceRoomTypeBinding
    private lateinit var listener: (type: Int) -> Unit

    // 0 = any, 1 = only family
    var type: Int = 0

    /**
     * Call this before the dialog can be dismissed, because dismiss invokes the lateinit listener
     * and throws if it was never set.
     */
    fun setListener(listener: (type: Int) -> Unit) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_voice_room_type
    }

    /**
     * The current type is reported on every dismissal, so closing without a tap returns the
     * preselected value.
     */
    override fun dismiss() {
        listener.invoke(type)
        super.dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogVoiceRoomTypeBinding.bind(getPopupImplView())
        // Any value other than 0 highlights the family icon; for example, type 2 shows as only
        // family.
        if (type == 0) {
            binding.ivAnySel.setImageResource(R.mipmap.zentetec_ic_party_type_sel)
            binding.ivOnlyFamily.setImageResource(R.mipmap.zentetec_ic_party_type_nor)
        } else {
            binding.ivAnySel.setImageResource(R.mipmap.zentetec_ic_party_type_nor)
            binding.ivOnlyFamily.setImageResource(R.mipmap.zentetec_ic_party_type_sel)
        }

        // The new type is written before dismiss so the listener receives it.
        binding.anyLayout.setOnClickListener {
            type = 0
            binding.ivAnySel.setImageResource(R.mipmap.zentetec_ic_party_type_sel)
            binding.ivOnlyFamily.setImageResource(R.mipmap.zentetec_ic_party_type_nor)
            dismiss()
        }

        binding.onlyFamilyLayout.setOnClickListener {
            type = 1
            binding.ivAnySel.setImageResource(R.mipmap.zentetec_ic_party_type_nor)
            binding.ivOnlyFamily.setImageResource(R.mipmap.zentetec_ic_party_type_sel)
            dismiss()
        }
    }
}
