/*
 * Loads one cover per moment into iv_img through GlideKtxUtils and shows the play mark for video
 * moments.
 */
package com.zy.gamapp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.GlideKtxUtils;

/** The profile's row of moments: each shows its first picture, or its video's cover with a play mark. */
public class UserDetailsPhotoAdapter extends BaseQuickAdapter<MomentData, BaseViewHolder> {

    public UserDetailsPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MomentData item) {
        // Only a momentType of "1" counts as a picture; any other value, null included, is handled
        // as a video.
        boolean picture = "1".equals(item.getMomentType());
        // A picture moment with a null or empty url list passes a null cover to the loader.
        Object cover = picture
                ? (item.getUrl() != null && !item.getUrl().isEmpty() ? item.getUrl().get(0) : null)
                : item.getVideoCoverUrl();
        ImageView imageView = holder.getView(R.id.iv_img);
        GlideKtxUtils.INSTANCE.loadImage(imageView, cover, imageView);
        holder.setGone(R.id.iv_play, picture);
    }
}
