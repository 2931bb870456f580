/*
 * Android helpers for an Activity or Context: they measure the visible bottom navigation bar, walk
 * ContextWrapper chains back to an Activity, relaunch the app's launcher activity as a fresh task,
 * toggle FLAG_SECURE on the window and check whether the lifecycle is RESUMED. Each function
 * stands alone and keeps no state.
 */
package com.zy.gamlib.base.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zy.gamlib.base.utils.DeviceUtils

/**
 * 获取底部导航高度
 */
fun Activity.getNavBarHeight(): Int {
    // Branches are tried in order. The first two both return BarUtils' height, and the device
    // checks only choose that source. Any other visible bar falls back to ImmersionBar, and a
    // hidden bar gives 0.
    return when {
        BarUtils.isNavBarVisible(this) && (DeviceUtils.isPrimaryNavBarDevice() || DeviceUtils.isSecondaryNavBarDevice()) -> BarUtils.getNavBarHeight()
        BarUtils.isNavBarVisible(this) && DeviceUtils.isNavBarCompatDevice() -> BarUtils.getNavBarHeight()
        BarUtils.isNavBarVisible(this) -> ImmersionBar.getNavigationBarHeight(this)
        else -> 0
    }

}

/**
 * 获取Activity内部Context
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> {
            // Recursion unwraps nested wrappers until it reaches an Activity. A chain that ends in
            // a Context that is neither an Activity nor a wrapper gives null.
            baseContext?.findActivity()
        }
        else -> null
    }
}

/**
 * 重启App
 */
fun Context.restartApp() {
    // 创建一个新的Intent来启动应用程序
    Log.e("Context app", "gotoLaunch")
    // If the package has no launch intent, nothing is started. NEW_TASK lets a non-Activity
    // Context start it, and CLEAR_TASK empties the existing task so the launcher activity starts
    // alone.
    packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
        // 设置新的Intent标志
        launchIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        )
        startActivity(launchIntent)
    }

}

/**
 * 设置或清除防截屏
 */
fun Activity.setSecureFlag(secure: Boolean) {
    if (secure) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/**
 * Activity是否resumed状态
 */
val AppCompatActivity.isResumed: Boolean
    get() {
        // Only exactly RESUMED counts, so a STARTED activity reads as false.
        return lifecycle.currentState == Lifecycle.State.RESUMED
    }
