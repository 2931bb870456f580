// Stand-in for drake StateLayout (com.drake.statelayout, JitPack only): a frame whose children
// from the layout are its content, with a loading, an empty and an error state laid over them.
// One state shows at a time. showLoading runs the onRefresh callback (that is how a page starts
// loading); a tap on the empty or error state shows loading again, so the page reloads.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StateLayout extends FrameLayout {
    /** Called when the layout shows loading. */
    public interface OnRefresh {
        void onRefresh(StateLayout layout);
    }

    private static final String EMPTY_TEXT = "暂无数据";
    private static final String ERROR_TEXT = "加载失败，点击重试";

    private ProgressBar loadingView;
    private TextView emptyView;
    private TextView errorView;
    private OnRefresh onRefresh;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StateLayout onRefresh(OnRefresh callback) {
        onRefresh = callback;
        return this;
    }

    public void showLoading() {
        show(loadingView());
        if (onRefresh != null) onRefresh.onRefresh(this);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showEmpty(Object tag) {
        TextView view = emptyView();
        view.setText(tag != null && tag.toString().length() > 0 ? tag.toString() : EMPTY_TEXT);
        show(view);
    }

    public void showError(Object tag) {
        TextView view = errorView();
        view.setText(tag != null && tag.toString().length() > 0 ? tag.toString() : ERROR_TEXT);
        show(view);
    }

    /** Shows the given state over the content, or the content alone for null. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            child.setVisibility(isState ? (child == state ? VISIBLE : GONE) : (state == null ? VISIBLE : GONE));
        }
    }

    private ProgressBar loadingView() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return loadingView;
    }

    private TextView emptyView() {
        if (emptyView == null) emptyView = stateText();
        return emptyView;
    }

    private TextView errorView() {
        if (errorView == null) errorView = stateText();
        return errorView;
    }

    private TextView stateText() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> showLoading());
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }
}
