/*
 * Converts strings in both directions by combining CipherUtils and Base64Utils with the fixed KEY
 * and a caller-supplied pattern, returning null for empty input or on any exception.
 */
package com.zy.gamapp.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串加密封装
 */
public class StringEncryptor {

    public static final String KEY = "";
    public static final String IV = "";

    /**
     * 加密
     *
     * @param msg 原始字符串
     * @return 加密字符串
     */
    public static String encrypt(String msg, String pattern) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        // Only the first character is tested. If it does not match isEncoded, msg is returned
        // unchanged; otherwise it is Base64-decoded and passed through CipherUtils.decrypt.
        if (!isEncoded(msg.charAt(0) + "")) {
            return msg;
        }

        try {
            return CipherUtils.decrypt(Base64Utils.decode(msg), KEY, pattern);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解密
     *
     * @param msg 加密字符串
     * @return 原始字符串
     */
    public static String decrypt(String msg, String pattern) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }

        try {
            // The CipherUtils.encrypt output is Base64-encoded so the result is a printable
            // string.
            return Base64Utils.encode(CipherUtils.encrypt(msg, KEY, pattern));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Round-trips a value through decrypt and then encrypt, printing each result.
     */
    public static void main(String[] args) {
        String pwd = decrypt("", "");

        System.out.println("" + pwd);
        pwd = encrypt(pwd, "");
        System.out.println("" + pwd);
        pwd = encrypt("", "");
        System.out.println("" + pwd);
    }

    public static boolean isEncoded(String msg) {
        // check if password is encoded
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(msg);
        // matches() requires the whole input to fit the pattern, and encrypt passes a single
        // character.
        return m.matches();
    }
}
