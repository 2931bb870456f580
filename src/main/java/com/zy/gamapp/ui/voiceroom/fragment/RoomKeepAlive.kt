/*
 * Keeps a voice room running by holding a partial CPU wake lock and a Wi-Fi lock until
 * releaseLocks drops them. It also logs into TUIRoomEngine with the current user's id and
 * signature. Context, activity and fragment state come in as lambdas, so each is read when it is
 * used rather than when the object is built. On login failure, the callback shows a localized
 * error and finishes the activity, but only while the fragment still reports itself active.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import androidx.fragment.app.FragmentActivity
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.liteav.login.UserInfo
import com.zentetec.trtc.talk.room.common.toRoomError
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zy.gamlib.base.BaseApplication
import config.AppState

class RoomKeepAlive(
    contextProvider: () -> Context,
    activityProvider: () -> FragmentActivity,
    private val isFragmentActive: () -> Boolean,
    private val tagProvider: () -> String
) {
    private val contextProvider: () -> Context = contextProvider
    private val activityProvider: () -> FragmentActivity = activityProvider
    private var wakeLock : PowerManager.WakeLock? = null
    private var wifiLock : WifiManager.WifiLock? = null

    /**
     * Any wake lock still held is released and cleared first, so repeated calls leave one lock.
     * Reference counting is turned off, so a single release() frees it no matter how many times it
     * was acquired.
     */
    fun acquireWakeLock() {
        try {
            if (wakeLock != null && wakeLock!!.isHeld){
                wakeLock?.release()
            }
            wakeLock = null
            val powerManager: PowerManager = contextProvider.invoke().getSystemService(Context.POWER_SERVICE) as PowerManager
            // Keeps the CPU running; the screen stays on briefly after release
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE, "${BaseRoomLiveFragment::class.java.name}_wake_lock")
            wakeLock!!.setReferenceCounted(false)
            wakeLock!!.acquire()
        }catch (e : Throwable){

        }
    }


    fun acquireWifiLock() {
        try {
            // Takes the Wi-Fi service from the application context rather than from
            // contextProvider.
            val wifiManager =  BaseApplication.application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val tag = "${BaseRoomLiveFragment::class.java.name}_wifi_lock"
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, tag)
            wifiLock?.acquire()
        } catch (error: Throwable) {

        }
    }

    fun login(onSuccess: () -> Unit) {
        TUIRoomEngine.login(
            BaseApplication.application,
            AppState.appId(),
            UserInfo.getInstance().userId,
            UserInfo.getInstance().userSig,
            LoginCallback(onSuccess,this)
        )
    }

    /**
     * Each lock is released only when isHeld is true, then the field is set to null, so a later
     * acquire or release starts from no lock.
     */
    fun releaseLocks() {
        if (wifiLock !== null) {
            val wifiLock = wifiLock!!
            if (wifiLock.isHeld) {
                wifiLock.release()
            }
            this.wifiLock = null
        }

        if (wakeLock !== null) {
            val wakeLock = wakeLock!!
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
            this.wakeLock = null
        }
    }

    private class LoginCallback(private val successCallback: () -> Unit,
    private val keepAlive: RoomKeepAlive) : TUIRoomDefine.ActionCallback {
        override fun onSuccess() {
            successCallback.invoke()
        }

        override fun onError(error: TUICommonDefine.Error, message: String) {
            // An error that arrives after the fragment is no longer active is ignored, so no error
            // is shown and no activity is finished for a room the user has left.
            if (!keepAlive.isFragmentActive.invoke()) {
                return
            }

            ErrorLocalized.onError(error.toRoomError(), message)
            keepAlive.activityProvider.invoke().finish()
        }
    }
}
