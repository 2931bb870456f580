/*
 * Adds a looping video card to the VoiceProvider user row. After the base bind fills name, age and
 * voice, convertChild gives the VideoPlayerViewHolder the user's video URL, sets the cover and
 * opens the user's detail page on tap. onCreateViewHolder and layoutId inflate the same layout,
 * and the holder cast in convertChild relies on onCreateViewHolder building a
 * VideoPlayerViewHolder.
 */
package com.zy.gamapp.ui.dynamic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.helper.auto_play.VideoPlayerViewHolder;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;

import org.jetbrains.annotations.NotNull;

public class PersonVideoProvider extends VoiceProvider {
    @Override
    public void convertChild(BaseViewHolder helper, UserBasesBean item) {
        EmptyControlTxVideo videoPlayer = helper.getView(R.id.video_player);
        VideoPlayerViewHolder viewHolder = (VideoPlayerViewHolder) helper;
        viewHolder.setVideoUrl(item.getVideoUrl());

        videoPlayer.setCanClickStop(false);
        // The placeholder is picked against the viewer's gender flag: when isMan is false the _man
        // image is used, otherwise the _women image.
        if (!UserInfo.getInstance().isMan()) {
            videoPlayer.setCoverUrl(item.getVideoCoverUrl(), R.mipmap.zentetec_ic_new_person_loading_man);
        } else {
            videoPlayer.setCoverUrl(item.getVideoCoverUrl(), R.mipmap.zentetec_ic_new_person_loading_women);
        }
        videoPlayer.setIfCurrentIsFullscreen(false);
        videoPlayer.setLooping(true);
        videoPlayer.setIsRadius(false);
        // A tap opens the user detail page by userId, with the player's click-to-stop turned off
        // above.
        videoPlayer.setVideoClickListener(() -> openUserDetail(item));
    }

    private void openUserDetail(UserBasesBean item) {
        NewUserDetailActivity.start(getContext(), item.getUserId());
    }

    @Override
    public int layoutId() {
        return R.layout.item_home_new_person_video;
    }

    @Override
    public int itemType() {
        return 2;
    }

    @NotNull
    @Override
    public VideoPlayerViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        return new VideoPlayerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_home_new_person_video, viewGroup, false));
    }
}
