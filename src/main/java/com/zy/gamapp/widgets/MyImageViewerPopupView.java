package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: the pictures on black, one at a time (a tap shows the next one, or
 * closes after the last), with an "n/m" indicator when there are several.
 */
public class MyImageViewerPopupView extends BasePopupView {
    protected final List<Object> urls = new ArrayList<>();
    protected int position;
    protected ImageView srcView;
    protected XPopupImageLoader imageLoader;
    protected boolean isShowSaveButton = true;
    protected boolean isShowIndicator = true;
    protected ImageView photoView;
    protected TextView indicatorTv;

    public MyImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    /** Shows a single picture, opened from srcView. */
    public MyImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        urls.clear();
        urls.add(url);
        position = 0;
        return this;
    }

    public MyImageViewerPopupView setImageLoader(XPopupImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public MyImageViewerPopupView setShowSaveButton(boolean show) {
        this.isShowSaveButton = show;
        return this;
    }

    public MyImageViewerPopupView setShowIndicator(boolean show) {
        this.isShowIndicator = show;
        return this;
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
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        content.setOnClickListener(v -> {
            if (position + 1 < urls.size()) {
                position++;
                showCurrent();
            } else {
                dismiss();
            }
        });
        addContent(this, content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showCurrent();
    }

    protected void showCurrent() {
        if (urls.isEmpty()) return;
        if (imageLoader != null) {
            imageLoader.loadImage(position, urls.get(position), photoView);
        } else if (srcView != null) {
            photoView.setImageDrawable(srcView.getDrawable());
        }
        indicatorTv.setText((position + 1) + "/" + urls.size());
        indicatorTv.setVisibility(isShowIndicator && urls.size() > 1 ? VISIBLE : GONE);
    }
}
