package app.auth;

import android.os.Bundle;

import java.util.logging.Level;

import service.ServiceUtils;

/**
 * AuthManager authenticate current user by the auth provider.
 *
 */
public class AuthManager {
    /** get auth token of current logged in user */
    public static final String getToken() {
        // Unlike checkAuth, provider exceptions propagate here and in isLoggedIn.
        return AuthProviderHolder.getInstance().getService().getAuthToken();
    }

    /** true if current use is logged in */
    public static boolean isLoggedIn() {
        return AuthProviderHolder.getInstance().getService().login();
    }

    /**
     *
     * @param authParam from rpc service descriptor
     * @return true if current logged in user had proper auth on this service
     */
    public static boolean checkAuth(Bundle authParam) {
        // Any throwable from the holder or provider is logged and counted as not authorized, so
        // the call never throws.
        try {
            return AuthProviderHolder.getInstance().getService().checkAuth(authParam);
        }
        catch (final Throwable exp) {
            ServiceUtils.log(Level.WARNING, "[rpcAuth] Exception: " + exp.toString());
        }

        return false;
    }
}
