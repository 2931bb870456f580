/*
 * Checks app start under Robolectric. The Application is the same object that App.getContext
 * returns, and its database stores a key and finds it again. The launcher intent from the manifest
 * opens SplashActivity, whose skip label counts down by one for each second of main-looper time.
 */
package com.zy.gamapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamlib.base.db.dao.KvEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestStartsAppAndSplashCountsDown() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getContext());
        // BaseApplication's Room database "app_database" stores and finds a key
        app.getDatabaseInstance().kvDao().insert(new KvEntity("token", "t1"));
        assertEquals("t1", app.getDatabaseInstance().kvDao().findByKey("token").getValue());

        // The launcher intent is taken from the package manager, so the manifest's entry point is
        // checked as well as the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup takes the activity through create, start and resume with that launcher intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TextView skip = splash.findViewById(R.id.tv_skip);
        assertEquals("跳过 3", skip.getText().toString());
        // Advancing the main looper by one second runs the delayed countdown tick, taking the
        // label from 3 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 2", skip.getText().toString());
    }
}
