/*
 * Hosts the wish-gift picker as a transparent, undimmed bottom sheet. On view creation it embeds a
 * LiveWishGiftFragment in the frame layout. When that fragment sends a gift, the sheet passes the
 * gift, count and selectedPosition to listener, then closes. Both listener and selectedPosition
 * are set by the caller and read at the moment of sending.
 */
package com.zy.gamapp.ui.live.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogLiveWishGiftPanelBinding
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.ui.live.fragment.LiveWishGiftFragment

class LiveWishGiftPanelDialog : BottomSheetDialogFragment() {

    private var giftFragment: LiveWishGiftFragment? = null

    var listener: GiftSentListener? = null

    var selectedPosition = 0

    lateinit var binding: DialogLiveWishGiftPanelBinding


    /**
     * Clears the window background and sets the dim to zero, so the screen behind the sheet is not
     * darkened.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.window?.setDimAmount(0.0f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogLiveWishGiftPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        giftFragment = LiveWishGiftFragment.newInstance()
        giftFragment?.setGiftSender(object : LiveWishGiftFragment.GiftSender {
            override fun sendGift(
                bean: GiftListBean?,
                count: Int
            ) {
                listener?.onGiftSent(bean, count, selectedPosition)
                closeAfterGift()
            }

            override fun dismiss() {

            }

        })
        giftFragment?.let {
            // commitAllowingStateLoss lets the transaction go through even if the host state has
            // already been saved, instead of throwing.
            childFragmentManager.beginTransaction().replace(R.id.frameLayout, it)
                .commitAllowingStateLoss()
        }
        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    private fun closeAfterGift() {
        dismiss()
    }


   /**
    * Receives each gift chosen in the panel; position is the caller-set selectedPosition.
    */
   interface GiftSentListener {
        fun onGiftSent(bean: GiftListBean?, count: Int, position: Int)
    }


}
