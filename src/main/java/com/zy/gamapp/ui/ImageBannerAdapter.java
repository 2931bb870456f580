/*
 * Banner adapter that inflates banner_image pages and binds each BannerBean: the cover image is
 * loaded through Glide, with rounded corners only when a positive radius was given at
 * construction, and a dot view is shown when the bean's gift interact state is 1.
 */
package com.zy.gamapp.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zy.banner.adapter.BannerAdapter;
import com.zy.gamapp.App;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamlib.base.ktx.GlideExt;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import viewutil.ViewInflater;

public class ImageBannerAdapter extends BannerAdapter<BannerBean, ImageBannerAdapter.ImageHolder> {

    /**
     * Stored in pixels; the one-argument constructor leaves it 0, which selects the plain loading
     * branch.
     */
    public int roundRadius = 0; // 圆角半径
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView dotView;

        public ImageHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            dotView = view.findViewById(R.id.tv_dot);
        }
    }

    public ImageBannerAdapter(List<BannerBean> datas) {
        super(datas);
    }

    public ImageBannerAdapter(List<BannerBean> datas, int roundRadius) {
        super(datas);
        // The radius arrives in dp and is converted with the App context; 8 dp on a density of 2
        // gives 16 px.
        this.roundRadius = AutoSizeUtils.dp2px(App.getContext(), roundRadius);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.banner_image);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        // 检查Activity有效性
        if (holder.itemView == null || holder.itemView.getContext() == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Binding stops for a finishing or destroyed Activity, so no image load is started for
            // a page that is going away.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // 重新设置布局参数
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.image.getLayoutParams();
        holder.image.setLayoutParams(params);

        // The rounded branch falls back to imageRes when the cover URL is empty; the plain branch
        // always loads the cover URL and shows the placeholder on error.
        if (roundRadius > 0) {
            // 添加圆角设置
            GlideExt.glide(holder.itemView)
                    .load(ImageLoader.resolve(StringUtils.isEmpty(data.getCoverImageUrl()) ? data.imageRes : data.getCoverImageUrl()))
                    .placeholder(R.mipmap.zentetec_ic_loading)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(roundRadius)))
                    .into(holder.image);
        } else {
            GlideExt.glide(holder.itemView)
                    .load(ImageLoader.resolve(data.getCoverImageUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 全局缓存优化
                    .placeholder(R.drawable.bg_placeholder_f1f1f1) // 加载时占位图
                    .error(R.drawable.bg_placeholder_f1f1f1) // 加载失败时占位图
                    .into(holder.image);
        }
        // The null check comes before intValue so a missing state never unboxes null; visibility
        // is set in both branches because holders are reused for other positions.
        if(data.getGiftInteractState() != null && data.getGiftInteractState().intValue() == 1) {
            // 礼物互动
            holder.dotView.setVisibility(View.VISIBLE);
        } else {
            holder.dotView.setVisibility(View.GONE);
        }

    }
}
