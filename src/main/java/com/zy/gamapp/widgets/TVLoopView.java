/*
 * Shows gift lines as a vertical banner whose pages advance by countdown timers instead of
 * auto-looping, and opens the TV wall screen when a page is tapped. setItems must run first: it
 * fills the shared gifts list, builds TopLineAdapter and hands it the pager's layout manager,
 * which appendItems and onBindView both read to find the visible page. When the page one past the
 * visible one is bound, the adapter arms the single timer tagged "lockTv"; when that timer ends,
 * it asks the listener to scroll to that page, so each bind schedules the next step.
 * cancelLockTimer stops this chain.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.banner.Banner;
import com.zy.banner.adapter.BannerAdapter;
import com.zy.banner.transformer.AlphaPageTransformer;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.TvLoopResponse;
import com.zy.gamapp.ui.dynamic.tvwall.TvWallActivity;
import com.zy.gamapp.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import viewutil.ViewInflater;

public class TVLoopView extends LinearLayout {

    private Banner banner;
    private TopLineAdapter adapter;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Backing list of gifts; setItems passes this same list to the adapter constructor, and
     * appendItems grows it.
     */
    List<TvLoopResponse.GiftTvListBean> gifts = new ArrayList<>();

    /**
     * Returns the timestamp of the last gift in the list, or an empty string before setItems has
     * created the adapter or while the list is empty.
     */
    public String getTimestampStr() {
        if (adapter != null && gifts.size() > 0)
            return gifts.get(gifts.size() - 1).getTimestamp();
        else
            return "";
    }

    /**
     * Removes the shared "lockTv" timer, which stops the automatic advance until a later bind arms
     * it again.
     */
    public void cancelLockTimer() {
        TimerDispatchHelper.getInstance().removeTimer("lockTv");
    }

    public TVLoopView(Context context) {
        this(context, null);
    }

    public TVLoopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVLoopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All constructors end here; initView inflates the layout so that banner is set before
     * setItems uses it.
     */
    public TVLoopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Replaces the list contents, then builds a fresh adapter over them; calling it again discards
     * the old adapter and listener.
     */
    public void setItems(FragmentActivity activity, List<TvLoopResponse.GiftTvListBean> dataList) {
        gifts.clear();

        gifts.addAll(dataList);
        banner.addLifecycleObserver(activity);

        // onItemClick is the hook the adapter's timers call to move the banner to a given index
        // with animation; onPageSelected does nothing.
        adapter = new TopLineAdapter(gifts, new LoopItemListener() {
            @Override
            public void onPageSelected(int index) {

            }

            @Override
            public void onItemClick(int index) {
                banner.setCurrentItem(index, true);
            }
        });

        // ViewPager2 keeps its RecyclerView as child 0, and its layout manager is kept so the
        // visible position can be read later. The two following lines turn off prefetch and the
        // view cache, so pages are bound as they scroll into place; onBindView depends on this
        // because it compares the position with the first visible page at bind time.
        layoutManager = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager();

        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).setItemViewCacheSize(0);

        // The adapter needs the same layout manager to decide during binding which page comes
        // next.
        adapter.setLayoutManager(layoutManager);

        // Auto-loop is off, so only the adapter's timers, through onItemClick, move the pages;
        // paging is vertical with a half-alpha transformer.
        banner.setAdapter(adapter, false)
                .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                .setLoopTime(1000L)
                .setScrollTime(500)
                .isAutoLoop(false)
                .setPageTransformer(new AlphaPageTransformer(0.5f))
                .setOnBannerListener((data, position, view) -> onBannerPageClick(data, position, view));
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tv_loop, this);

        banner = (Banner) findViewById(R.id.banner);

    }

    /**
     * A tap on any page opens TvWallActivity; the data, position and view are ignored.
     */
    private void onBannerPageClick(Object data, int position, View view) {
        TvWallActivity.Companion.start(getContext());
    }

    /**
     * Does nothing before setItems or for a null or empty list. Otherwise the new gifts are always
     * appended, but the pager is notified and moved on only when the last gift is the page
     * showing.
     */
    public void appendItems(List<TvLoopResponse.GiftTvListBean> dataList) {
        if (banner != null && adapter != null && dataList != null && dataList.size() > 0) {
            // When the last item is showing, insert the new ones and move on to the next page
            int first = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            // Only when the last page is visible do both the local list and the adapter's data get
            // the new gifts.
            if (first == gifts.size() - 1) {
                gifts.addAll(dataList);
                adapter.getDatas().addAll(dataList);

                // Example: with first at 2 and two new gifts, if getRealCount reports 5, index is
                // 4, the inserted range starts at 4 - 2 + 1 = 3 with length 2, and the banner then
                // scrolls to page 3.
                int index = adapter.getRealCount() - 1;

                adapter.notifyItemRangeInserted(index - dataList.size() + 1, dataList.size());
                // Rebinding the old end position lets onBindView run for it again with the current
                // visible position.
                adapter.notifyItemChanged(index);

                // Scrolls to the first of the new gifts.
                banner.setCurrentItem(first + 1, true);

            } else {
                // While an earlier page is showing, only the local list grows; no adapter
                // notification is sent here.
                gifts.addAll(dataList);
            }
        }
    }

    public interface LoopItemListener {
        void onPageSelected(int index);

        void onItemClick(int index);
    }


    /**
     * Binds each gift to a text page, renders its HTML description with inline images, and drives
     * the page-to-page countdown with the "lockTv" timer.
     */
    public static class TopLineAdapter extends BannerAdapter<TvLoopResponse.GiftTvListBean, TopLineAdapter.ImageHolder> {

        private ImageView icon;

        public LoopItemListener getLoopItemListener() {
            return listener;
        }

        private LoopItemListener listener;

        /**
         * Set from setItems; onBindView casts it to LinearLayoutManager, so it must be set before
         * the first bind.
         */
        private RecyclerView.LayoutManager layoutManager;

        public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        public TopLineAdapter(List<TvLoopResponse.GiftTvListBean> mDatas, LoopItemListener listener) {
            super(mDatas);
            this.listener = listener;
        }

        /**
         * Uses the same tag as the outer view's cancelLockTimer, so either call stops the same
         * timer.
         */
        public void cancelLockTimer() {
            TimerDispatchHelper.getInstance().removeTimer("lockTv");
        }

        /**
         * Every page shows the TV icon and the go-to-wall label on the event background.
         */
        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            View itemView = ViewInflater.inflate(parent, R.layout.item_tv_loop);

            itemView.findViewById(R.id.ivTVIcon).setVisibility(VISIBLE);
            itemView.findViewById(R.id.clInnerLoop).setBackgroundResource(R.drawable.tv_wall_event_bg2);
            itemView.findViewById(R.id.tvGoWall).setVisibility(VISIBLE);
            return new ImageHolder(itemView);
        }

        /**
         * Only the page at first visible + 1 arms a timer, and removing the tag first replaces any
         * earlier timer. Locked gifts count down for getLockTime ticks and show the remaining
         * value; unlocked ones wait getLockTime + 1 ticks without a label. Either way, the end of
         * the timer advances to getRealPosition(position + 1).
         */
        @Override
        public void onBindView(ImageHolder holder, TvLoopResponse.GiftTvListBean data, int position, int pageSize) {

            int first = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();

            // The timer only runs for the item that comes next after the visible one
            if (data.isLocked()) {
                if (first + 1 == position) {
                    TimerDispatchHelper.getInstance().removeTimer("lockTv");

                    TimerDispatchHelper.getInstance().addTimer("lockTv", data.getLockTime(), new TimerDispatchHelper.OnTimerDispatchListener() {
                        @Override
                        public void onExecution(String TAG, int curr) {
                            // Remaining count shown on the lock label: with lockTime 5 and curr 2
                            // it reads "3".
                            holder.getLockIcon().setText("" + (data.getLockTime() - curr));
                        }

                        @Override
                        public void onTimeEnd(String TAG) {
                            // Ignores end callbacks from timers with other tags.
                            if (TAG.equals("lockTv")) {
                                holder.getLockIcon().setText("");
                                // Clears the countdown and moves the banner to the page after this
                                // one, whose bind in turn arms the next timer.
                                getLoopItemListener().onItemClick(getRealPosition(position + 1));
                                TimerDispatchHelper.getInstance().removeTimer("lockTv");
                            }
                        }
                    });
                }
            } else {
                // Unlocked gifts never show a countdown, including on recycled holders that showed
                // one before.
                holder.getLockIcon().setText("");
                if (first + 1 == position) {
                    TimerDispatchHelper.getInstance().removeTimer("lockTv");

                    TimerDispatchHelper.getInstance().addTimer("lockTv", data.getLockTime() + 1, new TimerDispatchHelper.OnTimerDispatchListener() {
                        @Override
                        public void onExecution(String TAG, int curr) {
                        }

                        @Override
                        public void onTimeEnd(String TAG) {
                            if (TAG.equals("lockTv")) {
                                getLoopItemListener().onItemClick(getRealPosition(position + 1));

                                TimerDispatchHelper.getInstance().removeTimer("lockTv");
                            }
                        }
                    });
                }
            }

            // Rebuilt on each bind so the image getter writes into this holder's text view.
            imageGetter = s -> loadImageDrawable(holder, s);

            // With an empty description, the text view keeps whatever it showed before.
            if (!StringUtils.isEmpty(data.getLoopDes())) {

                holder.getLoopText().setText(Html.fromHtml(data.getLoopDes(),imageGetter,null));
            }
        }

        private Html.ImageGetter imageGetter;

        /**
         * Returns an empty LevelListDrawable at once so Html.fromHtml can lay out the text; Glide
         * fills it later with a circle-cropped bitmap.
         */
        private Drawable loadImageDrawable(ImageHolder holder, String url) {
            //做图片的异步加载的核心
            LevelListDrawable levelDrawable = new LevelListDrawable();

            Glide.with(Utils.getApp())
                    .asBitmap()
                    .load(ImageLoader.resolveUrl(url))
                    .circleCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                Drawable drawable = new BitmapDrawable(holder.loopText.getContext().getResources(), resource);
                                // Level 1 maps to the loaded bitmap; until then the drawable has
                                // no entry for its level and draws nothing.
                                levelDrawable.addLevel(1, 1, drawable);
                                //先设置drawable的bounds，然后在设置Level
                                levelDrawable.setBounds(0, 0, AutoSizeUtils.dp2px(holder.loopText.getContext(), 16), AutoSizeUtils.dp2px(holder.loopText.getContext(), 16));
                                // Set after the 16dp square bounds so the drawable switches to the
                                // bitmap at that size.
                                levelDrawable.setLevel(1);
                                //必须调用下面的语句，否则图片无法显示
                                holder.loopText.invalidate();
                                // Setting the same text again makes the TextView redo its layout
                                // with the new image size.
                                holder.loopText.setText(holder.loopText.getText());
                            }
                        }
                    });


            //记得返回levelDrawable,这样我们的imagegetter就可以得到了图片
            return levelDrawable;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ImageHolder holder) {
            super.onViewAttachedToWindow(holder);
        }

        /**
         * Holds the description text view and the lock countdown label.
         */
        public static class ImageHolder extends RecyclerView.ViewHolder {
            private TextView loopText;
            private TextView lockIcon;

            public ImageHolder(@NonNull View itemView) {
                super(itemView);
                loopText = itemView.findViewById(R.id.tvLoop);
                lockIcon = itemView.findViewById(R.id.tvLockIcon);
            }

            public TextView getLoopText() {
                return loopText;
            }

            public TextView getLockIcon() {
                return lockIcon;
            }
        }
    }

}
