/*
 * Compile-time build constants: version, build type, package name, service hosts, base URLs and an
 * embedded key string. Several values are repeated as separate literals in SdkState (versionName,
 * the key, baseUrl, sysdkBaseUrl), so a change here must be matched there.
 */
package app.onekey.sdk;

public final class SdkConfig {
    public static final String altHost = "alt.auth-service.example";
    public static final int versionCode = 235;
    public static final String packageName = "com.example.onekeylogin";
    @Deprecated
    public static final String legacyPackageName = "com.example.onekeylogin";
    public static final boolean isDebug = false;
    public static final String mainHost = "api.auth-service.example";
    public static final String fsHost = "files.auth-service.example";
    public static final String backupHost = "backup.auth-service.example";
    public static final String buildType = "release";
    /**
     * The same literal as SdkState.rsaPublicKey; the two are not linked.
     */
    public static final String publicKey = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
    public static final String versionName = "2.3.5.3";
    public static final String httpsScheme = "https://";
    public static final String emptyPlaceholder = "";
    public static final String emptyPlaceholderAlt = "";
    /**
     * Spelled out as httpsScheme + mainHost + "/"; because it is a literal, editing mainHost does
     * not change it.
     */
    public static final String baseUrl = "https://api.auth-service.example/";
    public static final String sysdkBaseUrl = "https://client.auth-service.example/";
}
