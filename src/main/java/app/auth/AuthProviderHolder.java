/*
 * Lazily creates one shared holder for the auth provider, and gives ServiceHolder a lookup under
 * ServiceKeys.AUTH_PROVIDER plus a DefaultAuthProvider for createDefault.
 */
package app.auth;

import service.ServiceHolder;
import service.ServiceKeys;
import service.ServiceUtils;

/**
 * An holder for the auth provider of client
 *
 */
public class AuthProviderHolder extends ServiceHolder<AuthProvider> {
    public static final AuthProviderHolder getInstance() {
        if (instance != null)
            return instance;

        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two racing threads from each creating a holder.
        synchronized (AuthProviderHolder.class) {
            if (instance == null)
                instance = new AuthProviderHolder();
        }

        return instance;
    }

    @Override
    public AuthProvider createDefault() {
        return new DefaultAuthProvider();
    }

    @Override
    public AuthProvider findService() {
        return ServiceUtils.lookup(ServiceKeys.AUTH_PROVIDER, AuthProvider.class);
    }

    public static volatile AuthProviderHolder instance;
}
