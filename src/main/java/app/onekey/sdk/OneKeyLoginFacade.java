/*
 * A process-wide singleton entry point that forwards almost every call unchanged to the LoginCore
 * singleton, so callers need only this type. A few setters skip the core and write straight into
 * static SdkState fields: reportEnabled, preLoginTimeoutSeconds, fullReportEnabled and debug.
 * Whatever those fields hold at the moment the core reads them is what takes effect. setDebug also
 * switches logging in three bundled libraries at once. The two theme setters and the two operator
 * getters log their call first, and the theme setters log the config's text form.
 */
package app.onekey.sdk;

import android.content.Context;
import android.widget.CheckBox;

import com.cmic.gen.sdk.auth.c_2;
import com.sdk.base.module.manager.SDKManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import callback.AuthCallback;
import callback.AuthListener;
import callback.LoginEventListener;
import callback.LoginResultCallback;
import callback.NetworkCallback;
import callback.OnePassCallback;
import callback.PreLoginListener;
import callback.TaskListener;
import callback.TaskResultListener;

import common.OperatorHelper;
import common.UiConfig;

import core.LoginCore;

import sdk.util.Logger2;

public class OneKeyLoginFacade {
    /**
     * Marked volatile so that the double-checked locking in getInstance never hands another thread
     * a reference to a partly built object.
     */
    public static volatile OneKeyLoginFacade instance;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each building one.
     */
    public static OneKeyLoginFacade getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginFacade.class) {
                if (instance == null) {
                    instance = new OneKeyLoginFacade();
                }
            }
        }
        return instance;
    }

    public void setPrecheckEnabled(boolean enabled) {
        LoginCore.getInstance().setPrecheckEnabled(enabled);
    }

    @Deprecated
    public void addTaskListener(TaskListener taskListener) {
        LoginCore.getInstance().addTaskListener(taskListener);
    }

    public void setResultListener(TaskResultListener taskResultListener) {
        LoginCore.getInstance().setResultListener(taskResultListener);
    }

    /**
     * The slot number is passed through unchanged; setDefaultListener is the same call fixed to
     * slot 0, so registerListener(0, l) has the same effect.
     */
    public void registerListener(int i, LoginEventListener listener) {
        LoginCore.getInstance().registerListener(i, listener);
    }

    /**
     * Differs from preFetchNumberWithCache only in the first argument, 1 here and 0 there. Both
     * pass the application context rather than the caller's, so an Activity given here is not the
     * object handed on; context must not be null.
     */
    public void preFetchNumber(Context context, String appId, PreLoginListener preLoginListener) {
        LoginCore.getInstance().preFetchNumber(1, context.getApplicationContext(), appId, preLoginListener);
    }

    public void setOnePassListener(OnePassCallback onePassCallback) {
        LoginCore.getInstance().setOnePassListener(onePassCallback);
    }

    public void setAuthEnabled(boolean enabled) {
        LoginCore.getInstance().setAuthEnabled(enabled);
    }

    public void cancelAuthPage() {
        LoginCore.getInstance().cancelAuthPage();
    }

    public void setAuthListener(AuthListener authListener) {
        LoginCore.getInstance().setAuthListener(authListener);
    }

    public void setDefaultListener(LoginEventListener listener) {
        LoginCore.getInstance().registerListener(0, listener);
    }

    public void setAuthPageEnabled(boolean enabled) {
        LoginCore.getInstance().setAuthPageEnabled(enabled);
    }

    public boolean isOnePassAvailable() {
        return LoginCore.getInstance().isOnePassAvailable();
    }

    public void setPreLoginEnabled(boolean enabled) {
        LoginCore.getInstance().setPreLoginEnabled(enabled);
    }

    @Deprecated
    public void setReportEnabled(boolean enabled) {
        // Writes the static flag directly, without going through LoginCore, so it only matters
        // when other code reads SdkState.reportEnabled.
        SdkState.reportEnabled = enabled;
    }

    public void clearState() {
        LoginCore.getInstance().clearState();
    }

    public void warmUp() {
        LoginCore.getInstance().warmUp();
    }

    public String getOperatorType(Context context) {
        // Logs under the shared process tag, then asks OperatorHelper rather than LoginCore,
        // unlike getOperatorInfo below.
        Logger2.log(SdkState.loggerTag, "getOperatorType");
        return OperatorHelper.getInstance().getOperatorType(context);
    }

    public void init(Context context) {
        LoginCore.getInstance().init(context);
    }

    public void openAuthPage(boolean fullScreen, AuthCallback authCallback, LoginResultCallback loginResultCallback) {
        LoginCore.getInstance().openAuthPage(fullScreen, authCallback, loginResultCallback);
    }

    public void setCheckboxRequired(boolean required) {
        LoginCore.getInstance().setCheckboxRequired(required);
    }

    public void preFetchNumberWithCache(Context context, String appId, PreLoginListener preLoginListener) {
        LoginCore.getInstance().preFetchNumber(0, context.getApplicationContext(), appId, preLoginListener);
    }

    public void setFeatureEnabled(boolean enabled) {
        LoginCore.getInstance().setFeatureEnabled(enabled);
    }

    public CheckBox getCheckBox() {
        return LoginCore.getInstance().getCheckBox();
    }

    @Deprecated
    public void setAuthThemeConfig(UiConfig uiConfig) {
        // toString is called for the log line, so a null uiConfig throws NullPointerException
        // before the core is reached; the config goes in the third slot, with both orientation
        // slots null.
        Logger2.log(SdkState.uiTaskName, "setAuthThemeConfig shanYanUIConfig", uiConfig.toString());
        LoginCore.getInstance().setThemeConfig(null, null, uiConfig);
    }

    public void setSafeModeEnabled(boolean enabled) {
        LoginCore.getInstance().setSafeModeEnabled(enabled);
    }

    public void setOptionEnabled(boolean enabled) {
        LoginCore.getInstance().setOptionEnabled(enabled);
    }

    public void setBehaviorEnabled(boolean enabled) {
        LoginCore.getInstance().setBehaviorEnabled(enabled);
    }

    public void setNetworkCallback(NetworkCallback networkCallback) {
        LoginCore.getInstance().setNetworkCallback(networkCallback);
    }

    public void configure(Context context, String appId, String appKey) {
        LoginCore.getInstance().configure(context, appId, appKey);
    }

    public void setNetworkReportEnabled(boolean enabled) {
        LoginCore.getInstance().setNetworkReportEnabled(enabled);
    }

    public void releaseResources() {
        LoginCore.getInstance().releaseResources();
    }

    public void setPreLoginTimeout(int i) {
        Logger2.log(SdkState.loggerTag, "setTimeOutForPreLogin", i);
        // Stored without any range check; the default is 4 in SdkState, and a zero or negative
        // value is kept as given.
        SdkState.preLoginTimeoutSeconds = i;
    }

    public void setFullReportEnabled(boolean enabled) {
        Logger2.log(SdkState.loggerTag, "setFullReport", enabled);
        // Overrides SdkState.fullReportEnabled, which starts as true.
        SdkState.fullReportEnabled = enabled;
    }

    public void setDebug(boolean enabled) {
        // Sets four debug switches in turn: the static SdkState flag and the logging switch of
        // each of three bundled libraries; none of them depends on another, so the order does not
        // matter.
        SdkState.debug = enabled;
        SDKManager.setDebug(enabled);
        UniAccountHelper.getInstance().setLogEnable(enabled);
        c_2.setDebugMode(enabled);
    }

    public void setOrientationThemeConfig(UiConfig portraitConfig, UiConfig landscapeConfig) {
        // The mirror of setAuthThemeConfig: both orientation configs fill the first two slots and
        // the third is null; only portraitConfig is logged, so it must not be null, while
        // landscapeConfig is passed on unchecked.
        Logger2.log(SdkState.uiTaskName, "setAuthThemeConfig shanPortraitYanUIConfig", portraitConfig.toString());
        LoginCore.getInstance().setThemeConfig(portraitConfig, landscapeConfig, null);
    }

    public String getOperatorInfo(Context context) {
        Logger2.log(SdkState.loggerTag, "getOperatorInfo");
        // Delegates to the core; the result may differ from getOperatorType, which is answered by
        // OperatorHelper instead.
        return LoginCore.getInstance().getOperatorInfo(context);
    }
}
