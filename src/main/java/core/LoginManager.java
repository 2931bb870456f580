/*
 * Gives the phone-bind screen its one-key login calls: most methods forward to an inherited step,
 * while requestPreLogin calls the SDK facade itself. The token from a 1022 answer is stored before
 * the listener runs, so the listener can already read it. One eagerly made instance holds the
 * flags and tokens for the whole process.
 */
package core;

import android.content.Context;

import com.blankj.utilcode.util.JsonUtils;

import app.core.AppInitializer;
import app.onekey.sdk.OneKeyLoginFacade;
import callback.AuthCallback;
import callback.LoginResultCallback;
import callback.PreLoginListener;

/**
 * The one-key login as the phone-bind screen drives it: AppInitializer's steps under the names
 * that screen uses, plus the token of the last successful pre-fetch.
 */
public class LoginManager extends AppInitializer {
    private static final LoginManager INSTANCE = new LoginManager();
    public boolean autoLogin;
    public String preLoginToken;
    private String storedToken;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Pre-fetches the number; a successful pre-fetch (1022) leaves its token for readStoredToken. */
    public void requestPreLogin(Context context, PreLoginListener listener) {
        OneKeyLoginFacade.getInstance().preFetchNumber(context, APP_ID, (code, result) -> {
            if (code == 1022) {
                storedToken = JsonUtils.getString(result, "token");
            }
            listener.onResult(code, result);
        });
    }

    public void retryLogin(PreLoginListener listener) {
        getPhoneInfo(listener);
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setPreLoginToken(String token) {
        preLoginToken = token;
    }

    /**
     * The context is not used; null until a pre-fetch answered 1022, and a later answer with
     * another code keeps the earlier token.
     */
    public String readStoredToken(Context context) {
        return storedToken;
    }

    public void startAuth(AuthCallback openCallback, LoginResultCallback loginCallback) {
        openLoginAuth(openCallback, loginCallback);
    }

    public void markVerified() {
        markAuthPageOpened();
    }

    public void onAuthorized(Context context) {
        updateAuthPage(context);
    }

    /**
     * Resets the opened-page flag and the facade only; autoLogin and both tokens are kept.
     */
    public void clearState() {
        authPageOpened = false;
        OneKeyLoginFacade.getInstance().clearState();
    }

    public void setLoading(boolean visible) {
        setLoadingVisibility(visible);
    }
}
