/*
 * Adapter that draws every user row through one FreeLimiter provider, built from the VIP flag and
 * the free-view count. getItemType returns 1 for every position, so every row gets the same view
 * type. The registered child ids are the ones the activity's click handler switches on.
 * Implementing LoadMoreModule makes the base adapter create the load-more module the activity
 * configures.
 */
package com.zy.gamapp.ui.video;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import provider.FreeLimiter;

public class UserVideoDetailsAdapter extends BaseProviderMultiAdapter<UserBaseInfoBean> implements LoadMoreModule {
    public final FreeLimiter freeLimiter;

    public UserVideoDetailsAdapter(boolean vipChecked, int freeNum) {
        freeLimiter = new FreeLimiter(vipChecked, freeNum);
        this.addItemProvider(freeLimiter);
        this.addChildClickViewIds(R.id.ivUserHead, R.id.ivFollow, R.id.tvGotoChat, R.id.llCall, R.id.llBuyVip);

    }

    /**
     * Only updates the provider; rows change after the caller notifies them, as onFreeNumChanged
     * does.
     */
    public void setFreeNum(int freeNum) {
        if (freeLimiter != null) {
            freeLimiter.setFreeNum(freeNum);
        }
    }

    @Override
    public int getItemType(@NotNull List<? extends UserBaseInfoBean> data, int i) {
        return 1;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
