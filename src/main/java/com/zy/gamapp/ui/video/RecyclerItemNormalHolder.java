/*
 * Wraps one page of the vertical video pager: the constructor finds the player view by id,
 * loadCover gives it a cover image with a placeholder drawable, and both getters return that same
 * player so the activity can start or pause the video for this page.
 */
package com.zy.gamapp.ui.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

public class RecyclerItemNormalHolder extends BaseViewHolder {
    public static final String TAG = "RecyclerItemNormalHolder";
    public ImageView imageView;
    public EmptyControlTxVideo videoPlayer;
    public Context context;
    public RecyclerItemNormalHolder(View itemView) {
        super(itemView);
        videoPlayer = itemView.findViewById(R.id.emptyControlVideo);
    }

    /**
     * Only the cover URL reaches the player; the placeholder drawable is shown until the cover
     * loads.
     */
    public void loadCover(int position, String url, String cover) {
        videoPlayer.setCoverUrl(cover,R.drawable.zentetec_bg_placeholder_r8);
    }
    public EmptyControlTxVideo getPlayer() {
        return videoPlayer;
    }

    public EmptyControlTxVideo getVideoPlayer() {
        return videoPlayer;
    }
}
