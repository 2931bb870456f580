/*
 * onCreate starts a countdown at once and, unless the skip flag is set, requests the splash
 * screen; a screen that arrives before the splash ends is shown and may restart the countdown with
 * its own length. The countdown's end and a tap on the skip text both call finishSplash, which the
 * done flag lets run once: it picks the next screen and finishes. The skip text shows the
 * remaining whole seconds on each tick.
 */
package com.zy.gamapp.ui.login.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.AppSplashScreen;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.NewLoginActivity;

import java.util.Map;

import push.OfflineMessageHelper;

/**
 * The launcher: shows the server's splash screen (appConfig 2, for the user's gender) while a
 * countdown runs, its own length when the server gives one; "skip" ends it at once. Then home
 * when a session is stored (with the chat of the offline push the app was opened from, which wins
 * over plain home), else the login page.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Public so start and callers can set it; read in onCreate with false as the default.
     */
    public static final String EXTRA_SKIP_AD = "skip_ad";
    /**
     * Default length of the splash, 3 seconds.
     */
    private static final long SPLASH_MILLIS = 3000;

    /**
     * The running countdown; startCountDown replaces it, so at most one is live.
     */
    private CountDownHelper countDown;
    private TextView tvSkip;
    /**
     * Set by finishSplash; it also stops a late splash-screen response from redrawing the page.
     */
    private boolean done;

    /** Starts the launch flow again, from another screen (for example after a phone bind). */
    public static void start(Context context, boolean skipAd) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_SKIP_AD, skipAd);
        // NEW_TASK with CLEAR_TASK empties the current task, so this splash becomes its only
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tvSkip = findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(v -> finishSplash());
        boolean skipAd = getIntent().getBooleanExtra(EXTRA_SKIP_AD, false);
        // Even when skipping, a one-second countdown runs, so the skip text shows "1" before
        // moving on.
        startCountDown(skipAd ? 1000 : SPLASH_MILLIS);
        if (!skipAd) {
            loadSplashScreen();
        }
    }

    private void startCountDown(long millis) {
        // The old timer is stopped first so its ticks cannot overwrite the label of the new one.
        if (countDown != null) {
            countDown.stop();
        }
        showRemaining(millis);
        countDown = new CountDownHelper(millis, new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(long remainingMillis) {
                showRemaining(remainingMillis);
            }

            @Override
            public void onFinish() {
                finishSplash();
            }
        });
        countDown.start();
    }

    private void loadSplashScreen() {
        String gender = UserInfo.getInstance().getGender();
        Map<String, Object> params = new ArrayMap<>();
        // "man" gives 1, "women" 2, and anything else, null included, 0; the constant-first equals
        // is what keeps a null gender from throwing.
        params.put("gender", "man".equals(gender) ? 1 : "women".equals(gender) ? 2 : 0);
        ApiClient.request(this, 2, "appConfig", params, AppSplashScreen.class, new ResponseCallback<AppSplashScreen>() {
            @Override
            public void onSuccess(AppSplashScreen screen) {
                // A null screen is ignored, and so is one arriving after the splash has ended; a
                // failure is silent and the countdown already running decides.
                if (screen != null && !done) {
                    showSplashScreen(screen);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void showSplashScreen(AppSplashScreen screen) {
        TextView description = findViewById(R.id.tv_splash_desc);
        description.setText(screen.getDescription());
        description.setVisibility(View.VISIBLE);
        // With an empty image URL the layout's own image stays.
        if (!TextUtils.isEmpty(screen.getImageUrl())) {
            Glide.with(this).load(screen.getImageUrl()).into((ImageView) findViewById(R.id.iv_splash));
        }
        findViewById(R.id.tv_app_name).setVisibility(screen.getIfShowLogo() ? View.VISIBLE : View.GONE);
        // The duration is in seconds and restarts the countdown from full: 5 becomes 5000 ms
        // whatever time is left; 0 or less keeps the current countdown.
        if (screen.getDisplayDuration() > 0) {
            startCountDown(screen.getDisplayDuration() * 1000L);
        }
    }

    private void showRemaining(long millis) {
        // Integer division truncates, so 2999 ms shows as 2.
        tvSkip.setText(getString(R.string.splash_skip, millis / 1000));
    }

    /** Home with a stored session, else login; once. */
    private void finishSplash() {
        // The timer is stopped before the done check, so a tap also halts further ticks.
        countDown.stop();
        if (done) return;
        done = true;
        OfflineMessageBean push = OfflineMessageHelper.parseOfflineMessage(getIntent());
        // A push opens its chat only with a stored session; without a session login follows even
        // when a push is present.
        if (!TextUtils.isEmpty(UserInfo.getInstance().getToken()) && push != null) {
            OfflineMessageHelper.handleOfflineMessage(push);
        } else if (!TextUtils.isEmpty(UserInfo.getInstance().getToken())) {
            startActivity(HomeActivity.createIntent(this));
        } else {
            NewLoginActivity.launch(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // countDown is always set in onCreate, so it is non-null here.
        countDown.stop();
        super.onDestroy();
    }
}
