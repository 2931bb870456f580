/*
 * Gives the login-bind screen one shared object whose methods each forward to a single call:
 * setEnabled goes to OneKeyLoginFacade's own singleton, and every other method calls one inherited
 * AppInitializer method with the same arguments and returns its result. The class adds no fields
 * beyond INSTANCE, so any order of calls the flow needs comes from the inherited methods.
 */
package sdk;

import android.content.Context;

import app.core.AppInitializer;
import callback.AuthCallback;
import callback.LoginResultCallback;
import callback.PreLoginListener;
import common.UiConfig;

/**
 * The one-key login as the login-bind screen drives it: AppInitializer's steps under the names
 * that screen uses.
 */
public class QuickLoginManager extends AppInitializer {
    /**
     * Created when the class loads, so every getInstance call returns this same object.
     */
    private static final QuickLoginManager INSTANCE = new QuickLoginManager();

    public static QuickLoginManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        // Goes to the facade's singleton, not to this object or its inherited methods.
        app.onekey.sdk.OneKeyLoginFacade.getInstance().setAuthEnabled(enabled);
    }

    public UiConfig createUiConfig(Context context) {
        return getAuthThemeConfig(context);
    }

    public void setUiConfig(UiConfig config) {
        setAuthThemeConfig(config);
    }

    public void requestPhoneInfo(PreLoginListener listener) {
        getPhoneInfo(listener);
    }

    /**
     * Both callbacks are passed to openLoginAuth in the same order.
     */
    public void openAuthPage(AuthCallback openCallback, LoginResultCallback loginCallback) {
        openLoginAuth(openCallback, loginCallback);
    }

    public void onAuthPageShown() {
        markAuthPageOpened();
    }

    public void attachAuthPage(Context context) {
        updateAuthPage(context);
    }

    public void finishAuthPage() {
        finishAuthActivity();
    }

    public void setLoading(boolean visible) {
        setLoadingVisibility(visible);
    }
}
