/*
 * Shows a note record in a popup: the recipient's avatar, nickname, content and description, plus
 * a four-column grid of picture URLs. A link closes the popup and opens the note URL in
 * WebActivity. The constructor wraps the context so every resource lookup is scaled by AutoSize to
 * a 375-unit design width. setData must be called before onCreate. If noteRecord is null, nothing
 * is bound, not even the close button.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.databinding.BlindBoxDetailsDataBing;
import com.zy.gamapp.model.responseBean.NoteRecordResponse;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.ImageLoader;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class BlindBoxDetailsDialog extends BaseCenterPopWindow<BlindBoxDetailsDataBing, String> {

    public BlindBoxDetailsDialog(@NonNull Context context) {
        super(createAutoSizeContext(context));
    }

    /**
     * Returns a wrapper holding its own Resources instance built from the base assets, metrics and
     * configuration, so the density change is applied to that instance. AutoSize conversion runs
     * on every getResources call, so later lookups keep the 375-width scaling.
     */
    public static Context createAutoSizeContext(Context context) {
        return new ContextWrapper(context) {
            public Resources autoSizeResources = new Resources(super.getResources().getAssets(),super.getResources().getDisplayMetrics(),super.getResources().getConfiguration());
            @Override
            public Resources getResources() {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(autoSizeResources, 375.0F);
                return autoSizeResources;
            }
        };
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bling_box_details;
    }

    public NoteRecordResponse noteRecord;

    @Override
    public void onCreate() {
        super.onCreate();
        if (binding != null&&noteRecord!=null) {
            binding.ivClose.setOnClickListener((view -> dismiss()));
            ImageLoader.loadImage(getContext(), binding.ivHead, noteRecord.getNoteRecord().getToUserHeadImg());
            binding.tvName.setText(noteRecord.getNoteRecord().getToUserNickName());
            binding.tvContent.setText(noteRecord.getNoteRecord().getContent());
            binding.tvDescribe.setText(noteRecord.getNoteRecord().getToUserDesc());
            binding.tvGotoWeb.setOnClickListener((view -> {
                dismiss();
                WebActivity.startWithUrlAndTitle(getContext(),noteRecord.getNoteUrl(),"心动纸条");
            }));
            // The grid is shown only for a non-null, non-empty URL list; otherwise the
            // RecyclerView is hidden so it takes no space.
            if (noteRecord.getNoteRecord().getUrl()!=null&&noteRecord.getNoteRecord().getUrl().size()>0) {
                binding.rcvPic.setLayoutManager(new GridLayoutManager(getContext(), 4));
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BlindBoxDetailsAdapter();
                binding.rcvPic.setAdapter(adapter);
                adapter.setList(noteRecord.getNoteRecord().getUrl());
            }else {
                binding.rcvPic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getMaxWidth() {
        // The popup fills the screen width minus 40dp. For example, a 1080-pixel-wide screen where
        // 40dp is 120 pixels gives 960.
        return ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getContext(), 40);
    }

    public void setData(NoteRecordResponse noteRecord) {
        this.noteRecord = noteRecord;
    }

    public static class BlindBoxDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public BlindBoxDetailsAdapter() {
            super(R.layout.item_blind_box_details);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String s) {
            // Each item loads its URL into the ivPic view, and a 6dp value converted to pixels is
            // passed to the loader.
            ImageLoader.loadItemImage(holder.itemView, s, (ImageView) holder.getView(R.id.ivPic), AutoSizeUtils.dp2px(getContext(), 6));
        }
    }
}
