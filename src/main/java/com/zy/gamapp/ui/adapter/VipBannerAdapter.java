/*
 * Binds each VIP privilege's icon into the banner_image layout through ImageLoader. The
 * BannerAdapter base holds the list and calls onCreateHolder and onBindView for each page. Nothing
 * else in the item is bound.
 */
package com.zy.gamapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.banner.adapter.BannerAdapter;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.VipResponse;
import com.zy.gamapp.utils.ImageLoader;

import java.util.List;

import viewutil.ViewInflater;

/** One page a VIP privilege: its picture. */
public class VipBannerAdapter extends BannerAdapter<VipResponse.VipPrivilege, VipBannerAdapter.Holder> {
    /**
     * The context given to the constructor, used for every image load rather than the parent
     * view's context.
     */
    private final Context context;

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }

    /**
     * The arguments are context first, then the list, the reverse of ChatBannerAdapter's
     * constructor.
     */
    public VipBannerAdapter(Context context, List<VipResponse.VipPrivilege> privileges) {
        super(privileges);
        this.context = context;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(ViewInflater.inflate(parent, R.layout.banner_image));
    }

    @Override
    public void onBindView(Holder holder, VipResponse.VipPrivilege data, int position, int size) {
        ImageLoader.loadImage(context, holder.image, data.getIcon());
    }
}
