/*
 * Holds a second, separate set of integer result codes for the network package, with one name per
 * value. The values 9, 16, 20 and 100 also appear in NetworkConstants, while the four-digit and
 * six-digit values occur only here.
 */
package com.zy.gamapp.network;

public class NetworkResultCodes {
    public static final int CODE_9 = 9;
    public static final int CODE_16 = 16;
    public static final int CODE_20 = 20;
    public static final int CODE_100 = 100;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1011 = 1011;
    public static final int CODE_1012 = 1012;
    public static final int CODE_1013 = 1013;
    public static final int CODE_1014 = 1014;
    public static final int CODE_1015 = 1015;
    public static final int CODE_2801 = 2801;
    
    /**
     * Values 120210 through 120218 form an unbroken run, while 1007 and 1009 are skipped in the
     * 1006 to 1015 group above.
     */
    public static final int CODE_120006 = 120006;
    public static final int CODE_120009 = 120009;
    public static final int CODE_120210 = 120210;
    public static final int CODE_120211 = 120211;
    public static final int CODE_120212 = 120212;
    public static final int CODE_120213 = 120213;
    public static final int CODE_120214 = 120214;
    public static final int CODE_120215 = 120215;
    public static final int CODE_120216 = 120216;
    public static final int CODE_120217 = 120217;
    public static final int CODE_120218 = 120218;
}
