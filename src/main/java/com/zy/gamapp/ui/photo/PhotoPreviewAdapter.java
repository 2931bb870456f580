/*
 * Binds each Photo of the preview pager to a page that holds an image, an add button and a video
 * mark, and chooses which of them show for each entry. Holders are recycled, so both branches of
 * convert set the state of every view.
 */
package com.zy.gamapp.ui.photo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.ImageLoader;

/**
 * One full-screen page per photo of the album. A null entry is the album's camera cell: its page
 * shows an add button that calls the add listener.
 */
public class PhotoPreviewAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    private OnAddClickListener onAddClickListener;

    public PhotoPreviewAdapter() {
        super(R.layout.item_photo_preview);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    /**
     * A null entry clears any image left over from a recycled page, shows the add button and hides
     * the video mark. The listener field is read at click time, so a listener set after binding
     * still fires, and with no listener the tap does nothing.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, Photo item) {
        ImageView imageView = holder.getView(R.id.iv_preview);
        View addView = holder.getView(R.id.tv_add);
        if (item == null) {
            imageView.setImageDrawable(null);
            addView.setVisibility(View.VISIBLE);
            holder.setGone(R.id.iv_video_mark, true);
            addView.setOnClickListener(v -> {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick();
                }
            });
            return;
        }
        // A real entry hides the add button and loads its uri, or its path when the uri is null.
        // The video mark shows only when the type contains video.
        addView.setVisibility(View.GONE);
        ImageLoader.load(holder.itemView, imageView, item.uri != null ? item.uri : item.path);
        holder.setGone(R.id.iv_video_mark, item.type == null || !item.type.contains("video"));
    }
}
