/*
 * Loads native libraries, sending the two downloaded face libraries through the directory given by
 * DynamicFilesInfo. If the .so file is absent or linking fails, it shows a notice on the top
 * activity whose button exits the app. If there is no activity, or building the popup throws, it
 * exits directly. Exiting calls finishAffinity, then kills the process 50 ms later.
 */
package com.zy.gamlib.base.download

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.faceunity.wrapper.faceunity
import com.lxj.xpopup.XPopup
import com.zy.gamapp.dialogs.BaseXpopup
import kotlin.system.exitProcess

object DynamicLibLoader {
    const val TAG = "OkHttpDownloaderTag"

    /**
     * 加载 libfuai，如果文件不存在或加载失败，弹出对话框
     */
    fun loadFuai() {
        loadNativeLibrary(DynamicFilesInfo.faceLibName)
    }

    /**
     * 通用加载本地库函数
     * @param name 要加载的库名（例如 "libfuai" 或 "libCNamaSDK"）
     */
    fun loadNativeLibrary(name: String) {
        // 如果不是需要动态加载的库，直接使用 System.loadLibrary 加载
        if (name != DynamicFilesInfo.faceLibName && name != DynamicFilesInfo.namaSdkLibName) {
            System.loadLibrary(name)
            return
        }

        // Only the file's existence is checked here. An UnsatisfiedLinkError from the call below
        // leads to the same exit notice, while other exceptions propagate to the caller.
        val soFile = DynamicFilesInfo.getSoFile(name)

        if (!soFile.exists()) {
            Log.e(TAG, "$name 文件不存在: ${soFile.absolutePath}")
            showMissingOnTop(name)
            return
        }

        try {
            // 将动态库目录传给 faceunity
            faceunity.NnnNN0_2.telveRo(DynamicFilesInfo.getLibDir())
            Log.d(TAG, "$name 加载成功: ${soFile.absolutePath}")
        } catch (e: UnsatisfiedLinkError) {
            Log.e(TAG, "$name 加载失败: ${e.message}", e)
            showMissingOnTop(name)
        }
    }

    // 弹窗提示缺失并在确认后退出
    private fun showMissingDialog(activity: Activity, name: String) {
        try {
            val popup = BaseXpopup(activity)
            popup.setContent("美颜组件${name}缺失，请联网后重新打开app。")
            popup.setTitle("温馨提示")
            popup.setCancelText("")
            popup.setConfirmText("好的")
            popup.setOnBtnClickListener { finishApp(activity) }
            // Dismissal by outside touch and by the back key are both disabled, so clicking the
            // button is the only way the popup reaches finishApp.
            XPopup.Builder(activity)
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show()
        } catch (e: Throwable) {
            finishApp(null)
        }
    }

    private fun killApp() {
        try {
            // killProcess runs first and exitProcess second; failures of either are swallowed, so
            // the second is still tried.
            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (e: Throwable) {
        }
        try {
            exitProcess(0)
        } catch (e: Throwable) {
        }
    }

    private fun showMissingOnTop(name: String) {
        val top = ActivityUtils.getTopActivity()
        if (top != null) {
            top.runOnUiThread { showMissingDialog(top, name) }
        } else {
            finishApp(null)
        }
    }

    private fun finishApp(activity: Activity?) {
        try {
            activity?.finishAffinity()
        } catch (e: Throwable) {
        }
        // The kill is posted to the main looper, so it runs 50 ms later even when this is called
        // from a worker thread.
        Handler(Looper.getMainLooper()).postDelayed({ killApp() }, 50)
    }
}
