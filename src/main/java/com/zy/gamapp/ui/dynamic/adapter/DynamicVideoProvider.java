/*
 * Binds the video part of a moment row. It sizes an EmptyControlTxVideo player from dimensions
 * carried in the cover URL, sets the cover, hands the playable URL to the VideoPlayerViewHolder
 * from onCreateViewHolder, and fills the comment, like and gift counts. A TXVodPlayer listener
 * swaps the progress bar and play icon as play events arrive. A tap on the video passes the moment
 * to the adapter's moment click listener, and the player is muted on each bind.
 */
package com.zy.gamapp.ui.dynamic.adapter;

import cache.ProxyCache;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zy.gamapp.R;
import com.zy.gamapp.helper.auto_play.VideoPlayerViewHolder;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.home.dynamic.DynamicAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

public class DynamicVideoProvider extends BaseDynamicProvider {

    /**
     * Reads the value tagged on the view under tag_key_video_url and returns an empty string when
     * no tag is set.
     */
    public static String getVideoUrl(TXCloudVideoView view) {
        Object videoUrl = view.getTag(R.id.tag_key_video_url);
        if (videoUrl == null) {
            return "";
        }
        return videoUrl.toString();
    }

    /**
     * 设置view宽高
     *
     * @param view
     * @param w    px值
     * @param h    px值
     */
    public void setViewSize(View view, int w, int h) {
        // Both values are px; convertChild converts from dp before calling.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void convertChild(BaseViewHolder holder, MomentData data) {
        LogUtils.e("childLayoutConvert:" + data.getVideoCoverUrl());
        EmptyControlTxVideo videoPlayer = holder.getView(R.id.video_player);
        videoPlayer.setCanClickStop(false);
        videoPlayer.hideThumb();
        videoPlayer.setMute(true);
        videoPlayer.setVisibility(View.VISIBLE);
        // State is reset and the cover shown only when the player holds a different URL, so
        // rebinding the same moment keeps what is already loaded.
        if (!videoPlayer.isCurrentUrl(data.getVideoUrl())) {
            //重置当前状态
            videoPlayer.resetState();
            //显示封面
            videoPlayer.showCover();
        }

        // The cast holds because onCreateViewHolder builds a VideoPlayerViewHolder.
        VideoPlayerViewHolder viewAutoPlay = (VideoPlayerViewHolder) holder;
        //封面图：url#宽_高
        try {
            // The decoded URL is used only to read the size suffix; the cover itself is set from
            // the undecoded URL below.
            String url = URLDecoder.decode(data.getVideoCoverUrl(), "utf-8");
            int minHeight = AutoSizeUtils.dp2px(getContext(), 260);//未知高
            int targetWidth = AutoSizeUtils.dp2px(getContext(), 190);
            // With a "#w_h" suffix the width is fixed at 190dp and the height scaled by h/w,
            // capped at 260dp. For example, "#300_600" gives 190 * 2 = 380dp, capped to 260dp,
            // while "#600_300" gives 95dp.
            if (url.contains("#")) {
                String target = url.split("#", -1)[1];
                String[] split = target.split("_");
                if (split.length > 0) {
                    int coverWidth = 0;
                    int coverHeight = 0;
                    // A single part, a non-numeric part or a zero leaves both sizes at 0, so the
                    // fixed 260dp height is used. A suffix of only underscores splits to an empty
                    // array, and then no size is set.
                    if (split.length > 1) {
                        try {
                            coverWidth = Integer.parseInt(split[0]);
                            coverHeight = Integer.parseInt(split[1]);
                        } catch (NumberFormatException e) {
                            coverWidth = 0;
                            coverHeight = 0;
                        }
                    }
                    boolean isOriginal = coverWidth == 0 || coverHeight == 0;
                    //不知高就拿固定值
                    int realHeight = isOriginal ? minHeight : Math.min((int) (targetWidth * (coverHeight / (float) coverWidth)), minHeight);
                    setViewSize(videoPlayer, targetWidth, realHeight);
                }
            } else {
                // Without a suffix the player gets the fixed 190dp by 260dp box.
                setViewSize(videoPlayer, targetWidth, minHeight);
            }
            videoPlayer.setCoverUrl(data.getVideoCoverUrl(), R.drawable.bg_placeholder_f1f1f1);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // With no photo entries the dynamic block is hidden and no video URL is set. Otherwise the
        // first entry's URL, passed through the ProxyCache proxy, becomes the holder's video URL.
        if (data.getNewPhotos() == null || data.getNewPhotos().size() <= 0) {
            holder.setGone(R.id.rlDynamic, true);
        } else {
            viewAutoPlay.setVideoUrl(ProxyCache.get(getContext()).getProxyUrl(((ImageBean) data.getNewPhotos().get(0)).getUrl()));
            videoPlayer.setVisibility(View.VISIBLE);
            holder.setGone(R.id.rlDynamic, false);
        }
        holder.setText(R.id.tvCommentNum, data.getCommentCntStr());
        holder.setText(R.id.tvLikeNum, data.getLikeCntStr());
        holder.setText(R.id.tvGift, data.getGiftCntStr());
        // Starting state: play icon visible, progress bar hidden; the play events below change
        // these.
        holder.setVisible(R.id.ivVideoIcon, true);
        holder.setVisible(R.id.pbVideo, false);
        videoPlayer.setMute(true);
        videoPlayer.setITXVodPlayListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                // Every event except 2005 is logged with the name of the thread it arrives on.
                if (i != 2005) {
                    LogUtils.e("Video onPlayEvent:" + i + " Thread:" + Thread.currentThread().getName());
                }
                // Code 2007 shows the progress bar and hides the icon, 2003 tells the player the
                // video is ready, and 2004 or 2005 hides both.
                if (i == 2007) {
                    holder.setGone(R.id.pbVideo, false);
                    holder.setGone(R.id.ivVideoIcon, true);
                } else if (i == 2003) {
                    videoPlayer.onVideoReady();
                } else if (i == 2004) {
                    holder.setGone(R.id.pbVideo, true);
                    holder.setGone(R.id.ivVideoIcon, true);
                } else if (i != 2013 && i == 2005) {
                    holder.setGone(R.id.pbVideo, true);
                    holder.setGone(R.id.ivVideoIcon, true);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
        videoPlayer.setVideoClickListener(new EmptyControlTxVideo.VideoClickListener() {

            @Override
            public void onVideoClick() {
                // Taps are ignored when the moment status equals this fixed status text exactly;
                // otherwise the moment goes to the adapter's listener when both the adapter and
                // the listener exist.
                if (data.getMomentStatus().equals("审核不通过")) {
                    return;
                }
                // The cast requires this provider to be registered on a DynamicAdapter.
                DynamicAdapter momentAdapter = (DynamicAdapter) DynamicVideoProvider.this.getAdapter();
                if (momentAdapter != null && momentAdapter.getMomentClickListener() != null) {
                    momentAdapter.getMomentClickListener().onMomentClick(data);
                }
            }
        });
    }


    @Override
    public int itemType() {
        // Video moments use type 2, while DynamicImageProvider uses 1.
        return 2;
    }

    @NotNull
    @Override
    public VideoPlayerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new VideoPlayerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_video, parent, false));
    }

    @Override
    public int layoutId() {
        return R.layout.item_dynamic_video;
    }
}
