package com.zy.gamapp.utils;

import android.os.Build;

/** Which maker's system this is (by manufacturer or brand, case ignored), for the vendor push channels. */
public class RomBrandUtils {

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isHuawei() {
        return is("huawei");
    }

    public static boolean isHonor() {
        return is("honor");
    }

    private static boolean is(String... brands) {
        for (String brand : brands) {
            if (brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND)) return true;
        }
        return false;
    }
}
