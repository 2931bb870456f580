/*
 * Fixed build, naming and version identifiers for the Alipay SDK, all compile-time constants;
 * SDK_VERSION_FULL simply repeats SDK_VERSION_NAME, and PACKAGE_NAME_LEGACY holds the same string
 * as PACKAGE_NAME.
 */
package app.alipay;

/**
 * SDK常量
 */
public final class SdkConstants {
    public static final String BUILD_TAG = "35f627f-clean";
    public static final String SDK_VERSION_NAME = "15.8.30";

    public static final String SDK_NAME = "alipaySdk";
    public static final String SDK_VERSION_TAG = "h.a.3.8.30";
    public static final boolean IS_DEBUG = false;

    public static final String PACKAGE_NAME = "com.alipay.sdk";
    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.alipay.sdk";

    public static final int SDK_VERSION_CODE = 1;

    public static final String BUILD_TYPE = "release";
    public static final String SDK_VERSION_FULL = SDK_VERSION_NAME;


}
