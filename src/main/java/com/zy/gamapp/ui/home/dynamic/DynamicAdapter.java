package com.zy.gamapp.ui.home.dynamic;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The moments list: each moment is bound by the provider of its kind, a video moment (momentType
 * "2") by the one of view type 2, the others (photos, "1") by the one of view type 1.
 */
public class DynamicAdapter extends BaseProviderMultiAdapter<MomentData> implements LoadMoreModule {

    public interface MomentClickListener {
        void onMomentClick(MomentData data);
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(ViewGroup imageView, int position, String url, List panDatas, MomentData item);
    }

    public MomentClickListener momentClickListener;

    public MomentClickListener getMomentClickListener() {
        return momentClickListener;
    }

    @Override
    public int getItemType(@NotNull List<? extends MomentData> data, int position) {
        return "2".equals(data.get(position).getMomentType()) ? 2 : 1;
    }
}
