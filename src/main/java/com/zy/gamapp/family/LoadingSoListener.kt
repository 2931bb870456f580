/*
 * Shows a non-cancelable progress dialog while ZegoSoLoader downloads its native library, and
 * updates the dialog as progress arrives. On completion it closes the dialog and runs block. On
 * failure it closes the dialog and shows a toast, without running block. onDownloadStart creates
 * both the binding and the dialog, so calls that come before it only log.
 */
package com.zy.gamapp.family

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.databinding.ZentetecDialogHorizontalProgressBinding
import com.zentetec.trtc.talk.room.zego.roomengine.ZegoSoLoader

class LoadingSoListener(val top: Activity, val block: () -> Unit) :
    ZegoSoLoader.SoDownloadListener {
    var materialAlertDialogBuilder: AlertDialog? = null
    lateinit var zentetecDialogHorizontalProgressBinding: ZentetecDialogHorizontalProgressBinding

    override fun onDownloadStart() {
        // The dialog is skipped for a finishing or destroyed activity; any exception while
        // inflating or showing is printed, and the download flow continues.
        if (!top.isFinishing && !top.isDestroyed) {
            try {
                zentetecDialogHorizontalProgressBinding =
                    ZentetecDialogHorizontalProgressBinding.inflate(LayoutInflater.from(top))
                materialAlertDialogBuilder =
                    AlertDialog.Builder(top)
                        .setView(zentetecDialogHorizontalProgressBinding.root)
                        .setCancelable(false)
                        .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun soDownloading(progress: Int) {
        LogUtils.d("top progress:$progress")
        // The binding is set only in onDownloadStart, and this check keeps early or dialog-less
        // progress calls from throwing.
        if (this@LoadingSoListener::zentetecDialogHorizontalProgressBinding.isInitialized) {
            zentetecDialogHorizontalProgressBinding.progressBar.progress = progress
            // For example, progress 42 sets the bar to 42 and the label to "42%".
            zentetecDialogHorizontalProgressBinding.tvProgress.text = "$progress%"
        }
    }

    override fun soLoadCompleted() {
        // The dialog may never have been created, and block still runs here.
        materialAlertDialogBuilder?.dismiss()
        block.invoke()
    }

    override fun soLoadFailure() {
        materialAlertDialogBuilder?.dismiss()
        ToastUtil.toastShortMessage("插件安装失败")
    }
}
