/*
 * Fallback SecurityAdapter that changes nothing. Every encrypt and decrypt method returns its
 * input as given, ignores any key, and turns null into an empty array or string. The two signature
 * methods log at INFO and return the shared SecurityResult.defaultResult(), and getName and
 * getAuthCode return empty strings. SecurityAdapterProvider hands this class out as its default.
 */
package security.adapter;

import framework.Services;

import java.util.logging.Level;

public class DefaultSecurityAdapter implements SecurityAdapter {
    @Override
    public SecurityResult signatureExt(SessionStatus status) {
        Services.log(Level.INFO, "[SecurityManagerAdapter#signatureExt] No signatureExt logic implemented.");
        // Both signature methods return the same shared object, so changes a caller makes to it
        // are seen by every later caller.
        return SecurityResult.defaultResult();
    }

    @Override
    public SecurityResult signature(SessionStatus status) {
        Services.log(Level.INFO, "[SecurityManagerAdapter#signature] No signature logic implemented.");
        return SecurityResult.defaultResult();
    }

    @Override
    public byte[] encryptWithKey(byte[] data, String key) {
        return data == null ? new byte[0] : data;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String decrypt(String text) {
        return text == null ? "" : text;
    }

    @Override
    public byte[] decrypt(byte[] data) {
        return data == null ? new byte[0] : data;
    }

    @Override
    public String encrypt(String text) {
        return text == null ? "" : text;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        return data == null ? new byte[0] : data;
    }

    @Override
    public byte[] decryptWithKey(byte[] data, String key) {
        return data == null ? new byte[0] : data;
    }

    @Override
    public String getAuthCode(SessionStatus status) {
        return "";
    }
}
