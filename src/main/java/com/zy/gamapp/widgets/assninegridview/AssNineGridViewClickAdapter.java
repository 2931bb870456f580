package com.zy.gamapp.widgets.assninegridview;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one moment for its picture grid (DynamicImageView), and what a tap on one of
 * them does.
 */
public class AssNineGridViewClickAdapter {

    public interface OnPhotoItemClickListener {
        /** grid: the grid tapped in; position: the photo's index in photos. */
        void onPhotoItemClick(Context context, ViewGroup grid, int position, List photos);
    }

    public final Context context;
    public final List<ImageBean> imageInfo;
    public OnPhotoItemClickListener onPhotoItemClickListener;

    public AssNineGridViewClickAdapter(Context context, List<ImageBean> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo == null ? new ArrayList<>() : imageInfo;
    }

    public void setOnPhotoItemClickListener(OnPhotoItemClickListener listener) {
        this.onPhotoItemClickListener = listener;
    }

    /** Called by the grid when the photo at index is tapped. */
    public void onImageItemClick(ViewGroup grid, int index) {
        if (onPhotoItemClickListener != null) {
            onPhotoItemClickListener.onPhotoItemClick(context, grid, index, imageInfo);
        }
    }
}
