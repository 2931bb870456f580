/*
 * Binds each track into an item_live_audio_select row, filling its name and singer text views.
 */
package com.tencent.qcloud.tuikit.tuiaudioeffect.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuiaudioeffect.R;
import com.tencent.qcloud.tuikit.tuiaudioeffect.model.BGMItemEntity;

/** The background music list: one row per track, its name and singer. */
public class LiveAudioSelectAdapter extends BaseQuickAdapter<BGMItemEntity, BaseViewHolder> {
    public LiveAudioSelectAdapter() {
        super(R.layout.item_live_audio_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, BGMItemEntity item) {
        holder.setText(R.id.tvAudioName, item.name);
        holder.setText(R.id.tvAudioSinger, item.singer);
    }
}
