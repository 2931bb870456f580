package com.zy.gamapp.ui.dynamic.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;


/** The full-screen video moments, one a page; the page's buttons reach the screen as child clicks. */
public class DynamicVideoDetailsAdapter extends BaseProviderMultiAdapter<MomentData> implements LoadMoreModule {

    public DynamicVideoDetailsAdapter() {
        addItemProvider(new DynamicVideoDetailsProvider());
        addChildClickViewIds(R.id.tvFollow, R.id.ivUserHead, R.id.tvNickName, R.id.tvComment, R.id.ivLike,
                R.id.tvGift, R.id.tvCall);
    }

    /** A page of the pager fills it, the "loading more" one too. */
    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    @Override
    protected int getItemType(@NotNull List<? extends MomentData> data, int position) {
        return 1;
    }
}
