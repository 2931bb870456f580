package com.zy.gamapp.ui.live.adapter;

import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.ui.ImageBannerAdapter;

import java.util.List;

/** The live room's task and activity banners: one image page per banner, as the app's image banners show them. */
public class LiveTaskImageAdapter extends ImageBannerAdapter {
    public LiveTaskImageAdapter(List<BannerBean> datas) {
        super(datas);
    }

    /** The room is closing: the banners and the click listener go. */
    public void release() {
        setOnBannerListener(null);
        setDatas(null);
        notifyDataSetChanged();
    }
}
