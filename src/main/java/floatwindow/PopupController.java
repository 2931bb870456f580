/*
 * Turns a view already in the page into a floating window positioned with setX and setY. The
 * constructor applies the builder's visibility and size, installs the drag listener when asked,
 * and places the view; every move goes through place, which clamps to the parent unless overflow
 * is allowed and keeps the last position in x and y. Hiding changes only visibility, so show
 * brings the view back where it was; after release every call does nothing.
 */
package floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A floating window made of a view of the page: placed at a position over the page's content,
 * dragged by touch when allowed (kept inside its parent unless it may overflow it, stuck to the
 * nearer side edge when asked), its new position reported; hide and show keep it where it is.
 */
public class PopupController {
    /** Told of the window's position after a drag. */
    public interface OnPositionChangeListener {
        void onPositionChange(float x, float y);
    }

    private View content;
    private final boolean stickToEdge;
    private final boolean overflowParent;
    private final OnPositionChangeListener positionListener;
    /**
     * Last placed position in the parent's pixels; a drag starts from these rather than from the
     * view's own coordinates.
     */
    private int x;
    private int y;

    @SuppressLint("ClickableViewAccessibility")
    private PopupController(Builder builder) {
        content = builder.content;
        stickToEdge = builder.stickToEdge;
        overflowParent = builder.overflowParent;
        positionListener = builder.positionListener;
        x = builder.x;
        y = builder.y;
        if (!builder.autoShow) content.setVisibility(View.GONE);
        // Size is applied only when both sides are positive and the view already has layout
        // params; otherwise its layout size stays.
        if (builder.width > 0 && builder.height > 0 && content.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.width = builder.width;
            params.height = builder.height;
            content.setLayoutParams(params);
        }
        if (builder.dragEnabled) {
            content.setOnTouchListener(new View.OnTouchListener() {
                float downX, downY;
                int startX, startY;
                boolean moved;

                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    switch (e.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = e.getRawX();
                            downY = e.getRawY();
                            // Raw screen coordinates are compared with the down point, so the drag
                            // moves by the finger's travel from where the window was placed.
                            startX = x;
                            startY = y;
                            moved = false;
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                            // Travel over 8 pixels, summed over both axes, makes it a drag: dx 5
                            // and dy 4 give 9. Below that the view still follows, but release
                            // counts as a tap.
                            if (Math.abs(dx) + Math.abs(dy) > 8) moved = true;
                            place(startX + (int) dx, startY + (int) dy);
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // An unmoved release is a click; a cancel is only consumed. Down
                            // returned true, so the view's own click handling does not run for
                            // these events and performClick stands in.
                            if (!moved) return e.getActionMasked() != MotionEvent.ACTION_UP || v.performClick();
                            if (stickToEdge && v.getParent() instanceof View) {
                                int width = ((View) v.getParent()).getWidth();
                                // Snaps by centre: parent 1080, view 200 at x 300 has centre 400 <
                                // 540, so x becomes 0; at x 600 it becomes 880.
                                place(x + v.getWidth() / 2 < width / 2 ? 0 : width - v.getWidth(), y);
                            }
                            // Reported after the snap and clamp, and only for real drags.
                            if (positionListener != null) positionListener.onPositionChange(x, y);
                            return true;
                        default:
                            return false;
                    }
                }
            });
        }
        place(x, y);
    }

    private void place(int newX, int newY) {
        if (content == null) return;
        if (!overflowParent && content.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) content.getParent();
            // Parent 1080 wide, view 200: x -50 becomes 0 and 1000 becomes 880; a view wider than
            // its parent is pinned at 0. A parent of zero size is not laid out yet and is not
            // clamped on that axis.
            if (parent.getWidth() > 0) newX = Math.max(0, Math.min(newX, parent.getWidth() - content.getWidth()));
            if (parent.getHeight() > 0) newY = Math.max(0, Math.min(newY, parent.getHeight() - content.getHeight()));
        }
        x = newX;
        y = newY;
        content.setX(x);
        content.setY(y);
    }

    public void show() {
        if (content == null) return;
        // Raised above its siblings so the page's other views do not cover it.
        content.bringToFront();
        content.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (content != null) content.setVisibility(View.GONE);
    }

    public void updatePosition(int x, int y) {
        place(x, y);
    }

    /** Lets go of the view: the page is gone. */
    public void release() {
        if (content != null) content.setOnTouchListener(null);
        // Later show, hide, updatePosition and place calls do nothing.
        content = null;
    }

    public static class Builder {
        private final View content;
        private boolean stickToEdge;
        private boolean overflowParent;
        /**
         * Shown by default; width and height of 0 keep the view's layout size.
         */
        private boolean autoShow = true;
        private boolean dragEnabled;
        private int width;
        private int height;
        private int x;
        private int y;
        private OnPositionChangeListener positionListener;

        public Builder(Context context, View content) {
            this.content = content;
        }

        public Builder setStickToEdge(boolean stickToEdge) {
            this.stickToEdge = stickToEdge;
            return this;
        }

        public Builder setOverflowParent(boolean overflowParent) {
            this.overflowParent = overflowParent;
            return this;
        }

        /** false: the window stays hidden until show. */
        public Builder setAutoShow(boolean autoShow) {
            this.autoShow = autoShow;
            return this;
        }

        public Builder setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
            return this;
        }

        /** Focus and touches outside go to the page as they do for any of its views. */
        public Builder setFocusable(boolean focusable) {
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            return this;
        }

        /** The window's size in pixels. */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setPosition(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setOnPositionChangeListener(OnPositionChangeListener listener) {
            this.positionListener = listener;
            return this;
        }

        public PopupController build() {
            return new PopupController(this);
        }
    }
}
