/*
 * Handles the outcome of a location permission request made on behalf of a fragment. On success it
 * posts a MessageEvent with code 64 and opens LocationChooseActivity, with the result returned to
 * the fragment under request code 135. On failure it counts the refusal for the current user. A
 * denial that needs settings sends the user to the app's system details page.
 */
package com.zy.gamapp.family

import android.content.Intent
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.zentetec.map.choose.LocationChooseActivity
import com.zy.gamapp.utils.PermissionUtils
import eventbus.EventBusHelper

class ChooseLocationPermissionCallback constructor(val fragment: Fragment) :
    PermissionUtils.PermissionCallback {

    override fun onRequestSuccess() {
        EventBusHelper.getDefault().post(MessageEvent(64))
        // When there is no top activity, nothing is launched, but the event has already been
        // posted.
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, LocationChooseActivity::class.java)
                .putExtra("is_select_mode", false)
            fragment.startActivityForResult(intent, 135)
        }

    }

    override fun onExplainResult(deniedList: MutableList<String>) {

    }

    override fun onForwardToSettings(deniedList: MutableList<String>) {
        AppUtils.launchAppDetailsSettings()
    }

    override fun onRequestFail() {
        // The counter lives in an SPUtils store named by the current user id, so each user has
        // their own count. A missing value reads as 0, so the first refusal stores 1.
        var refuseCount =
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_refuse_click_num", 0)
        refuseCount += 1
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_refuse_click_num", refuseCount)
    }

}
