package com.zy.gamapp.helper.auto_play;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Holder of a list item that plays a video in place (the R.id.video_player view of the item):
 * the providers give it the address of the item's video when they bind it.
 */
public class VideoPlayerViewHolder extends BaseViewHolder {
    /** The address the item's player plays; "" until bound. */
    public String videoUrl = "";

    public VideoPlayerViewHolder(@NonNull View view) {
        super(view);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl == null ? "" : videoUrl;
    }
}
