/*
 * create and destroy bracket one MyWebView's life. create turns on the settings the pages rely on.
 * destroy undoes the wiring and detaches the view before freeing it.
 */
package com.zy.gamapp.ui.mine.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;

/** Makes the web pages' WebView with the settings the H5 pages need, and takes it down again. */
public class WebViewFactory {

    @SuppressLint("SetJavaScriptEnabled")
    public static MyWebView create(Context context) {
        MyWebView webView = new MyWebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets a secure page load some insecure content, such as images, instead of blocking all
        // of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        return webView;
    }

    public static void destroy(MyWebView webView) {
        webView.stopLoading();
        webView.setOnWebChangeListener(null);
        webView.setOnWebChooseFileListener(null);
        // Removes the bridge exposed to scripts under this name, so the page can no longer reach
        // it.
        webView.removeJavascriptInterface("js2AndroidUtils");
        // Detached from its parent before destroy, as the WebView expects.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
