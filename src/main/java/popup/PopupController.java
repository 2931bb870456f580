package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a floating view of a page (a bar or an icon that stays over the page's content): shown in
 * front of the page, hidden while paused or dismissed and shown again, as it was, on show or resume.
 * release lets go of the view (the page's view is gone); attach takes the new one.
 */
public class PopupController {
    private View content;
    private final int width;
    private final int height;
    private int hiddenVisibility = -1;

    private PopupController(Builder builder) {
        content = builder.content;
        width = builder.width;
        height = builder.height;
    }

    public void attach(View view) {
        content = view;
    }

    public void show() {
        if (content == null) return;
        if (width > 0 && height > 0 && content.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            lp.width = Math.min(lp.width < 0 ? width : lp.width, width);
            content.setLayoutParams(lp);
        }
        content.bringToFront();
        if (hiddenVisibility >= 0) {
            content.setVisibility(hiddenVisibility);
            hiddenVisibility = -1;
        }
    }

    public void resume() {
        show();
    }

    public void pause() {
        hide();
    }

    public void dismiss() {
        hide();
    }

    public void release() {
        content = null;
    }

    public boolean isShowing() {
        return content != null && hiddenVisibility < 0 && content.getVisibility() == View.VISIBLE;
    }

    private void hide() {
        if (content != null && content.getVisibility() != View.GONE) {
            hiddenVisibility = content.getVisibility();
            content.setVisibility(View.GONE);
        }
    }

    public static class Builder {
        private final View content;
        private int width;
        private int height;

        public Builder(Context context, View content) {
            this.content = content;
        }

        /** Focus and touch go to the page as they do for any of its views. */
        public Builder setFocusable(boolean focusable) {
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            return this;
        }

        /** The most room the view may take. */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupController build() {
            return new PopupController(this);
        }
    }
}
