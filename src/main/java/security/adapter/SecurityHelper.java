/*
 * Static facade over the security adapter. Each method fetches the adapter from
 * SecurityAdapterProvider on every call and forwards its arguments unchanged, so results and null
 * handling depend on whichever adapter the provider returns. Only getAuthCode guards against
 * failure; the other methods let exceptions from the adapter propagate to the caller.
 */
package security.adapter;

import framework.Services;

import java.util.logging.Level;

public class SecurityHelper {

    public static final SecurityAdapter getAdapter() {
        return SecurityAdapterProvider.getInstance().get();
    }

    public static final String getAuthCode(SessionStatus status) {
        // Any Throwable, including one raised while obtaining the adapter, is logged as a warning
        // and turned into an empty string.
        try {
            return getAdapter().getAuthCode(status);
        } catch (Throwable e) {
            Services.log(Level.WARNING, "[getAuthCodeForSecurityGuard#saveSerializable] Exception: " + e.toString());
            return "";
        }
    }

    public static SecurityResult getSignatureExt(SessionStatus status) {
        return getAdapter().signatureExt(status);
    }

    public static final String encrypt2(String text) {
        return getAdapter().encrypt(text);
    }

    public static final byte[] encryptBytes(byte[] data) {
        return getAdapter().encrypt(data);
    }

    public static final SecurityResult getSignature(SessionStatus status) {
        return getAdapter().signature(status);
    }

    public static final String decrypt3(String text) {
        return getAdapter().decrypt(text);
    }

    public static final String getName() {
        return getAdapter().getName();
    }

    public static final byte[] decryptWithKey(byte[] data, String key) {
        return getAdapter().decryptWithKey(data, key);
    }

    public static final byte[] encryptWithKey(byte[] data, String key) {
        return getAdapter().encryptWithKey(data, key);
    }

    public static final byte[] decrypt2(byte[] data) {
        return getAdapter().decrypt(data);
    }
}
