/*
 * Binds a picker grid in which a null list entry becomes a camera cell with nothing bound, and
 * every other Photo becomes a thumbnail cell. Each thumbnail cell shows its selection state, its
 * selection order number and a GIF or video-duration tag. The order number is the Photo's position
 * in the shared SelectedPhotos.selectedPhotos list, so a cell shows the right number only while
 * that list and each item's selected flag agree. The payload overload redraws only the selector
 * badge, while the two-argument overload also loads the thumbnail and the type tag.
 */
package com.zy.gamapp.ui.photo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.GlideKtxUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import selection.SelectedPhotos;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import format.DurationFormatter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class PhotoAdapter extends BaseDelegateMultiAdapter<Photo, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Type keys that tie getItemType results to the layouts registered in the constructor; a cell
     * is a camera cell only because its list entry is null.
     */
    public static int TYPE_CAMERA = 0;
    public static int TYPE_PHOTO = 1;

    // 是否可选
    public boolean selectable = true;

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    public PhotoAdapter() {
        //item type
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Photo>() {
            @Override
            public int getItemType(@NotNull List<? extends Photo> list, int i) {
                // 空数据为相机项，其余为图片项
                Photo item = list.get(i);
                // Both convert overloads return for the camera type before touching the item, so a
                // null entry is never dereferenced.
                if (item == null) {
                    return TYPE_CAMERA;
                } else {
                    return TYPE_PHOTO;
                }
            }
        });
        //设置视图，对应不同的类型
        getMultiTypeDelegate()
                .addItemType(TYPE_CAMERA, R.layout.item_camera_easy_photos)
                .addItemType(TYPE_PHOTO, R.layout.item_rv_photos_easy_photos);
        // Clicks on these child views reach the adapter's child-click listener; this covers the
        // camera frame and the selector and photo views of thumbnail cells.
        addChildClickViewIds(
                R.id.fl_camera,
                R.id.v_selector,
                R.id.iv_photo
        );
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Photo item, @NonNull List<?> payloads) {
        // Partial refresh that greys an unselected badge according to the selectable flag, not the
        // selection count used by the full bind, and leaves the thumbnail and type tag as they
        // were.
        super.convert(holder, item, payloads);
        if (holder.getItemViewType() == TYPE_CAMERA) {
            return;
        }
        if (item.selected) {
            holder.setBackgroundResource(R.id.tv_selector, R.drawable.bg_select_true_easy_photos);
        } else {
            // 是否可选
            if (!selectable) {
                holder.setBackgroundResource(R.id.tv_selector, R.drawable.bg_select_false_unable_easy_photos);
            } else {
                holder.setBackgroundResource(R.id.tv_selector, R.drawable.bg_select_false_easy_photos);
            }
        }
        if (item.selected) {
            holder.setText(R.id.tv_selector, String.valueOf(getSelectedNumber(item)));
        } else {
            holder.setText(R.id.tv_selector, "");
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Photo item) {
        //处理数据刷新到view上
        if (holder.getItemViewType() == TYPE_CAMERA) {
            return;
        }

        // Loads the thumbnail from item.path with a corner radius of 8.
        GlideKtxUtils.loadCornerImg(getRecyclerView(), item.path,
                holder.getView(R.id.iv_photo), 8);

        if (item.selected) {
            holder.setBackgroundResource(R.id.tv_selector, R.drawable.bg_select_true_easy_photos);
        } else {
            // Unselected cells look disabled once the number selected equals
            // SelectedPhotos.maxSelectCount.
            if (SelectedPhotos.maxSelectCount == SelectedPhotos.selectedPhotos.size()) {
                holder.setBackgroundResource(R.id.tv_selector, R.drawable.bg_select_false_unable_easy_photos);
            } else {
                holder.setBackgroundResource(R.id.tv_selector, R.drawable.bg_select_false_easy_photos);
            }
        }
        if (item.selected) {
            holder.setText(R.id.tv_selector, String.valueOf(getSelectedNumber(item)));
        } else {
            holder.setText(R.id.tv_selector, "");
        }

        // path is checked first; type is consulted only when path is empty.
        boolean isGif = !TextUtils.isEmpty(item.path) ? item.path.endsWith("gif")
                : (!TextUtils.isEmpty(item.type) ? item.type.endsWith("gif") : false);
        // A path ending in gif shows the tag with its fixed label even when item.type says
        // something else.
        if (isGif) {
            holder.setVisible(R.id.tv_type, true);
            holder.setText(R.id.tv_type, "动图");
        } else {
            // Items whose type contains video show item.duration formatted by DurationFormatter;
            // all other non-GIF items hide the tag.
            if (!TextUtils.isEmpty(item.type) && item.type.contains("video")) {
                holder.setVisible(R.id.tv_type, true);
                holder.setText(R.id.tv_type, DurationFormatter.formatDuration(item.duration));
            } else {
                holder.setVisible(R.id.tv_type, false);
            }
        }
    }


    /**
     * Returns the 1-based order of the photo in the shared selection list, so the third selected
     * photo (index 2) shows 3. A photo missing from the list gives 0, and this class calls it only
     * when item.selected is true.
     */
    public int getSelectedNumber(Photo photo) {
        return SelectedPhotos.selectedPhotos.indexOf(photo) + 1;
    }
}
