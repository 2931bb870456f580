/*
 * A bottom popup for an incoming link invitation that shows the inviter's avatar and name from
 * linkData. Accepting passes linkData's linkId to onConfirm, and rejecting calls cancel. A
 * five-second countdown updates the reject label. If the countdown runs out, the popup dismisses
 * itself and calls cancel as a reject would. Dismissing cancels the countdown job, so no late
 * auto-reject fires after the user has chosen.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tuicore.model.ExtInfo
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogLinkInviteBinding
import com.zy.gamapp.utils.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LinkInviteDialog(context: Context): BaseBottomPopWindow<DialogLinkInviteBinding, String>(context) {


    /**
     * Read only in onCreate, so it must be assigned before the popup is created or the avatar and
     * name stay empty.
     */
    var linkData: ExtInfo? = null

    private var countdownJob: Job? = null

    private fun onRejectClick() {
        clickCallBack?.cancel()
        dismiss()
    }
    private fun onConfirmClick() {
        clickCallBack?.onConfirm(linkData?.linkId) // the room takes the link id in onConfirm
        countdownJob?.cancel()
        dismiss()
    }

    // Emits totalSeconds down to 1, one value per second
    fun countdownFlow(totalSeconds: Int): Flow<Int> = flow {
        var remainingSeconds = totalSeconds
        while (remainingSeconds > 0) {
            delay(1000)
            emit(remainingSeconds)
            remainingSeconds--
        }
    }.flowOn(Dispatchers.Main)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_link_invite
    }

    override fun onCreate() {
        super.onCreate()
        ImageLoader.loadImage(context, dataBinding.ivHead, linkData?.headImgUrl)
        dataBinding.tvName.text = linkData?.nickName

        dataBinding.tvReject.setOnClickListener{
            onRejectClick()
        }

        dataBinding.tvConfirm.setOnClickListener{
            onConfirmClick()
        }

        // launchIn(this) makes the collection a child of this job, so cancelling countdownJob also
        // stops the flow.
        countdownJob = lifecycleScope.launch {
            countdownFlow(5).onEach {
                // Shows one less than the emitted value: with 5 the label reads 4s down to 0s, and
                // 0s appears at the fifth second just before completion.
                dataBinding.tvReject.text = "拒绝(${it-1}s)"
            }.onCompletion { if(it == null) { dismiss() ; clickCallBack?.cancel()} }.launchIn(this)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countdownJob?.cancel()
    }
}
