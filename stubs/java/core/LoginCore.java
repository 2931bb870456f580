// Stand-in for the carrier one-key login SDK's core (not served; a sign-in service): it keeps the
// settings it is given, and every init, number pre-fetch and authorisation page request is
// answered "not available" (code NOT_AVAILABLE, not the SDK's success codes 1022/1000), so the
// app falls back to its own phone-number login.
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.CheckBox;

import org.json.JSONException;
import org.json.JSONObject;

import app.onekey.sdk.SdkState;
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

public class LoginCore {
    public static final int NOT_AVAILABLE = 1023;
    private static final LoginCore INSTANCE = new LoginCore();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final SparseArray<LoginEventListener> listeners = new SparseArray<>();
    private TaskResultListener resultListener;
    private OnePassCallback onePassCallback;
    private AuthListener authListener;
    private NetworkCallback networkCallback;
    private UiConfig portraitConfig, landscapeConfig, themeConfig;
    private String appId;
    private boolean precheckEnabled, authEnabled = true, authPageEnabled = true, preLoginEnabled = true,
            checkboxRequired, featureEnabled, safeModeEnabled, optionEnabled, behaviorEnabled, networkReportEnabled;
    private boolean loadingVisible;

    public static LoginCore getInstance() {
        return INSTANCE;
    }

    /** The "not available" answer, in the SDK's JSON shape. */
    static String notAvailable() {
        try {
            return new JSONObject().put(SdkState.innerCodeKey, NOT_AVAILABLE)
                    .put(SdkState.innerDescKey, "one-key login not available").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void init(Context context) {
        LoginEventListener listener = listeners.get(0);
        if (listener != null) {
            MAIN.post(() -> listener.onResult(NOT_AVAILABLE, notAvailable()));
        }
    }

    public void configure(Context context, String appId, String appKey) {
        this.appId = appId;
        init(context);
    }

    public void preFetchNumber(int mode, Context context, String appId, PreLoginListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(NOT_AVAILABLE, notAvailable()));
        }
    }

    public void openAuthPage(boolean fullScreen, AuthCallback authCallback, LoginResultCallback loginCallback) {
        if (authCallback != null) {
            MAIN.post(() -> authCallback.onResult(NOT_AVAILABLE, notAvailable()));
        }
    }

    public boolean isOnePassAvailable() {
        return false;
    }

    /** No authorisation page is ever shown, so there is no agreement box on it. */
    public CheckBox getCheckBox() {
        return null;
    }

    public void setLoadingVisible(boolean visible) {
        loadingVisible = visible;
    }

    public void cancelAuthPage() {
        loadingVisible = false;
    }

    public void clearState() {
        loadingVisible = false;
        SdkState.isAuthRunning.set(false);
        SdkState.isPreFetchRunning.set(false);
    }

    public void releaseResources() {
        clearState();
        listeners.clear();
    }

    public void warmUp() {
    }

    public String getOperatorInfo(Context context) {
        return "{\"operatorType\":\"" + OperatorHelper.getInstance().getOperatorType(context) + "\"}";
    }

    public void registerListener(int key, LoginEventListener listener) {
        listeners.put(key, listener);
    }

    public void addTaskListener(TaskListener listener) {
        SdkState.cachedTaskListener = listener;
    }

    public void setResultListener(TaskResultListener listener) {
        resultListener = listener;
    }

    public void setOnePassListener(OnePassCallback callback) {
        onePassCallback = callback;
    }

    public void setAuthListener(AuthListener listener) {
        authListener = listener;
    }

    public void setNetworkCallback(NetworkCallback callback) {
        networkCallback = callback;
    }

    public void setThemeConfig(UiConfig portrait, UiConfig landscape, UiConfig config) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
        themeConfig = config;
    }

    public void setPrecheckEnabled(boolean b) { precheckEnabled = b; }
    public void setAuthEnabled(boolean b) { authEnabled = b; }
    public void setAuthPageEnabled(boolean b) { authPageEnabled = b; }
    public void setPreLoginEnabled(boolean b) { preLoginEnabled = b; }
    public void setCheckboxRequired(boolean b) { checkboxRequired = b; }
    public void setFeatureEnabled(boolean b) { featureEnabled = b; }
    public void setSafeModeEnabled(boolean b) { safeModeEnabled = b; }
    public void setOptionEnabled(boolean b) { optionEnabled = b; }
    public void setBehaviorEnabled(boolean b) { behaviorEnabled = b; }
    public void setNetworkReportEnabled(boolean b) { networkReportEnabled = b; }
}
