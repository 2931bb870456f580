/*
 * Shows the gift TV wall. onCreate builds the list and the ticker, observes TvWallViewModel's
 * records and failures, then asks it to load. The list shows the records in reverse order, while
 * the ticker gets them in the order given. Tapping the love-wall entry copies the current couples
 * into TvWallStore before LoveIntentionWallActivity starts, so that page reads them from there.
 */
package com.zy.gamapp.ui.dynamic.tvwall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.TvLoopResponse
import com.zy.gamapp.widgets.TVLoopViewInner
import com.zy.gamlib.base.ktx.getActivityViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The gift TV wall: the gifts the TV showed (newest first) under the TV's own ticker, and the
 * entry to the love-intention wall, which gets the couples among them through TvWallStore.
 */
class TvWallActivity : AppCompatActivity() {
    private val viewModel by lazy { getActivityViewModel<TvWallViewModel>() }
    /**
     * Set once the ticker has been given records; onDestroy cancels the ticker's timer only when
     * it is true.
     */
    private var ticking = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TvWallActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_wall)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.tv_wall)
        findViewById<android.view.View>(R.id.toolbar_back_all).setOnClickListener { finish() }
        val ticker = findViewById<TVLoopViewInner>(R.id.tvLoopViewInner)
        val time = SimpleDateFormat("MM-dd HH:mm")
        val adapter = object : BaseQuickAdapter<TvLoopResponse.GiftTvListBean, BaseViewHolder>(R.layout.item_tv_wall) {
            override fun convert(holder: BaseViewHolder, item: TvLoopResponse.GiftTvListBean) {
                // loopDes is rendered as HTML, with null treated as empty. timestamp is read as
                // epoch milliseconds; one that does not parse as a Long sets null, so the time
                // shows empty.
                holder.setText(R.id.tv_tv_text, Html.fromHtml(item.loopDes.orEmpty()))
                    .setText(R.id.tv_tv_time, item.timestamp.toLongOrNull()?.let { time.format(Date(it)) })
            }
        }
        adapter.setEmptyView(layoutInflater.inflate(R.layout.item_empty_search, null))
        findViewById<RecyclerView>(R.id.rv_tv_wall).apply {
            layoutManager = LinearLayoutManager(this@TvWallActivity)
            this.adapter = adapter
        }
        findViewById<TextView>(R.id.tv_love_wall).setOnClickListener {
            // Taken at tap time, so it is null if no load has succeeded yet.
            TvWallStore.cpWallList = viewModel.cpWall.value
            LoveIntentionWallActivity.start(this)
        }
        viewModel.tvRecords.observe(this) { records ->
            adapter.setList(records.reversed())
            // An empty result still clears the list down to its empty view, but it does not start
            // the ticker.
            if (records.isNotEmpty()) {
                ticker.setItems(this, records)
                ticking = true
            }
        }
        viewModel.failure.observe(this) { ToastUtil.toastShortMessage(it) }
        viewModel.loadTvWall(this)
    }

    override fun onDestroy() {
        if (ticking) findViewById<TVLoopViewInner>(R.id.tvLoopViewInner).cancelLockTimer()
        super.onDestroy()
    }
}
