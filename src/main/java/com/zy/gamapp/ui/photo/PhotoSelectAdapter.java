/*
 * Adapter for the strip of selected photos: each row loads the item's image through ImageLoader
 * and draws one of two border backgrounds, depending on whether its binding position equals the
 * highlighted index.
 */
package com.zy.gamapp.ui.photo;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.ImageLoader;

public class PhotoSelectAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    /**
     * Highlighted row index; a value with no matching row, such as -1, highlights nothing.
     */
    public int position;

    public PhotoSelectAdapter() {
        super(R.layout.item_user_detail_banner_image);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Photo item) {
        ImageLoader.loadImage(getContext(), item.path, holder.getView(R.id.imageView), 6);
        if (position == holder.getBindingAdapterPosition()) {
            holder.setBackgroundResource(R.id.border_view, R.drawable.zentetec_bg_image_border1);
        } else {
            holder.setBackgroundResource(R.id.border_view, R.drawable.zentetec_bg_image_border2);
        }
    }

    /**
     * Rebinds all rows because both the old and the new highlighted rows need their borders
     * redrawn.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
