/*
 * Declares the operations SecurityHelper forwards to: string and byte encryption and decryption,
 * keyed byte variants, signature results built from a SessionStatus, a name and an auth code.
 */
package security.adapter;

public interface SecurityAdapter {

    byte[] encryptWithKey(byte[] data, String key);

    SecurityResult signatureExt(SessionStatus status);

    String getName();

    String decrypt(String text);

    byte[] decrypt(byte[] data);

    String encrypt(String text);

    byte[] encrypt(byte[] data);

    SecurityResult signature(SessionStatus status);

    byte[] decryptWithKey(byte[] data, String key);

    String getAuthCode(SessionStatus status);
}
