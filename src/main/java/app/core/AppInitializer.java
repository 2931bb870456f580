package app.core;

import android.content.Context;
import android.widget.CheckBox;

import com.zy.gamapp.App;

import app.onekey.sdk.OneKeyLoginFacade;
import callback.AuthCallback;
import callback.LoginEventListener;
import callback.LoginResultCallback;
import callback.PreLoginListener;
import common.UiConfig;
import core.LoginCore;

/**
 * The app's side of the carrier one-key login: sets the SDK up, pre-fetches the number, opens the
 * SDK's authorisation page and steers it (agreement box, loading view, closing). Results come back
 * through the callbacks as (code, JSON text): 1022 init/pre-fetch done, 1000 page opened or token
 * got, 1011 the user chose another way to log in.
 */
public class AppInitializer {
    public static final String APP_ID = "YOUR_ONE_KEY_APP_ID";
    private static final AppInitializer INSTANCE = new AppInitializer();

    public boolean fullScreen;
    public boolean authPageOpened;

    protected AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context, LoginEventListener listener) {
        OneKeyLoginFacade.getInstance().setDefaultListener(listener);
        OneKeyLoginFacade.getInstance().configure(context, APP_ID, "");
    }

    public void getPhoneInfo(PreLoginListener listener) {
        OneKeyLoginFacade.getInstance().preFetchNumber(App.getContext(), APP_ID, listener);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public UiConfig getAuthThemeConfig(Context context) {
        return new UiConfig.Builder().setFullScreen(fullScreen).build();
    }

    public void setAuthThemeConfig(UiConfig config) {
        OneKeyLoginFacade.getInstance().setAuthThemeConfig(config);
    }

    public void openLoginAuth(AuthCallback openCallback, LoginResultCallback loginCallback) {
        OneKeyLoginFacade.getInstance().openAuthPage(fullScreen, openCallback, loginCallback);
    }

    public void markAuthPageOpened() {
        authPageOpened = true;
    }

    /** Applies the current look to the open authorisation page. */
    public void updateAuthPage(Context context) {
        if (authPageOpened) {
            setAuthThemeConfig(getAuthThemeConfig(context));
        }
    }

    /** Ticks (or unticks) the agreement box of the open authorisation page. */
    public void setCheckBoxValue(boolean checked) {
        CheckBox checkBox = OneKeyLoginFacade.getInstance().getCheckBox();
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    public void setLoadingVisibility(boolean visible) {
        LoginCore.getInstance().setLoadingVisible(visible);
    }

    public void finishAuthActivity() {
        authPageOpened = false;
        OneKeyLoginFacade.getInstance().cancelAuthPage();
    }
}
