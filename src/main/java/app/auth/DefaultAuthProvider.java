package app.auth;

import android.os.Bundle;

/**
 * By default, assume there is nothing need to auth
 *
 */
public class DefaultAuthProvider implements AuthProvider {
    @Override
    public boolean login() {
        // Treats every user as logged in.
        return true;
    }

    /** get auth token of current logged in user */
    @Override
    public String getAuthToken() {
        // Empty token, not null.
        return "";
    }

    @Override
    public boolean checkAuth(Bundle authParam) {
        // Every service is allowed.
        return true;
    }
}
