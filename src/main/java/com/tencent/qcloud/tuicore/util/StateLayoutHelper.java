package com.tencent.qcloud.tuicore.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Shows a list's state as a line of text with the server's message: the list's empty view when it
 * holds nothing, else its footer, or inside the given container. A tap on it removes it and asks
 * the caller to retry.
 */
public final class StateLayoutHelper {

    public interface OnRetryListener {
        void onRetry(State state);
    }

    private StateLayoutHelper() {
    }

    public static void setStateLayout(BaseQuickAdapter<?, ?> adapter, ViewGroup container, State state,
                                      String message, int code, OnRetryListener listener) {
        ViewGroup parent = container != null ? container : adapter.getRecyclerViewOrNull();
        if (parent == null) return;
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        int pad = (int) (24 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText((message == null || message.isEmpty() ? "加载失败" : message) + "（" + code + "），点击重试");
        view.setOnClickListener(v -> {
            if (container != null) {
                container.removeView(view);
            } else if (adapter.getData().isEmpty()) {
                adapter.removeEmptyView();
            } else {
                adapter.removeFooterView(view);
            }
            if (listener != null) listener.onRetry(state);
        });
        if (container != null) {
            container.addView(view);
        } else if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(view);
        } else {
            adapter.removeAllFooterView();
            adapter.addFooterView(view);
        }
    }
}
