/*
 * Binds the photo part of a moment row. When the moment has photos, it feeds them into a nine-grid
 * adapter, shows a count label and toggles the photo group marker. Each cell tap goes back out
 * through the listener given to the constructor. With no photos, the grid and the group marker are
 * both hidden.
 */
package com.zy.gamapp.ui.dynamic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.home.dynamic.DynamicAdapter;
import com.zy.gamapp.widgets.assninegridview.AssNineGridViewClickAdapter;
import com.zy.gamapp.widgets.assninegridview.DynamicImageView;

import java.util.List;

public class DynamicImageProvider extends BaseDynamicProvider {

    /**
     * Receiver for photo taps; when it is null, taps are ignored.
     */
    public DynamicAdapter.OnPhotoClickListener listener;

    public DynamicImageProvider(DynamicAdapter.OnPhotoClickListener listener) {
        this.listener = listener;
    }

    private void onPhotoClick(MomentData item, Context context, ViewGroup imageView, int position, List panDatas) {
        if (listener != null) {
            // panDatas is the raw list handed back by the grid adapter, so the tapped entry is
            // cast to ImageBean to pass its URL along with the whole list and the moment.
            listener.onPhotoClick(imageView, position, ((ImageBean) panDatas.get(position)).getUrl(), panDatas, item);
        }
    }

    @Override
    public void convertChild(BaseViewHolder holder, MomentData data) {
        DynamicImageView imageView = holder.getView(R.id.auto_grid);
        if (data.getNewPhotos() == null || data.getNewPhotos().size() <= 0) {
            imageView.setVisibility(View.GONE);
            holder.setVisible(R.id.groupPic, false);
        } else {
            imageView.setVisibility(View.VISIBLE);
            AssNineGridViewClickAdapter clickAdapter =
                    new AssNineGridViewClickAdapter(getContext(), data.getNewPhotos());
            // The lambda captures this bind's data, so a forwarded tap carries the moment the grid
            // currently shows even though a new adapter is built on each bind.
            clickAdapter.setOnPhotoItemClickListener((context, imageView2, position, panDatas) ->
                    onPhotoClick(data, context, imageView2, position, panDatas));
            imageView.setAdapter(clickAdapter);
            // The count label is the photo total plus a unit suffix, e.g. 5 photos gives "5张". The
            // group marker shows only above 3, so 3 photos hide it and 4 show it.
            holder.setText(R.id.tvPicNum, data.getNewPhotos().size() + "张");
            holder.setVisible(R.id.groupPic, data.getNewPhotos().size() > 3);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int itemType() {
        return 1;
    }

    @Override
    public int layoutId() {
        return R.layout.item_dynamic_image;
    }
}
