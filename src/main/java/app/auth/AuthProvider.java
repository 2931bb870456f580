package app.auth;

import android.os.Bundle;

/**
 * An auth provider to authenticate current app owner.
 *
 */
public interface AuthProvider {
    /**
     * test if current use is logged in
     * @return true if logged in
     */
    public boolean login() ;

    /** get auth token of current logged in user */
    public String getAuthToken() ;

    /**
     *
     * @param authParam from rpc service descriptor
     * @return true if current logged in user had proper auth on this service
     */
    public boolean checkAuth(Bundle authParam) ;
}
