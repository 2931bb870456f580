package com.zy.gamapp.ui.dynamic.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import prisaTra.DynamicVideoDetailsProvider;

/** The full-screen video moments, one a page; the page's buttons reach the screen as child clicks. */
public class DynamicVideoDetailsAdapter extends BaseProviderMultiAdapter<MomentData> implements LoadMoreModule {

    public DynamicVideoDetailsAdapter() {
        addItemProvider(new DynamicVideoDetailsProvider());
        addChildClickViewIds(R.id.tvFollow, R.id.ivUserHead, R.id.tvNickName, R.id.tvComment, R.id.ivLike,
                R.id.tvGift, R.id.tvCall);
    }

    @Override
    protected int getItemType(@NotNull List<? extends MomentData> data, int position) {
        return 1;
    }
}
