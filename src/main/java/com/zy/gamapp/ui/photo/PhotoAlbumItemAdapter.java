/*
 * Lists album folders with a rounded cover, a name and a photo count, and shows a tick only on the
 * row whose adapter position equals selectedPosition.
 */
package com.zy.gamapp.ui.photo;

import album.AlbumFolder;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.GlideKtxUtils;

public class PhotoAlbumItemAdapter extends BaseQuickAdapter<AlbumFolder, BaseViewHolder> {
    public int selectedPosition;

    public PhotoAlbumItemAdapter() {
        super(R.layout.item_dialog_album_items_easy_photos);
    }

    /**
     * Rebinds every row, because both the old and the new ticked row have to change.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AlbumFolder item) {
        GlideKtxUtils.loadCornerImg(getRecyclerView(), item.cover, holder.getView(R.id.iv_album_cover), 8);
        holder.setText(R.id.tv_album_name, item.name)
                .setText(R.id.tv_album_photos_count, item.photos.size() + "");
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            holder.setVisible(R.id.iv_selected, true);
        } else {
            holder.setVisible(R.id.iv_selected, false);
        }
    }
}
