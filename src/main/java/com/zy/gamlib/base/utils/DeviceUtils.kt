package com.zy.gamlib.base.utils

import android.os.Build

/**
 * Brand checks for the navigation-bar height: on these makers' systems the bar height is read from
 * BarUtils rather than ImmersionBar. The brand lists are by manufacturer name, case ignored.
 */
object DeviceUtils {
    private fun brandIn(vararg brands: String): Boolean =
        brands.any { Build.MANUFACTURER.equals(it, ignoreCase = true) || Build.BRAND.equals(it, ignoreCase = true) }

    @JvmStatic
    fun isPrimaryNavBarDevice(): Boolean = brandIn("huawei", "honor")

    @JvmStatic
    fun isSecondaryNavBarDevice(): Boolean = brandIn("xiaomi", "redmi")

    @JvmStatic
    fun isNavBarCompatDevice(): Boolean = brandIn("oppo", "vivo", "realme", "oneplus")
}
