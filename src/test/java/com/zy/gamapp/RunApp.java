package com.zy.gamapp;

import com.zy.gamapp.network.HttpManager;
import com.zy.gamapp.server.ApiServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as a user would (README: mvn -q test-compile exec:exec@run-app). Arguments are
 * steps that LaunchApp plays after the launcher is up, e.g. "wait:4000" "type:et_phone=13800000001"
 * "click:tv_login" "open:com.zy.gamapp.ui.home.HomeActivity". The API server stand-in is started
 * first, on a free port of localhost, and the app is pointed at it.
 */
public class RunApp {
    public static void main(String[] args) throws Exception {
        ApiServer server = ApiServer.start(0, System.getProperty("gamapp.seed", "stubs/server/seed.json"));
        System.setProperty(HttpManager.BASE_URL_PROPERTY, server.url());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        String os = System.getProperty("os.name").toLowerCase();
        String arch = System.getProperty("os.arch");
        if (os.contains("mac") || arch.equals("amd64") || arch.equals("x86_64")) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        System.setProperty("app.steps", String.join("\n", args));
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
