/*
 * Exposes methods that a web page's scripts can call, plus helpers that WebActivity calls. Script
 * calls arrive off the main thread, so hideBar, pay and closePage hop to it through runOnPage.
 * runOnPage does nothing once detach has cleared the activity, view and view model. Downloads go
 * to the system DownloadManager, and their ids are kept so cancelTasks can remove unfinished ones.
 * Bar states live in static fields shared by every instance.
 */
package com.zy.gamapp.ui.mine.web;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.dialogs.pay.ConfigPayViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The H5 pages' bridge (window.js2AndroidUtils): a page hides or shows the title bar, says how many
 * photos its file input takes, starts a recharge (1 Alipay, 2 WeChat Pay) or closes itself. It also
 * runs the page's downloads through the system download manager.
 */
public class JS2AndroidUtils {
    /** The bar state the last page asked for, and per page url. */
    public static boolean hideBar;
    /**
     * Keyed by page url and shared by all instances. clearBarStates empties it.
     */
    public static final Map<String, Boolean> hideBarMap = new HashMap<>();

    /**
     * Not final because detach sets these to null. runOnPage, download and cancelTasks check for
     * that.
     */
    private WebActivity activity;
    private MyWebView webView;
    private ConfigPayViewModel payViewModel;
    private int maxSelectCount = 1;
    /**
     * getSelectedPhotos hands out this list itself, so callers read and change the same contents.
     */
    private final ArrayList<Photo> selectedPhotos = new ArrayList<>();
    private final List<Long> downloads = new ArrayList<>();

    public JS2AndroidUtils(WebActivity activity, MyWebView webView, ConfigPayViewModel payViewModel) {
        this.activity = activity;
        this.webView = webView;
        this.payViewModel = payViewModel;
    }

    @JavascriptInterface
    public void hideBar(boolean hide) {
        runOnPage(() -> {
            hideBar = hide;
            // Stored before shouldHideBar is asked, so this url's new entry is already in place
            // when it runs.
            hideBarMap.put(webView.getUrl(), hide);
            activity.setStatusBar(activity.shouldHideBar(webView.getUrl()));
        });
    }

    @JavascriptInterface
    public void setMaxSelectCount(int count) {
        // A count of 0 or less becomes 1.
        maxSelectCount = Math.max(1, count);
    }

    @JavascriptInterface
    public void pay(int payType, int rechargeConfigId, String scene) {
        runOnPage(() -> payViewModel.requestRechargeRecord(activity, rechargeConfigId, payType, 0, scene));
    }

    @JavascriptInterface
    public void closePage() {
        runOnPage(() -> activity.finish());
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public ArrayList<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void downloadApk(String url) {
        download(url, "application/vnd.android.package-archive");
    }

    public void downloadFile(String url) {
        download(url, null);
    }

    /** Takes back the downloads this page started and that have not finished. */
    public void cancelTasks() {
        // A detached bridge skips the query, but the ids are dropped either way.
        if (activity != null && !downloads.isEmpty()) {
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            long[] ids = new long[downloads.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = downloads.get(i);
            }
            // Only pending, running or paused downloads match. Finished or failed ones stay on the
            // device.
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(ids)
                    .setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED));
            if (cursor != null) {
                try {
                    int idColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);
                    while (cursor.moveToNext()) {
                        manager.remove(cursor.getLong(idColumn));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        downloads.clear();
    }

    public void clearBarStates() {
        hideBarMap.clear();
    }

    /** The page is gone: later calls from its scripts do nothing. */
    public void detach() {
        // A call posted before this still runs its lambda later. runOnPage rechecks the fields
        // there, so the call does nothing.
        activity = null;
        webView = null;
        payViewModel = null;
    }

    private void download(String url, String mimeType) {
        if (activity == null || url == null) {
            return;
        }
        // The file name is guessed from the url, with the MIME type helping to choose the
        // extension.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, mimeType));
        if (mimeType != null) {
            request.setMimeType(mimeType);
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id is kept so cancelTasks can find this download later.
        downloads.add(manager.enqueue(request));
    }

    private void runOnPage(Runnable action) {
        // Read once, so the null check and runOnUiThread use the same activity even if detach runs
        // in between.
        WebActivity page = activity;
        if (page != null) {
            page.runOnUiThread(() -> {
                if (activity != null && webView != null) {
                    action.run();
                }
            });
        }
    }
}
