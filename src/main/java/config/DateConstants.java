package config;

/**
 * Values shared across the login and pay flows: the kind of the last login (stored under
 * "sp_last_login") and the order of the payment in progress, set when an order is placed and read
 * when the pay result comes back.
 */
public final class DateConstants {
    public static final int LOGIN_TYPE_PHONE = 1;
    public static final int LOGIN_TYPE_WECHAT = 2;
    public static final int LOGIN_TYPE_ONE_KEY = 3;
    /** Login kind stored after a phone-number login. */
    public static final int lastLoginTime = LOGIN_TYPE_PHONE;
    /** Login kind stored after a one-key login. */
    public static final int lastLoginDate = LOGIN_TYPE_ONE_KEY;

    public static String RECHARGE_ORDER_ID = "";
    public static String RECHARGE_SUBJECT = "";
    public static String RECHARGE_AMOUNT = "";
    public static String outTradeNo = "";
    public static String payType = "";
    public static String payChannel = "";
    public static float payAmount;

    private DateConstants() {
    }
}
