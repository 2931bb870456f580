/*
 * Feeds the live room's wish banner. For each position, getItemViewType maps the banner position
 * through getRealPosition to a record, and picks the exhibit type when that record has a
 * background URL. onCreateHolder builds the same WishHolder for either type. onBindView fills the
 * holder's views, passing each stored picture URL through ImageLoader.resolve before Glide loads
 * it.
 */
package com.zy.gamapp.ui.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.banner.adapter.BannerAdapter;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamlib.base.ktx.GlideExt;

import java.util.List;

/**
 * The live room's wish banner: one page per wished gift (its picture, title and how many of the
 * wished number were sent) and the room's gift exhibit, a record with a background picture, whose
 * pages are of view type {@link #TYPE_EXHIBIT}.
 */
public class LiveRoomWishAdapter extends BannerAdapter<LiveWishGiftResponse.LiveWishGiftRecordDto, LiveRoomWishAdapter.WishHolder> {
    public static final int TYPE_WISH = 0;
    public static final int TYPE_EXHIBIT = 5;

    private final Context context;

    public static class WishHolder extends RecyclerView.ViewHolder {
        final ImageView background;
        final ImageView giftImage;
        final TextView title;
        final TextView progress;

        WishHolder(@NonNull View view) {
            super(view);
            background = view.findViewById(R.id.iv_wish_bg);
            giftImage = view.findViewById(R.id.iv_wish_gift);
            title = view.findViewById(R.id.tv_wish_title);
            progress = view.findViewById(R.id.tv_wish_progress);
        }
    }

    public LiveRoomWishAdapter(Context context, List<LiveWishGiftResponse.LiveWishGiftRecordDto> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With no records there is nothing to look up, so the plain wish type is returned instead
        // of indexing an empty list.
        if (getRealCount() == 0) {
            return TYPE_WISH;
        }
        // The lookup uses the mapped record index, not the raw position; a null record falls back
        // to TYPE_WISH.
        LiveWishGiftResponse.LiveWishGiftRecordDto record = getData(getRealPosition(position));
        return record != null && !TextUtils.isEmpty(record.getGiftBgUrl()) ? TYPE_EXHIBIT : TYPE_WISH;
    }

    /**
     * viewType is ignored, so both types inflate the same layout and differ only in the value
     * getItemViewType reports.
     */
    @Override
    public WishHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WishHolder(LayoutInflater.from(context).inflate(R.layout.item_live_room_wish, parent, false));
    }

    @Override
    public void onBindView(WishHolder holder, LiveWishGiftResponse.LiveWishGiftRecordDto data, int position, int size) {
        // A null record leaves the holder's views as they were.
        if (data == null) {
            return;
        }
        holder.title.setText(data.getGiftTitle());
        // Progress reads used over wished, so usedNum 3 and initNum 10 give "3/10".
        holder.progress.setText(data.getUsedNum() + "/" + data.getInitNum());
        GlideExt.glide(holder.itemView).load(ImageLoader.resolve(data.getGiftStaticImgUrl())).into(holder.giftImage);
        if (TextUtils.isEmpty(data.getGiftBgUrl())) {
            // Clearing the picture keeps a recycled holder from still showing the previous
            // record's background.
            holder.background.setImageDrawable(null);
        } else {
            GlideExt.glide(holder.itemView).load(ImageLoader.resolve(data.getGiftBgUrl())).into(holder.background);
        }
    }
}
