package provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.ui.video.RecyclerItemNormalHolder;
import com.zy.gamapp.utils.ImageLoader;

import java.util.List;

/**
 * The one card of the user video pager: the user's cover video (cover shown until it plays), name,
 * follow, chat and call. The call button says what a call costs: free while the user holds free
 * call coupons (freeNum), else the user's price a minute (the special-offer price when gratia).
 * Who has not opened a membership (vipChecked false) is offered one on the card. Payloads
 * "freeNum" and "like" rebind only the call price or the follow button.
 */
public class FreeLimiter extends BaseItemProvider<UserBaseInfoBean> {
    private final boolean vipChecked;
    private int freeNum;

    public FreeLimiter(boolean vipChecked, int freeNum) {
        this.vipChecked = vipChecked;
        this.freeNum = freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_video_details;
    }

    /** The activity finds each card's player through RecyclerItemNormalHolder. */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new RecyclerItemNormalHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserBaseInfoBean item) {
        String videoUrl = item.getUserCoverVideo() == null ? null : item.getUserCoverVideo().getVideoUrl();
        if (holder instanceof RecyclerItemNormalHolder) {
            ((RecyclerItemNormalHolder) holder).loadCover(holder.getBindingAdapterPosition(), videoUrl, item.getHeadImgUrl());
        }
        holder.setText(R.id.tvNickName, item.getNickName());
        Glide.with(holder.itemView).load(ImageLoader.resolveUrl(item.getHeadImgUrl()))
                .placeholder(R.drawable.zentetec_bg_placeholder_r8).into((android.widget.ImageView) holder.getView(R.id.ivUserHead));
        holder.setGone(R.id.llBuyVip, vipChecked);
        bindLike(holder, item);
        bindCallCost(holder, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserBaseInfoBean item, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            if ("freeNum".equals(payload)) bindCallCost(holder, item);
            else if ("like".equals(payload)) bindLike(holder, item);
        }
    }

    private void bindLike(BaseViewHolder holder, UserBaseInfoBean item) {
        holder.setGone(R.id.ivFollow, item.isMyLike());
    }

    private void bindCallCost(BaseViewHolder holder, UserBaseInfoBean item) {
        String cost;
        if (freeNum > 0) {
            cost = "免费 剩余" + freeNum + "次";
        } else {
            cost = item.getVideoCost() + "钻石/分钟" + (item.isGratia() ? " 特惠" : "");
        }
        holder.setText(R.id.tvCallCost, cost);
    }
}
