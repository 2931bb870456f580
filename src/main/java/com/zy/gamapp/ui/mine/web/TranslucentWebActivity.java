/*
 * A WebActivity whose window is made transparent, with its root and WebView cleared too, so the
 * screen beneath shows through. A height fraction between 0 and 1 passed in the intent shrinks the
 * window to that share of the display height. The window is then pinned to the bottom.
 */
package com.zy.gamapp.ui.mine.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

/**
 * A web page over the screen it was opened from: the window is see-through and, with a height
 * fraction below 1 (the page url's "h"), takes only that part of the screen, at the bottom.
 */
public class TranslucentWebActivity extends WebActivity {
    public static final String EXTRA_HEIGHT = "height";

    /**
     * Full height, so the window keeps its normal size.
     */
    public static void start(Context context, String url, String title) {
        start(context, url, title, 1.0f, null);
    }

    public static void start(Context context, String url, String title, String source) {
        start(context, url, title, 1.0f, source);
    }

    public static void start(Context context, String url, String title, float height, String source) {
        Intent intent = new Intent(context, TranslucentWebActivity.class);
        // Lets callers start it from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_HEIGHT, height);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBind.getRoot().setBackgroundColor(Color.TRANSPARENT);
        if (webView != null) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        float height = getIntent().getFloatExtra(EXTRA_HEIGHT, 1.0f);
        // With 0.6 on a display 2400 px tall, the window is 1440 px high. A value of 1, 0 or less
        // keeps the window's size.
        if (height > 0 && height < 1.0f) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = (int) (getResources().getDisplayMetrics().heightPixels * height);
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }
    }
}
