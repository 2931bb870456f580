package com.zy.gamapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.blankj.utilcode.util.Utils;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.HttpManager;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.server.ApiServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import mvp.LoginSession;

/** Steps the screen tests share: wait for the app, find a shown text, log in on the stand-in. */
public final class AppSteps {
    private AppSteps() {
    }

    /** Starts the API server stand-in on the seed, on a free port, and points the app at it. */
    public static ApiServer serve() throws Exception {
        return serve("stubs/server/seed.json");
    }

    /** As serve(), on the seed of that file. */
    public static ApiServer serve(String seed) throws Exception {
        ApiServer server = ApiServer.start(0, seed);
        System.setProperty(HttpManager.BASE_URL_PROPERTY, server.url());
        Utils.init(RuntimeEnvironment.getApplication()); // utilcode keeps the previous test's app
        // Screens of the tests before are closed (stop), but what they set in the process stays: it is not this test's.
        // The double-tap guard keeps its last tap, which lies ahead of this test's clock (it starts over).
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        LiveConstants.isInLive = false;
        LiveConstants.isLiving = false;
        CallConfig.isCalling = false;
        Router.setTalkLiveRoomId(null);
        return server;
    }

    /** Closes the screens the test left open, then stops the server: no screen of one test hears the next one's events or answers. */
    public static void stop(ApiServer server) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity screen : new ArrayList<>(monitor.getActivitiesInStage(stage))) {
                screen.finish(); // as the user leaves it
                shadowOf(Looper.getMainLooper()).runPaused(() -> { // as Robolectric's ActivityController steps it
                    if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(screen);
                    if (stage != Stage.STOPPED && stage != Stage.CREATED) ReflectionHelpers.callInstanceMethod(Activity.class, screen,
                            "performStop", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "stop()"));
                    instrumentation.callActivityOnDestroy(screen);
                });
            }
        }
        server.stop();
        System.clearProperty(HttpManager.BASE_URL_PROPERTY);
    }

    /** Logs in by SMS code through the API and stores the session, as the login screens do. */
    public static void session(ApiServer server, String phone) {
        Object[] answer = new Object[1];
        Map<String, Object> params = new ArrayMap<>();
        params.put("phone", phone);
        ApiClient.request(null, 66, "userLogin", params, Object.class, null);
        until(() -> server.smsCode(phone) != null);
        params.put("verifyCode", server.smsCode(phone));
        ApiClient.request(null, 67, "userLogin", params, LoginResponse.class, new ResponseCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        until(() -> answer[0] != null);
        LoginSession.save((LoginResponse) answer[0], 1, phone);
    }

    /** The next screen the activity started, once it has started one. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a toast of this test said [text], though a later one may cover it. */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text) || ShadowToast.showedCustomToast(text, android.R.id.message);
    }

    /** The text of the last toast the app showed (blankj's toasts carry it in their view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server answers come from another thread). */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
