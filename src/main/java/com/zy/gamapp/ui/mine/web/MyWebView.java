/*
 * A WebView that installs its own WebViewClient and WebChromeClient when built. It forwards their
 * callbacks to at most one change listener and one file-chooser listener. Either listener may be
 * null or replaced at any time. Every callback checks for the listener first, so with none set the
 * events are dropped.
 */
package com.zy.gamapp.ui.mine.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's WebView: reports page start, progress, title, finish and main-frame errors to one
 * OnWebChangeListener, and file chooser requests of the page to one OnWebChooseFileListener.
 */
public class MyWebView extends WebView {

    public interface OnWebChangeListener {
        void onPageCommitVisible();

        void onProgressChanged(int progress);

        void onPageFinished(String url);

        void onReceivedError();

        void onReceivedTitle(String title);

        void onPageStarted(String url);
    }

    /**
     * Gets the WebView's own callback, and the chooser's result has to go back through it.
     */
    public interface OnWebChooseFileListener {
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);
    }

    /**
     * Each setter replaces the previous listener. Passing null, as WebViewFactory.destroy does,
     * stops the forwarding.
     */
    private OnWebChangeListener changeListener;
    private OnWebChooseFileListener chooseFileListener;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed in the constructor. Setting another client on this view later would cut these
        // listeners off.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (changeListener != null) changeListener.onPageStarted(url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                if (changeListener != null) changeListener.onPageCommitVisible();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (changeListener != null) changeListener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed page counts; a missing image or script of a loaded page does not.
                if (request.isForMainFrame() && changeListener != null) changeListener.onReceivedError();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100 as the page loads.
                if (changeListener != null) changeListener.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (changeListener != null) changeListener.onReceivedTitle(title);
            }

            // Returning false lets the WebView cancel the request itself. Returning true means the
            // listener must later call onReceiveValue on filePathCallback, with null if nothing
            // was picked.
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                if (chooseFileListener == null) {
                    return false;
                }
                chooseFileListener.onShowFileChooser(filePathCallback);
                return true;
            }
        });
    }

    public void setOnWebChangeListener(OnWebChangeListener listener) {
        changeListener = listener;
    }

    public void setOnWebChooseFileListener(OnWebChooseFileListener listener) {
        chooseFileListener = listener;
    }
}
