package com.zy.gamapp.ui.adapter

import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.UserBasesBean

/**
 * The home tab's user cards, two a row: the user's picture and name, the call button (ivVideo),
 * and the user's cover video playing muted in the cards on screen while the list rests.
 */
class BeautyUserAdapter : BaseQuickAdapter<UserBasesBean, BaseViewHolder>(R.layout.item_beauty_user),
    LoadMoreModule {

    private val playing = ArrayList<VideoView>()

    init {
        addChildClickViewIds(R.id.ivVideo)
    }

    override fun convert(holder: BaseViewHolder, item: UserBasesBean) {
        holder.setText(R.id.tv_name, item.nickName)
        val head = holder.getView<ImageView>(R.id.iv_head)
        if (!item.headImgUrl.isNullOrEmpty()) {
            Glide.with(head).load(item.headImgUrl).into(head)
        } else {
            head.setImageDrawable(null)
        }
        val video = holder.getView<VideoView>(R.id.videoView)
        video.stopPlayback()
        playing.remove(video)
        video.visibility = android.view.View.GONE
    }

    /** The cards on screen play again each time the list comes to rest. */
    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playVisible(recyclerView)
            }
        })
    }

    /** Plays the cover videos of the cards on screen and stops those that left it. */
    fun playVisible(recyclerView: RecyclerView) {
        pauseVideos()
        playing.clear()
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? BaseViewHolder ?: continue
            val position = holder.bindingAdapterPosition - headerLayoutCount
            val url = data.getOrNull(position)?.userCoverVideo?.videoUrl
            val video = holder.getViewOrNull<VideoView>(R.id.videoView) ?: continue
            if (url.isNullOrEmpty()) continue
            video.visibility = android.view.View.VISIBLE
            video.setOnPreparedListener { it.setVolume(0f, 0f); it.isLooping = true }
            video.setVideoPath(url)
            video.start()
            playing.add(video)
        }
    }

    fun pauseVideos() {
        playing.forEach { it.pause() }
    }

    fun resumeVideos() {
        playing.forEach { it.start() }
    }
}
