package bannerlistener;

import android.view.View;

/** A tap on a banner page: the page's data, its position in the data, the page view. */
public interface OnBannerListener {
    void onBannerClick(Object data, int position, View view);
}
