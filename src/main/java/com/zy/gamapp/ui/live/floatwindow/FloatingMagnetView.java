/*
 * Lets a view be dragged around its parent, and tells taps, long presses and drags apart. A press
 * is recorded on ACTION_DOWN in both onInterceptTouchEvent and onTouchEvent, so the start point is
 * known whether this view or a child receives the down. Once movement passes the touch slop, the
 * view takes the gesture from its children and follows the finger. On release a drag snaps to an
 * edge, a still press held at least the long-press timeout reports a long click, and a shorter one
 * is a tap. Subclasses override release to let go of what they show.
 */
package com.zy.gamapp.ui.live.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import floatwindow.MagnetViewListener;

/**
 * A floating window over an activity's content: it can be dragged, snaps to the nearer side edge
 * when let go, and reports taps and long presses to its listener.
 */
public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener magnetViewListener;
    /**
     * When false, moves never become drags, so every gesture ends as a tap or a long press.
     */
    private boolean draggable = true;
    /**
     * When false, a drag leaves the view wherever the finger let go.
     */
    private boolean autoMoveToEdge = true;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private long downTime;
    private boolean dragging;
    /**
     * The platform's minimum movement, in pixels scaled for this screen, before a touch counts as
     * a move.
     */
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.magnetViewListener = listener;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setDragEnable(boolean dragEnable) {
        setDraggable(dragEnable);
    }

    public void setAutoMoveToEdge(boolean autoMoveToEdge) {
        this.autoMoveToEdge = autoMoveToEdge;
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setViewY(int y) {
        setY(y);
    }

    /** Stops what the window shows; the window itself stays until it is removed. */
    public void release() {
    }

    /** A tap on the window. */
    public void onViewClicked() {
        if (magnetViewListener != null) {
            magnetViewListener.onClick(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children keep their taps; a drag over them moves the window.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            remember(event);
            // Returning false lets the down reach a child, so children can still handle their own
            // taps.
            return false;
        }
        // Returning true for a move past the slop makes the framework cancel the child's gesture
        // and send the rest to onTouchEvent; there the slop check passes again, because the down
        // point is unchanged.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && draggable && movedBeyondSlop(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                remember(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggable && (dragging || movedBeyondSlop(event))) {
                    dragging = true;
                    // The new position is the start position plus the finger's raw screen offset:
                    // down at raw x 100 with the view at x 40, then a finger at 160, gives x 100.
                    // Raw coordinates are used because view-local ones shift as the view moves
                    // under the finger.
                    setX(downX + event.getRawX() - downRawX);
                    setY(downY + event.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A press that passed the slop counts as a drag even if it was long. Only a still
                // press is timed, and only at release, so a long click fires on lift rather than
                // while the finger is held.
                if (dragging) {
                    if (autoMoveToEdge) {
                        moveToEdge();
                    }
                } else if (event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                    if (magnetViewListener != null) {
                        magnetViewListener.onLongClick(this);
                    }
                } else {
                    onViewClicked();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the gesture without snapping or reporting a click.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void remember(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = getX();
        downY = getY();
        downTime = event.getEventTime();
        // Resetting dragging on each down keeps an earlier drag from carrying into the next press.
        dragging = false;
    }

    private boolean movedBeyondSlop(MotionEvent event) {
        // Either axis past the slop counts, measured from the down point rather than from the last
        // move.
        return Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    /** Snaps to the nearer side of the parent, kept inside it top to bottom. */
    public void moveToEdge() {
        // With no parent View there is nothing to measure against, so the view stays where it is.
        if (!(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        // The view's centre picks the side. In a 1080-wide parent, a 200-wide view at x 300 has
        // its centre at 400, below 540, so it goes to 0; at x 500 its centre is 600, so it goes to
        // 880.
        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // y is clamped inside the parent; if the view is taller than the parent, the upper bound
        // is negative and max gives 0.
        float y = Math.max(0, Math.min(getY(), parent.getHeight() - getHeight()));
        // max(0, ...) keeps x at 0 when the view is wider than the parent; the 200 ms animation
        // moves both axes together.
        animate().x(Math.max(0, targetX)).y(y).setDuration(200).start();
    }
}
