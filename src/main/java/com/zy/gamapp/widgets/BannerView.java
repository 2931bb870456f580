/*
 * The constructor builds the whole view in code: a Banner filling the frame, and a CircleIndicator
 * laid over its bottom centre and joined to it by setIndicator. setData hands the list to a new
 * ImageBannerAdapter. The banner's tap listener passes the tapped item to open, which picks where
 * to go from its redirect.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.ui.ImageBannerAdapter;
import com.zy.gamapp.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

/**
 * A row of banners that turns by itself, with dots. A tap opens the banner's redirect: a web
 * address in the app's web page, or a screen of the app given by class name.
 */
public class BannerView extends FrameLayout {
    private final Banner banner;
    private final CircleIndicator indicator;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        banner = new Banner(context);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CircleIndicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 6 dp in pixels: at density 3 the dots sit 18 px above the bottom.
        lp.bottomMargin = (int) (6 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        banner.setIndicator(indicator, false);
        // The banner's data items are taken as BannerBean, the type that setData's list holds.
        banner.setOnBannerListener((data, position, view) -> open((BannerBean) data));
    }

    public void setData(List<BannerBean> banners) {
        banner.setAdapter(new ImageBannerAdapter(banners));
    }

    public Banner getBanner() {
        return banner;
    }

    private void open(BannerBean bean) {
        String url = bean.getRedirectUrl();
        if (TextUtils.isEmpty(url)) return;
        // The prefix also matches https. Any other value opens a screen only when AppUtils accepts
        // it as an activity class name; otherwise the tap does nothing.
        if (url.startsWith("http")) {
            WebUrlUtils.openWebPage(getContext(), url, bean.getTitle(), "banner", new HashMap<>());
        } else if (AppUtils.isActivityClassName(url)) {
            AppUtils.startActivityFromUrl(getContext(), url);
        }
    }
}
