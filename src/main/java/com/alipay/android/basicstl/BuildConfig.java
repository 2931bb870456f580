package com.alipay.android.basicstl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alipay.android.basicstl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "android-phone-wallet-basicstl";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BUILD_VERSION = "1.0.0.201221171651";
  public static final String BUILD_NAME = "";
}
