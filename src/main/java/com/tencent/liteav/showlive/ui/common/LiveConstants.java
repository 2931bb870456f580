package com.tencent.liteav.showlive.ui.common;

/**
 * What the live module tells the rest of the app about live rooms in this process: whether the
 * user is in a live room (watching, or its floating window), hosting one, whether a room is shown
 * and whether the party room floats.
 */
public class LiveConstants {
    public static boolean isInLive = false;
    public static boolean isLiving = false;
    public static boolean isShowing = false;
    public static boolean isPartyFloating = false;
}
