/*
 * Fixed metadata about a mobile transport library: its artifact name, API package, SDK version
 * string and build flags.
 */
package app.pay.alipay;

public final class TransportConstants {
    public static final String ARTIFACT_NAME = "android-phone-mobilesdk-transport";
    public static final String BUILD_TYPE = "release";
    /**
     * A compile-time false, so any code guarded by this flag is never executed.
     */
    public static final boolean DEBUG = false;
    public static final String EMPTY = "";
    public static final String LIBRARY_PACKAGE = "com.alipay.mobile.common.transport.api";
    public static final String SDK_VERSION = "1.8.5.220927113610";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
