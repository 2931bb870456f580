package com.zy.gamapp.helper.auto_play;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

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

    /**
     * Also tags the item's video view with the address (R.id.tag_key_video_url), where
     * DynamicVideoProvider.getVideoUrl reads it back from the view alone.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl == null ? "" : videoUrl;
        EmptyControlTxVideo player = getViewOrNull(R.id.video_player);
        if (player != null && player.getCloudVideoView() != null) {
            player.getCloudVideoView().setTag(R.id.tag_key_video_url, this.videoUrl);
        }
    }
}
