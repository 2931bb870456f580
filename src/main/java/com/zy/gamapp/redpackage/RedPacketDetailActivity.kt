/*
 * Shows who sent a red packet and who took which share, loading the share list a page at a time
 * from RedPacketViewModel. onCreate reads the packet id from the JSON extra, wires the load-more
 * listener and asks for page 1. Each answer goes through show, which refreshes the header from the
 * answer and then replaces or appends the rows. The field page holds the last page that loaded, so
 * load-more always asks for the one after it.
 */
package com.zy.gamapp.redpackage

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.RedpackDetail
import com.zy.gamapp.family.RedpackRecord
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.ImageLoader

/**
 * A red packet's detail (extra "redpacketinfo": the message's RedPacketMsgBody as JSON): sender,
 * words, what this user got, and who took which share, a page at a time.
 */
class RedPacketDetailActivity : AppCompatActivity() {
    /**
     * Lazy because the activity-scoped provider can only be built once the activity is attached;
     * its first use is in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[RedPacketViewModel::class.java] }
    private val adapter = RecordAdapter()
    private var redPacketId = 0
    /**
     * Set only by show after a successful answer, so a failed load-more asks for the same next
     * page again: with pages 1 and 2 loaded, page is 2 and every retry asks for 3.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_red_packet_detail)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.red_packet_title)
        findViewById<ImageView>(R.id.toolbar_back_all).setOnClickListener { finish() }
        val records = findViewById<RecyclerView>(R.id.rv_red_packet_records)
        records.layoutManager = LinearLayoutManager(this)
        records.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
        val body = RedPacketMsgBody.fromJson(intent.getStringExtra("redpacketinfo"))
        // A null body leaves the id at 0, and the list is still requested with it.
        redPacketId = body?.redPacketId ?: 0
        // The body's words show at once; show replaces them with the server's.
        findViewById<TextView>(R.id.tv_red_packet_words).text = body?.words
        load(1)
    }

    private fun load(page: Int) {
        viewModel.getRedPacketSnatchedList(redPacketId, page, object : LiveRequestCallback<RedpackDetail>(this) {
            override fun onSuccessful(response: GamResponse<RedpackDetail>) {
                response.data?.let { show(it, page) }
            }

            override fun onFailure(code: Int, msg: String) {
                ToastUtil.toastShortMessage(msg)
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    private fun show(detail: RedpackDetail, page: Int) {
        this.page = page
        findViewById<TextView>(R.id.tv_red_packet_sender).text = getString(R.string.red_packet_from, detail.senderNickName)
        findViewById<TextView>(R.id.tv_red_packet_words).text = detail.words
        ImageLoader.loadImage(this, findViewById<ImageView>(R.id.iv_red_packet_avatar), detail.senderAvatar)
        findViewById<TextView>(R.id.tv_red_packet_my_amount).text =
            if (detail.myAmount > 0) getString(R.string.red_packet_amount, detail.myAmount) else ""
        findViewById<TextView>(R.id.tv_red_packet_summary).text = getString(
            R.string.red_packet_summary, detail.openedCount, detail.totalCount, detail.openedAmount, detail.amount
        )
        if (page == 1) adapter.setList(detail.list) else adapter.addData(detail.list)
        // The list ends once the rows reach the opened count: with 12 opened and 12 rows shown,
        // load-more stops; with 10 shown, it stays open for the next page.
        if (adapter.data.size >= detail.openedCount) adapter.loadMoreModule.loadMoreEnd(true)
        else adapter.loadMoreModule.loadMoreComplete()
    }

    class RecordAdapter : BaseQuickAdapter<RedpackRecord, BaseViewHolder>(R.layout.item_red_packet_record), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: RedpackRecord) {
            holder.setText(R.id.tv_record_name, item.nickName)
                .setText(R.id.tv_record_time, TimeUtils.millis2String(item.time))
                .setText(R.id.tv_record_amount, context.getString(R.string.red_packet_amount, item.amount))
            ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.iv_record_avatar), item.avatar)
        }
    }
}
