/*
 * Customizes the AppBarLayout coordinator behavior for a nested NestedScrollView or RecyclerView
 * whose content is shorter than both the app bar and the screen height minus 70dp: past a collapse
 * threshold, the behavior takes half of each upward drag without moving the app bar. The first
 * layoutDependsOn call captures the app bar and registers an offset listener, which keeps
 * verticalOffset current. onNestedPreScroll reads that offset together with a content height
 * measured by the two helpers. onLayoutChild records a default offset of a third of the scroll
 * range, and the remaining overrides hand off to the base behavior, onNestedFling logging first.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.zy.gamapp.App;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ScrollingAppBarBehavior extends AppBarLayout.Behavior {
    /**
     * Captured from the first layoutDependsOn call; addOffsetListener dereferences it, so it has
     * to be set before that method runs.
     */
    public AppBarLayout appBarLayout;
    /**
     * Last offset reported by the app bar: 0 when fully expanded, going negative as it collapses,
     * down to minus the total scroll range.
     */
    public int verticalOffset;

    public ScrollingAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sums the heights of the children of the scroll view's first child, adding 10dp per child:
     * three 200px rows at a density where 10dp is 30px give 690px. Returns 0 when the scroll view
     * has no child; the view must be a NestedScrollView whose first child is a ViewGroup, since
     * both casts are unchecked.
     */
    public final int getScrollViewContentHeight(View view) {
        NestedScrollView scrollView = (NestedScrollView) view;
        ViewGroup content = (ViewGroup) scrollView.getChildAt(0);
        int height = 0;
        if (content == null) {
            return height;
        }
        for (int i = 0; i < content.getChildCount(); i++) {
            height += content.getChildAt(i).getHeight() + AutoSizeUtils.dp2px(App.getContext(), 10);
        }
        return height;
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Logs the fling at verbose level, then leaves handling to the base behavior.
        Log.v("NonScrolling", String.format("velocityY=%s,consumed=%s", velocityY, consumed));
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    /**
     * Adds the heights of the views the layout manager returns for indexes 0 up to the adapter's
     * item count, skipping nulls, so items without an attached view add nothing.
     */
    public final int getRecyclerViewContentHeight(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        int childCount = recyclerView.getLayoutManager().getItemCount();
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = recyclerView.getLayoutManager().getChildAt(i);
            if (childView != null) {
                height += childView.getHeight();
            }
        }

        return height;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View dependency) {
        // The first call stores the app bar and attaches the offset listener; the null check keeps
        // later calls from registering more listeners.
        if (appBarLayout == null) {
            appBarLayout = child;
            addOffsetListener();
        }

        return super.layoutDependsOn(parent, child, dependency);
    }

    /**
     * Feeds a down and an up event, both at the same instant and at (0,0), into a velocity tracker
     * and computes the Y velocity in pixels per second. It flings the view only when that velocity
     * is positive, then recycles the tracker and both events.
     */
    public final void flingWithVelocity(View view) {
        VelocityTracker vt = VelocityTracker.obtain();
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
        MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0);
        vt.addMovement(down);
        vt.addMovement(up);
        //设置vt的监测时间
        vt.computeCurrentVelocity(1000 );
        int velocityY = (int)vt.getYVelocity();
        if(velocityY > 0){
            flingNestedScrollView(view, 0, (int)velocityY);
        }
        //回收、释放vt
        vt.recycle();
        down.recycle();
        up.recycle();
    }

    /**
     * Ignores velocityX and any view that is not a NestedScrollView.
     */
    public final void flingNestedScrollView(View view, int velocityX, int velocityY) {
        if(view instanceof NestedScrollView){
            ((NestedScrollView) view).fling(velocityY);
        }
    }

    /**
     * Set once in onLayoutChild to minus a third of the app bar's scroll range.
     */
    public int defaultOffset = 0;

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // Only the first layout with a positive scroll range sets it, so a 600px range gives -200;
        // a range of 1 or 2 divides to 0, leaving it to be set on a later layout.
        if (defaultOffset == 0 && abl.getTotalScrollRange() > 0) {
            defaultOffset = -(abl.getTotalScrollRange() / 3);
        }

        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        int appBarLayoutHeight = child.getHeight();
        // Screen height minus 70dp is the limit the content height is compared against.
        int maxHeight = ScreenUtils.getAppScreenHeight() - AutoSizeUtils.dp2px(App.getContext(), 70);
        int scrollContentHeight = 0;
        if (target instanceof NestedScrollView) {
            scrollContentHeight = getScrollViewContentHeight(target);
        } else if (target instanceof RecyclerView) {
            scrollContentHeight = getRecyclerViewContentHeight(target);
        }

        // Example: an app bar of 1000px, content of 900px and a limit of 1700px give a threshold
        // of -(900 + 1000 - 1700) = -200, so upward drags are slowed only once the bar has
        // collapsed 200px or more. When content plus app bar fit under the limit, the threshold is
        // positive and every upward drag is slowed.
        if (scrollContentHeight < appBarLayoutHeight && scrollContentHeight < maxHeight) {
            // short content: slow down scrolling once the app bar has collapsed far enough
            if (dy > 0 && verticalOffset <= -(scrollContentHeight + appBarLayoutHeight - maxHeight)) {
                // Claims half of dy without moving the app bar, so the target scrolls only by the
                // rest; a dy of 1 claims 0 through integer division.
                consumed[1] = dy / 2;
            } else {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void layoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        super.layoutChild(parent, abl, layoutDirection);
    }

    /**
     * Needs appBarLayout to be set; the listener holds this behavior and copies every reported
     * offset into verticalOffset.
     */
    public final void addOffsetListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                setVerticalOffset(ScrollingAppBarBehavior.this, verticalOffset);
            }
        });
    }

    public static void setVerticalOffset(ScrollingAppBarBehavior behavior, int offset) {
        behavior.verticalOffset = offset;
    }
}
