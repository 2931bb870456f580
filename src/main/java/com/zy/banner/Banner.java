package com.zy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zy.banner.adapter.BannerAdapter;
import com.zy.banner.indicator.CircleIndicator;

import banner.OnItemClickListener;
import bannerlistener.OnBannerListener;
import listener.PageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner pages (a ViewPager2) that turns by itself every loopTime ms while auto loop is
 * on, it is attached and its lifecycle owner (if any) is started. An endless banner wraps from the
 * last page to the first. An indicator, if set, follows the shown page. The setters return the
 * banner so that they chain.
 */
public class Banner extends FrameLayout implements DefaultLifecycleObserver {
    private final ViewPager2 viewPager2;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private BannerAdapter<?, ?> adapter;
    private CircleIndicator indicator;
    private OnBannerListener listener;
    private boolean autoLoop = true;
    private long loopTime = 3000;
    /** Kept for callers that tune the page turn; ViewPager2 turns pages at its own speed. */
    private int scrollTime = 600;
    private final List<PageChangeListener> pageChangeListeners = new ArrayList<>();

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.getItemCount() < 2) return;
            int next = viewPager2.getCurrentItem() + 1;
            viewPager2.setCurrentItem(next >= adapter.getItemCount() ? 0 : next, true);
            postDelayed(this, loopTime);
        }
    };

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager2.setPageTransformer(transformers);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (adapter == null) return;
                for (PageChangeListener l : pageChangeListeners) {
                    l.onPageScrolled(adapter.getRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (adapter == null || adapter.getRealCount() == 0) return;
                for (PageChangeListener l : pageChangeListeners) {
                    l.onPageSelected(adapter.getRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (PageChangeListener l : pageChangeListeners) {
                    l.onPageScrollStateChanged(state);
                }
                // An endless banner resting on a copy jumps to the page it copies.
                if (state != ViewPager2.SCROLL_STATE_IDLE || adapter == null || !adapter.isWrapping()) return;
                int current = viewPager2.getCurrentItem();
                if (current == 0) {
                    viewPager2.setCurrentItem(adapter.getRealCount(), false);
                } else if (current == adapter.getRealCount() + 1) {
                    viewPager2.setCurrentItem(1, false);
                }
            }
        });
        addView(viewPager2);
    }

    public Banner setAdapter(BannerAdapter<?, ?> adapter) {
        return setAdapter(adapter, true);
    }

    public Banner setAdapter(BannerAdapter<?, ?> adapter, boolean infiniteLoop) {
        this.adapter = adapter;
        adapter.setEndless(infiniteLoop);
        adapter.setOnBannerListener(listener);
        viewPager2.setAdapter(adapter);
        viewPager2.setCurrentItem(adapter.isWrapping() ? 1 : 0, false);
        updateIndicator();
        start();
        return this;
    }

    /** Turns wrapping from the last page to the first on or off for the adapter already set. */
    public Banner setInfiniteLoop(boolean infiniteLoop) {
        if (adapter != null) {
            adapter.setEndless(infiniteLoop);
            adapter.notifyDataSetChanged();
            viewPager2.setCurrentItem(adapter.isWrapping() ? 1 : 0, false);
            updateIndicator();
        }
        return this;
    }

    public BannerAdapter<?, ?> getAdapter() {
        return adapter;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /** 0 horizontal, 1 vertical. */
    public Banner setOrientation(int orientation) {
        viewPager2.setOrientation(orientation);
        return this;
    }

    public Banner setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    public Banner setScrollTime(int scrollTime) {
        this.scrollTime = scrollTime;
        return this;
    }

    public int getScrollTime() {
        return scrollTime;
    }

    public Banner isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        if (autoLoop) start(); else stop();
        return this;
    }

    public Banner setAutoLoop(boolean autoLoop) {
        return isAutoLoop(autoLoop);
    }

    public Banner setPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    /** Lets the pages beside the shown one peek in by leftRightMargin, pageMargin apart. */
    public Banner setAutoPlay(boolean autoPlay) {
        return isAutoLoop(autoPlay);
    }

    /** Pages itemWidth px wide (the pages beside it peek in), centred in the banner. */
    public Banner setItemWidth(int itemWidth) {
        RecyclerView recycler = (RecyclerView) viewPager2.getChildAt(0);
        post(() -> {
            int side = Math.max(0, (getWidth() - itemWidth) / 2);
            recycler.setPadding(side, 0, side, 0);
            recycler.setClipToPadding(false);
        });
        return this;
    }

    /** Builds the pages from the adapter set before. */
    public Banner init() {
        if (adapter != null) adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Pages pageMargin apart with leftMargin/rightMargin peeking in; the pages beside the shown one
     * shrink to minScale.
     */
    public Banner setPageStyle(int leftMargin, int rightMargin, int pageMargin, float minScale) {
        RecyclerView recycler = (RecyclerView) viewPager2.getChildAt(0);
        recycler.setPadding(leftMargin + pageMargin, 0, rightMargin + pageMargin, 0);
        recycler.setClipToPadding(false);
        transformers.addTransformer(new MarginPageTransformer(pageMargin));
        transformers.addTransformer((page, position) -> {
            float scale = Math.max(minScale, 1 - Math.abs(position) * (1 - minScale));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
        return this;
    }

    public Banner setLifecycleOwner(LifecycleOwner owner) {
        return addLifecycleObserver(owner);
    }

    public Banner addOnPageChangeListener(PageChangeListener pageChangeListener) {
        pageChangeListeners.add(pageChangeListener);
        return this;
    }

    /** Taps on a page give the page's data. */
    @SuppressWarnings("unchecked")
    public <T> Banner setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        return setOnBannerListener((data, position, view) -> itemClickListener.onItemClick((T) data, position, view));
    }

    /** New data for the adapter; the banner goes back to its first page. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Banner setData(List<?> datas) {
        if (adapter == null) return this;
        ((BannerAdapter) adapter).setDatas(datas);
        adapter.notifyDataSetChanged();
        viewPager2.setCurrentItem(adapter.isWrapping() ? 1 : 0, false);
        updateIndicator();
        start();
        return this;
    }

    /** position is the pager's position (see BannerAdapter.getRealPosition). */
    public Banner scrollToPosition(int position, boolean smoothScroll) {
        return setCurrentItem(position, smoothScroll);
    }

    /** Stops the loop and drops the listeners. */
    public void release() {
        stop();
        pageChangeListeners.clear();
        listener = null;
        if (adapter != null) adapter.setOnBannerListener(null);
    }

    public Banner setGalleryEffect(int leftRightMargin, int pageMargin) {
        RecyclerView recycler = (RecyclerView) viewPager2.getChildAt(0);
        recycler.setPadding(leftRightMargin + pageMargin, 0, leftRightMargin + pageMargin, 0);
        recycler.setClipToPadding(false);
        transformers.addTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    /** leftRightMargin of the pages beside peeking in, pageMargin between pages. */
    public Banner setPageMargin(int leftRightMargin, int pageMargin) {
        return setGalleryEffect(leftRightMargin, pageMargin);
    }

    /** attachToBanner: the indicator is added at the banner's bottom, else it stays where it is. */
    public Banner setIndicator(CircleIndicator indicator, boolean attachToBanner) {
        this.indicator = indicator;
        if (attachToBanner) {
            if (indicator.getParent() instanceof ViewGroup) {
                ((ViewGroup) indicator.getParent()).removeView(indicator);
            }
            addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        updateIndicator();
        return this;
    }

    /** The width of the indicator's dots of the pages not shown, in pixels. */
    public Banner setIndicatorNormalWidth(int width) {
        if (indicator != null) indicator.getIndicatorConfig().setNormalWidth(width);
        return this;
    }

    /** The width of the indicator's dot of the shown page, in pixels. */
    public Banner setIndicatorSelectedWidth(int width) {
        if (indicator != null) indicator.getIndicatorConfig().setSelectedWidth(width);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        if (adapter != null) adapter.setOnBannerListener(listener);
        return this;
    }

    /** The loop pauses while owner is stopped and ends when it is destroyed. */
    public Banner addLifecycleObserver(LifecycleOwner owner) {
        if (owner != null) owner.getLifecycle().addObserver(this);
        return this;
    }

    public int getCurrentItem() {
        return viewPager2.getCurrentItem();
    }

    public Banner setCurrentItem(int position) {
        return setCurrentItem(position, true);
    }

    public Banner setCurrentItem(int position, boolean smoothScroll) {
        viewPager2.setCurrentItem(position, smoothScroll);
        return this;
    }

    public Banner start() {
        stop();
        if (autoLoop && adapter != null && adapter.getRealCount() > 1) {
            postDelayed(loopTask, loopTime);
        }
        return this;
    }

    public Banner stop() {
        removeCallbacks(loopTask);
        return this;
    }

    private void updateIndicator() {
        if (indicator != null && adapter != null) {
            indicator.onPageChanged(adapter.getRealCount(), adapter.getRealPosition(viewPager2.getCurrentItem()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        start();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) start(); else stop();
    }
}
