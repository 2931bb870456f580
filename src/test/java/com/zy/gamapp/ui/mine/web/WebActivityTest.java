/*
 * Starts the web screen through its static helper with the ranks URL and a title, then replays the
 * recorded intent into a real activity. It checks the URL last loaded into the WebView and the
 * toolbar title, and needs no server.
 */
package com.zy.gamapp.ui.mine.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zy.gamapp.network.WebUrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ranks link as the home tab opens it: the web page screen loads the H5 page under its title. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void startWithUrlAndTitleLoadsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        // As the expected value below shows, the built URL carries the app_name string as appName
        // and channel=official as query parameters.
        String url = WebUrlUtils.buildUrlWithParams(WebUrlUtils.ranksUrl);
        WebActivity.startWithUrlAndTitle(app, url, "榜单");

        Intent started = shadowOf(app).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();

        // The app name is read from the page's resources, so the expected URL follows whatever
        // app_name holds.
        assertEquals("https://app-web.example/social-front/index.html#/ranks?appName=" + page.getString(com.zy.gamapp.R.string.app_name)
                + "&channel=official", shadowOf(page.webView).getLastLoadedUrl());
        // The title is read through the included toolbar's binding.
        assertEquals("榜单", page.mBind.includeTitle.toolbarTitle.getText().toString());
    }
}
