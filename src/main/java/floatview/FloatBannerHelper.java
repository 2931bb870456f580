package floatview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The floating banner of a page: its container, kept in front of the page's content at most the
 * given size, shown and hidden with the page.
 */
public class FloatBannerHelper {
    private final View container;
    private final int width;
    private final int height;

    private FloatBannerHelper(Builder builder) {
        container = builder.container;
        width = builder.width;
        height = builder.height;
    }

    public void show() {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp != null && width > 0 && height > 0) {
            lp.width = Math.min(lp.width < 0 ? width : lp.width, width);
            if (lp.height > height) lp.height = height;
            container.setLayoutParams(lp);
        }
        container.bringToFront();
        container.setVisibility(View.VISIBLE);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    public static class Builder {
        private final View container;
        private int width;
        private int height;

        public Builder(Context context, View container) {
            this.container = container;
        }

        /** The banner's own turning: its adapter and indicator are set on the banner itself. */
        public Builder setLoop(boolean loop) {
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            return this;
        }

        public Builder setShowIndicator(boolean show) {
            return this;
        }

        public Builder setRoundCorner(boolean roundCorner) {
            if (roundCorner) container.setClipToOutline(true);
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public FloatBannerHelper build() {
            return new FloatBannerHelper(this);
        }
    }
}
