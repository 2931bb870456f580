/*
 * Supplies the SecurityAdapter through ServiceHolder. createRegistered looks one up from Services
 * under the SECURITY key, and createDefault builds a DefaultSecurityAdapter. The provider itself
 * is a lazily created singleton.
 */
package security.adapter;

import framework.ServiceHolder;
import framework.ServiceKeys;
import framework.Services;

public class SecurityAdapterProvider extends ServiceHolder<SecurityAdapter> {

    public static volatile SecurityAdapterProvider instance;

    @Override
    public SecurityAdapter createRegistered() {
        return Services.getService(ServiceKeys.SECURITY, SecurityAdapter.class);
    }

    @Override
    public SecurityAdapter createDefault() {
        return new DefaultSecurityAdapter();
    }

    public static final SecurityAdapterProvider getInstance() {
        // The volatile field is read once into a local, and the lock is taken only when it is
        // still null. The value is read again inside the lock, so two threads cannot each create a
        // provider.
        SecurityAdapterProvider provider = instance;
        if (provider != null) {
            return provider;
        } else {
            synchronized(SecurityAdapterProvider.class) {
                provider = instance;
                return provider != null ? provider : (instance = new SecurityAdapterProvider());
            }
        }
    }
}
