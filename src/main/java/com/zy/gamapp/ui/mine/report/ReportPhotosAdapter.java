/*
 * Backs the photo grid by drawing each Photo as an image cell and each null entry as an add tile,
 * so callers keep one null in the list to offer adding photos.
 */
package com.zy.gamapp.ui.mine.report;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReportPhotosAdapter extends BaseDelegateMultiAdapter<Photo, BaseViewHolder> {
    public static int TYPE_EMPTY = 0;
    public static int TYPE_PHOTO = 1;

    public ReportPhotosAdapter() {
        super();

        setMultiTypeDelegate(new BaseMultiTypeDelegate<Photo>() {
            @Override
            public int getItemType(@NotNull List<? extends Photo> list, int i) {
                // The view type depends only on the item: null maps to the empty (add) layout, and
                // any Photo maps to the photo layout.
                if (list.get(i) == null) {
                    return TYPE_EMPTY;
                }
                return TYPE_PHOTO;
            }
        });

        getMultiTypeDelegate()
                .addItemType(TYPE_EMPTY, R.layout.item_empty_report)
                .addItemType(TYPE_PHOTO, R.layout.item_report_photo);

        // Registering these ids lets the host's child-click listener receive taps on delete and on
        // either add view.
        addChildClickViewIds(R.id.iv_delete, R.id.add_img, R.id.add_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Photo photo) {
        // Null items, and photos with an empty path, bind nothing and leave the inflated layout as
        // it is.
        if (photo != null && !TextUtils.isEmpty(photo.path)) {
            ImageView imageView = baseViewHolder.getView(R.id.photo_img);
            ImageLoader.loadImage(getContext(), photo.path, imageView, 8);
        }
    }
}
