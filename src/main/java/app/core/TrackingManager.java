/*
 * Wraps the Reyun tracking SDK behind a lazily created singleton. Payment and registration calls
 * first initialize the SDK with the app key and channel, then post the actual report to the main
 * thread five seconds later. Login reporting uses the same delay but skips initialization. A
 * static enabled flag, shared by all callers, gates only the delayed payment report.
 */
package app.core;

import android.app.Application;

import com.blankj.utilcode.util.ThreadUtils;
import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;
import com.zy.gamapp.App;

import channel.ChannelUtil;

public class TrackingManager {
    public static volatile TrackingManager instance;

    /**
     * Static, although set through the instance method setEnabled, so the switch applies to the
     * whole process.
     */
    public static boolean enabled = true;

    // 获取单例实例
    public static TrackingManager getInstance() {
        if (instance == null) {
            synchronized (TrackingManager.class) {
                if (instance == null) {
                    instance = new TrackingManager();
                }
            }
        }
        return instance;
    }

    public void trackPayment(String orderID, String productName, String productID, float price) {
        init(App.getApp());
        // 设置 5 秒延时（5000 毫秒）
        int delayMillis = 5000;
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
              // Checked when the task runs, not when it is posted, so disabling within the five
              // seconds drops a pending payment report.
              if(isEnabled()){
                  Tracking.setPayment(orderID, productName, productID, price);
              }
            }
        }, delayMillis);
    }

    public void trackRegister(String userId) {
        init(App.getApp());
        // 设置 5 秒延时（5000 毫秒）
        int delayMillis = 5000;
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // No isEnabled check here, unlike trackPayment.
                Tracking.setRegisterWithAccountID(userId);
            }
        }, delayMillis);
    }

    /**
     * Runs again on every trackPayment and trackRegister call; oaid is passed as null.
     */
    public void init(Application app) {
        Tracking.setDebugMode(false);
        InitParameters parameters = new InitParameters();
        parameters.appKey = "YOUR_REYUN_APP_KEY";
        parameters.channelId = ChannelUtil.getChannel(App.getAppContext());
        parameters.oaid = null;
        Tracking.initWithKeyAndChannelId(app, parameters);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public void preInit(Application app) {
        Tracking.preInit(app, "YOUR_REYUN_APP_KEY"); // APP_KEY 请替换为自己的appKey
    }

    public void trackAppDuration(long startTime) {
        Tracking.setAppDuration(startTime);
    }

    public void trackPageDuration(String className, long startTime) {
        Tracking.setPageDuration(className, startTime);
    }

    public void shutdown() {
        Tracking.exitSdk();
    }

    public void setEnabled(boolean enabled) {
        TrackingManager.enabled = enabled;
    }

    public void trackEvent(String event) {
        Tracking.setEvent(event);
    }

    public void trackLoginSuccess(String userId) {
        // 设置 5 秒延时（5000 毫秒）
        int delayMillis = 5000;
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Tracking.setLoginSuccessBusiness(userId);
            }
        }, delayMillis);
    }
}
