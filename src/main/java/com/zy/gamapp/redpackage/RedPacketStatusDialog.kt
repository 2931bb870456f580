/*
 * Shows a chat red packet and takes it from the status check to opening. onCreate binds the views
 * and calls checkStatus, which asks the server for the status and lets show choose between the
 * enabled open button and a status line; a missing id shows a message without asking. Opening
 * disables the button and sends the open call. On success it runs the callback and moves to the
 * detail screen; on failure it reads the status again. checkStatus runs only from onCreate and
 * open, so the views are always bound before it.
 */
package com.zy.gamapp.redpackage

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.family.OpenRedPacket
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.ImageLoader

/**
 * The red packet of a chat message: its sender and words, then, as the server tells its status,
 * the "open" button or why it can't be opened. Opening runs the callback and shows the packet's
 * detail, as "查看领取详情" does.
 */
open class RedPacketStatusDialog(
    protected val activity: AppCompatActivity,
    messageInfo: MessageInfo
) : Dialog(activity) {
    /**
     * Read once when the dialog is built; protected so subclasses read it too.
     */
    protected val body: RedPacketMsgBody? = RedPacketMsgBody.of(messageInfo)
    /**
     * Scoped to the activity, so this dialog shares the activity's RedPacketViewModel instance.
     */
    private val viewModel = ViewModelProvider(activity)[RedPacketViewModel::class.java]
    private var callback: (() -> Unit)? = null
    private lateinit var statusView: TextView
    private lateinit var openView: TextView
    private lateinit var detailView: TextView

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because a window rejects feature requests once its
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_red_packet)
        // Transparent, so only the layout's own shape shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        statusView = findViewById(R.id.tv_red_packet_status)
        openView = findViewById(R.id.tv_red_packet_open)
        detailView = findViewById(R.id.tv_red_packet_detail)
        findViewById<TextView>(R.id.tv_red_packet_words).text = body?.words
        findViewById<View>(R.id.tv_red_packet_close).setOnClickListener { dismiss() }
        openView.setOnClickListener { open() }
        detailView.setOnClickListener { showDetail() }
        checkStatus()
    }

    private fun checkStatus() {
        val id = body?.redPacketId ?: 0
        // With no id there is nothing to ask for, so the missing text shows and no request goes
        // out.
        if (id == 0) {
            showStatus(context.getString(R.string.red_packet_missing))
            return
        }
        viewModel.checkRedpacketStatus(id, object : LiveRequestCallback<CheckRedPacketStatusResult>(activity) {
            override fun onSuccessful(response: GamResponse<CheckRedPacketStatusResult>) {
                response.data?.let { show(it) }
            }

            override fun onFailure(code: Int, msg: String) {
                showStatus(msg)
            }
        })
    }

    private fun show(result: CheckRedPacketStatusResult) {
        findViewById<TextView>(R.id.tv_red_packet_sender).text =
            context.getString(R.string.red_packet_from, result.senderNickName)
        findViewById<TextView>(R.id.tv_red_packet_words).text = result.words
        ImageLoader.loadImage(context, findViewById<ImageView>(R.id.iv_red_packet_avatar), result.senderAvatar)
        when (result.status) {
            CheckRedPacketStatusResult.CAN_OPEN -> {
                statusView.visibility = View.GONE
                openView.visibility = View.VISIBLE
                // Enabling here also restores the button that open disabled, when a failed open
                // finds the packet still openable.
                openView.isEnabled = true
            }
            CheckRedPacketStatusResult.OPENED -> showStatus(context.getString(R.string.red_packet_opened, result.amount))
            CheckRedPacketStatusResult.NONE_LEFT -> showStatus(context.getString(R.string.red_packet_none_left))
            else -> showStatus(context.getString(R.string.red_packet_expired))
        }
        // The detail link is shown for every answered status but CAN_OPEN; the missing-id and
        // failed-check paths leave it as it was.
        if (result.status != CheckRedPacketStatusResult.CAN_OPEN) detailView.visibility = View.VISIBLE
    }

    private fun showStatus(text: String) {
        openView.visibility = View.GONE
        statusView.visibility = View.VISIBLE
        statusView.text = text
    }

    /** The tap on "开": one open call at a time; a refusal is shown and the status read again. */
    private fun open() {
        val id = body?.redPacketId ?: return
        // Stays disabled until the status is read again, so a second tap can't send another open
        // call while one is in flight.
        openView.isEnabled = false
        viewModel.openRedPacket(id, object : LiveRequestCallback<OpenRedPacket>(activity) {
            override fun onSuccessful(response: GamResponse<OpenRedPacket>) {
                callback?.invoke()
                showDetail()
            }

            override fun onFailure(code: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
                checkStatus()
            }
        })
    }

    private fun showDetail() {
        // Dismissed before the detail screen starts; the body goes as JSON for
        // RedPacketDetailActivity to parse with fromJson.
        dismiss()
        activity.startActivity(
            Intent(activity, RedPacketDetailActivity::class.java)
                .putExtra("redpacketinfo", GsonUtils.toJson(body))
        )
    }
}
