// Stand-in for the carrier one-key login SDK (not served; core.LoginCore answers "not available").
package common;

import android.view.View;

/** The look of the SDK's authorisation page: a full-screen flag and the app's own content view. */
public class UiConfig {
    public final boolean fullScreen;
    public final View customView;

    private UiConfig(Builder builder) {
        fullScreen = builder.fullScreen;
        customView = builder.customView;
    }

    @Override
    public String toString() {
        return "UiConfig{fullScreen=" + fullScreen + ", customView=" + customView + "}";
    }

    public static class Builder {
        private boolean fullScreen;
        private View customView;

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public UiConfig build() {
            return new UiConfig(this);
        }
    }
}
