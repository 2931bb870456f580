/*
 * Builds its content in code: a black FrameLayout holding one FIT_CENTER ImageView, a top-centred
 * indicator, and an optional subclass overlay. The chained setters fill urls, position, srcView
 * and the loader before the popup shows, and onCreate draws urls[position] through showCurrent.
 * Each tap on the content either advances position, redraws and reports momentOf(position) to the
 * callback, or dismisses the popup. momentOf first looks up the picture's string form in
 * momentUrlPosMap, then scans momentImagePosMap's position lists, and otherwise returns the
 * position itself.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Full-screen picture viewer: the pictures on black, one at a time (a tap shows the next one, or
 * closes after the last unless it is infinite), with an "n/m" indicator when there are several. A
 * subclass's getImplLayoutId lies over the pictures; a page change is told to the pager callback
 * with the picture's position, or, when the pictures are those of several moments, the moment's.
 */
public class MyImageViewerPopupView extends BasePopupView {
    /**
     * The setters copy entries into this final list, so getImageUrls returns the list the viewer
     * reads, not the caller's.
     */
    protected final List<Object> urls = new ArrayList<>();
    /**
     * Index into urls; showCurrent reads urls.get(position) unchecked, so it must be below
     * urls.size() once the popup is created.
     */
    protected int position;
    protected ImageView srcView;
    protected XPopupImageLoader imageLoader;
    protected boolean isShowSaveButton = true;
    protected boolean isShowIndicator = true;
    protected boolean isShowPlaceholder = true;
    protected boolean isInfinite;
    protected ImageView photoView;
    protected TextView indicatorTv;
    protected PagerScrollCallback pagerScrollCallback;
    /**
     * Insertion-ordered, so when a position appears under several moments, momentOf returns the
     * first one.
     */
    protected LinkedHashMap<Integer, List<Integer>> momentImagePosMap;
    protected LinkedHashMap<String, Integer> momentUrlPosMap;

    public interface PagerScrollCallback {
        void onPageChanged(BasePopupView popupView, int position, String url);
    }

    public MyImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    /** Shows a single picture, opened from srcView. */
    public MyImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        // A single picture replaces any list set earlier and resets position to 0.
        urls.clear();
        urls.add(url);
        position = 0;
        return this;
    }

    /** Opens at position, from srcView (the picture tapped). */
    public MyImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        // Not checked against urls here, and setImageUrls may be called before or after this.
        this.position = position;
        return this;
    }

    public MyImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public List<Object> getImageUrls() {
        return urls;
    }

    public MyImageViewerPopupView setImageLoader(XPopupImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public MyImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        return setImageLoader(loader);
    }

    public MyImageViewerPopupView setShowSaveButton(boolean show) {
        this.isShowSaveButton = show;
        return this;
    }

    public MyImageViewerPopupView setShowIndicator(boolean show) {
        this.isShowIndicator = show;
        return this;
    }

    public MyImageViewerPopupView setShowPlaceholder(boolean show) {
        this.isShowPlaceholder = show;
        return this;
    }

    public MyImageViewerPopupView setInfinite(boolean infinite) {
        this.isInfinite = infinite;
        return this;
    }

    public void setPagerScrollCallback(PagerScrollCallback callback) {
        this.pagerScrollCallback = callback;
    }

    /** Each moment's index with the positions of its pictures. */
    public void setMomentImagePosMap(LinkedHashMap<Integer, List<Integer>> map) {
        this.momentImagePosMap = map;
    }

    /** Each picture with the index of its moment. */
    public void setMomentUrlPosMap(LinkedHashMap<String, Integer> map) {
        this.momentUrlPosMap = map;
    }

    @Override
    public void initPopupContent() {
        FrameLayout content = new FrameLayout(getContext());
        content.setBackgroundColor(Color.BLACK);
        photoView = new ImageView(getContext());
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorTv = new TextView(getContext());
        indicatorTv.setTextColor(Color.WHITE);
        content.addView(indicatorTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // Zero means no overlay. The overlay is inflated with content as parent but not attached,
        // so its root gets FrameLayout params, then added last so it lies above the picture and
        // the indicator.
        if (getImplLayoutId() != 0) {
            content.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, false));
        }
        content.setOnClickListener(v -> {
            // Advances when a later picture exists, or wraps when infinite with at least two. For
            // example, with 3 urls at position 2, it dismisses when not infinite and goes to (2 +
            // 1) % 3 = 0 when infinite. A single picture always dismisses.
            if (position + 1 < urls.size() || isInfinite && urls.size() > 1) {
                position = (position + 1) % urls.size();
                showCurrent();
                if (pagerScrollCallback != null) {
                    // The callback gets the moment index rather than the raw position, and the url
                    // through String.valueOf, so a non-String entry is passed as its toString().
                    pagerScrollCallback.onPageChanged(this, momentOf(position), String.valueOf(urls.get(position)));
                }
            } else {
                dismiss();
            }
        });
        addContent(this, content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The moment of the picture at position when the pictures are several moments', else position. */
    protected int momentOf(int position) {
        // The url map takes precedence over the position map; it is keyed by the picture's string
        // form.
        if (momentUrlPosMap != null && momentUrlPosMap.containsKey(String.valueOf(urls.get(position)))) {
            return momentUrlPosMap.get(String.valueOf(urls.get(position)));
        }
        if (momentImagePosMap != null) {
            // Scans the moments in insertion order; for example, {0:[0,1], 1:[2]} maps position 2
            // to moment 1.
            for (java.util.Map.Entry<Integer, List<Integer>> e : momentImagePosMap.entrySet()) {
                if (e.getValue().contains(position)) return e.getKey();
            }
        }
        // With no map, or no match, moment and position coincide.
        return position;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Draws the starting picture once the popup is created; showCurrent relies on photoView
        // and indicatorTv from initPopupContent.
        showCurrent();
    }

    protected void showCurrent() {
        // With no pictures, the views keep whatever they show.
        if (urls.isEmpty()) return;
        if (isShowPlaceholder) {
            // The tapped picture's drawable shows while the loader works, on every page; a null
            // srcView clears the previous picture.
            photoView.setImageDrawable(srcView == null ? null : srcView.getDrawable());
        }
        if (imageLoader != null) {
            imageLoader.loadImage(position, urls.get(position), photoView);
        } else if (srcView != null) {
            photoView.setImageDrawable(srcView.getDrawable());
        }
        // The indicator is one-based: position 0 of 4 reads "1/4".
        indicatorTv.setText((position + 1) + "/" + urls.size());
        // Hidden for a single picture or when the indicator is turned off.
        indicatorTv.setVisibility(isShowIndicator && urls.size() > 1 ? VISIBLE : GONE);
    }
}
