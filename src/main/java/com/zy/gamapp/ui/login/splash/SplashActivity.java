package com.zy.gamapp.ui.login.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.R;

/** The launcher: shows the splash screen while a countdown runs; "skip" ends it at once. */
public class SplashActivity extends AppCompatActivity {
    public static final String EXTRA_SKIP_AD = "skip_ad";
    private static final long SPLASH_MILLIS = 3000;

    private CountDownHelper countDown;
    private TextView tvSkip;

    /** Starts the launch flow again, from another screen (for example after a phone bind). */
    public static void start(Context context, boolean skipAd) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_SKIP_AD, skipAd);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tvSkip = findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(v -> finishSplash());
        long millis = getIntent().getBooleanExtra(EXTRA_SKIP_AD, false) ? 1000 : SPLASH_MILLIS;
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

    private void showRemaining(long millis) {
        tvSkip.setText(getString(R.string.splash_skip, millis / 1000));
    }

    private void finishSplash() {
        countDown.stop();
    }

    @Override
    protected void onDestroy() {
        countDown.stop();
        super.onDestroy();
    }
}
