/*
 * Shows a centered invitation dialog with a nickname and an avatar loaded by Glide, which uses a
 * default head drawable until the image loads. Callers assign nickName, url and accept before
 * showing it; onCreate reads them, and the positive button runs accept and then closes the dialog.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogReceiveInviteTakeSeatBinding
import com.zy.gamlib.base.ktx.onClick

class ReceivedInviteTakeSeatDialog(
    val activity: AppCompatActivity
) : Dialog(activity, R.style.CommonAppBottomSheetDialogTheme) {

    lateinit var binding: DialogReceiveInviteTakeSeatBinding

    lateinit var nickName: String
    lateinit var url: String
    lateinit var accept: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.TopDialogAnimation)
        }

        binding = DialogReceiveInviteTakeSeatBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Closes the dialog at once when nickName was never assigned; url and accept are not
        // checked, so reading either one unassigned throws.
        if (!this::nickName.isInitialized) {
            dismiss()
            return
        }

        binding.title.text = nickName
        Glide.with(activity)
            .load(url)
            .placeholder(R.drawable.zentetec_default_head)
            .into(binding.avatar)

        binding.navBtn.onClick {
            dismiss()
        }

        // accept runs before dismiss, so any dismiss listener fires after the callback.
        binding.positiveBtn.onClick {
            accept()
            dismiss()
        }

    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }
}
