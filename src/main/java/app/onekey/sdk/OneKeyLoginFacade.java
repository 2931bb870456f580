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

/**
 * Thin facade with no state of its own: every call goes through the LoginCore singleton, except a
 * few settings that are written straight into SdkState.
 */
public class OneKeyLoginFacade {
    /**
     * Must stay volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile OneKeyLoginFacade instance;

    public static OneKeyLoginFacade getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (OneKeyLoginFacade.class) {
                if (instance == null) {
                    instance = new OneKeyLoginFacade();
                }
            }
        }
        return instance;
    }

    public void setPrecheckEnabled(boolean z) {
        LoginCore.getInstance().setPrecheckEnabled(z);
    }

    @Deprecated
    public void addTaskListener(TaskListener taskListener) {
        LoginCore.getInstance().addTaskListener(taskListener);
    }

    public void setResultListener(TaskResultListener taskResultListener) {
        LoginCore.getInstance().setResultListener(taskResultListener);
    }

    public void registerListener(int i, LoginEventListener listener) {
        LoginCore.getInstance().registerListener(i, listener);
    }

    public void preFetchNumber(Context context, String str, PreLoginListener preLoginListener) {
        // Differs from preFetchNumberWithCache only by the leading mode argument: 1 here, 0 there.
        // Only the application context is handed on, never the caller's Activity.
        LoginCore.getInstance().preFetchNumber(1, context.getApplicationContext(), str, preLoginListener);
    }

    public void setOnePassListener(OnePassCallback onePassCallback) {
        LoginCore.getInstance().setOnePassListener(onePassCallback);
    }

    public void setAuthEnabled(boolean z) {
        LoginCore.getInstance().setAuthEnabled(z);
    }

    public void cancelAuthPage() {
        LoginCore.getInstance().cancelAuthPage();
    }

    public void setAuthListener(AuthListener authListener) {
        LoginCore.getInstance().setAuthListener(authListener);
    }

    public void setDefaultListener(LoginEventListener listener) {
        // Same as registerListener with key 0.
        LoginCore.getInstance().registerListener(0, listener);
    }

    public void setAuthPageEnabled(boolean z) {
        LoginCore.getInstance().setAuthPageEnabled(z);
    }

    public boolean isOnePassAvailable() {
        return LoginCore.getInstance().isOnePassAvailable();
    }

    public void setPreLoginEnabled(boolean z) {
        LoginCore.getInstance().setPreLoginEnabled(z);
    }

    @Deprecated
    public void setReportEnabled(boolean z) {
        // Bypasses LoginCore and only sets the SdkState flag, so it affects only code that reads
        // that flag.
        SdkState.reportEnabled = z;
    }

    public void clearState() {
        LoginCore.getInstance().clearState();
    }

    public void warmUp() {
        LoginCore.getInstance().warmUp();
    }

    public String getOperatorType(Context context) {
        Logger2.log(SdkState.loggerTag, "getOperatorType");
        return OperatorHelper.getInstance().getOperatorType(context);
    }

    public void init(Context context) {
        LoginCore.getInstance().init(context);
    }

    public void openAuthPage(boolean z, AuthCallback authCallback, LoginResultCallback loginResultCallback) {
        LoginCore.getInstance().openAuthPage(z, authCallback, loginResultCallback);
    }

    public void setCheckboxRequired(boolean z) {
        LoginCore.getInstance().setCheckboxRequired(z);
    }

    public void preFetchNumberWithCache(Context context, String str, PreLoginListener preLoginListener) {
        LoginCore.getInstance().preFetchNumber(0, context.getApplicationContext(), str, preLoginListener);
    }

    public void setFeatureEnabled(boolean z) {
        LoginCore.getInstance().setFeatureEnabled(z);
    }

    public CheckBox getCheckBox() {
        return LoginCore.getInstance().getCheckBox();
    }

    @Deprecated
    public void setAuthThemeConfig(UiConfig uiConfig) {
        // toString() throws on a null config before the core is reached.
        Logger2.log(SdkState.uiTaskName, "setAuthThemeConfig shanYanUIConfig", uiConfig.toString());
        // The single config goes in the third slot, with both orientation slots null.
        // setOrientationThemeConfig fills the reverse slots.
        LoginCore.getInstance().setThemeConfig(null, null, uiConfig);
    }

    public void setSafeModeEnabled(boolean z) {
        LoginCore.getInstance().setSafeModeEnabled(z);
    }

    public void setOptionEnabled(boolean z) {
        LoginCore.getInstance().setOptionEnabled(z);
    }

    public void setBehaviorEnabled(boolean z) {
        LoginCore.getInstance().setBehaviorEnabled(z);
    }

    public void setNetworkCallback(NetworkCallback networkCallback) {
        LoginCore.getInstance().setNetworkCallback(networkCallback);
    }

    public void configure(Context context, String str, String str2) {
        LoginCore.getInstance().configure(context, str, str2);
    }

    public void setNetworkReportEnabled(boolean z) {
        LoginCore.getInstance().setNetworkReportEnabled(z);
    }

    public void releaseResources() {
        LoginCore.getInstance().releaseResources();
    }

    public void setPreLoginTimeout(int i) {
        Logger2.log(SdkState.loggerTag, "setTimeOutForPreLogin", i);
        // Stored as is, with no range check, so zero or negative values are kept. The default is
        // 4.
        SdkState.preLoginTimeoutSeconds = i;
    }

    public void setFullReportEnabled(boolean z) {
        Logger2.log(SdkState.loggerTag, "setFullReport", z);
        SdkState.fullReportEnabled = z;
    }

    /**
     * Switches logging in SdkState and the three bundled login libraries together, so their logs
     * stay in step.
     */
    public void setDebug(boolean z) {
        SdkState.debug = z;
        SDKManager.setDebug(z);
        UniAccountHelper.getInstance().setLogEnable(z);
        c_2.setDebugMode(z);
    }

    public void setOrientationThemeConfig(UiConfig portraitConfig, UiConfig landscapeConfig) {
        // A null portrait config throws here. A null landscape config passes through to the core.
        Logger2.log(SdkState.uiTaskName, "setAuthThemeConfig shanPortraitYanUIConfig", portraitConfig.toString());
        LoginCore.getInstance().setThemeConfig(portraitConfig, landscapeConfig, null);
    }

    public String getOperatorInfo(Context context) {
        Logger2.log(SdkState.loggerTag, "getOperatorInfo");
        return LoginCore.getInstance().getOperatorInfo(context);
    }
}
