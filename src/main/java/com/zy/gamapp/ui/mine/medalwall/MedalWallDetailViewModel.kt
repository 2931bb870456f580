/*
 * Backs the medal wall detail screen. Each query or action method launches a coroutine on the IO
 * dispatcher, collects a repository flow, and hands the result, or code -1000 with an error
 * message, to the caller's LiveRequestCallback. Sharing a photo is a chain: uploadDynamicPhoto
 * sends the file to CosUploadManager, UploadCallback adds the returned URL to the JSON payload,
 * and shareToFamily then posts it. Small helpers map hall ids to icons and labels, and
 * newRecordDialog is kept so that only one new-record popup shows at a time.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import androidx.lifecycle.viewModelScope
import app.core.CosUploadManager
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.BadgeDetailUIState
import com.zy.gamapp.model.responseBean.BadgeListItem
import com.zy.gamapp.model.responseBean.MedalShareItem
import com.zy.gamapp.model.responseBean.MedalWallGallery
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

class MedalWallDetailViewModel : BaseViewModel() {

    private val repository = MedalWallRepository()

    /**
     * "galaxy_heart" is also the fallback branch in getHallIcon and getHallName.
     */
    var defaultHallCode = "galaxy_heart"

    var badgeList: ArrayList<BadgeListItem> = arrayListOf()

    var lastTimestamp: Long? = null

    /**
     * Formats the date only, with no time, in the device locale, and is used by formatTimestamp.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Kept between calls so that showNewRecordDialog can tell whether a popup is already visible.
     */
    var newRecordDialog: MedalWallNewRecordDialog? = null

    /** 上传动态图片，成功后分享到家族 */
    fun uploadDynamicPhoto(data: JSONObject, dynamicPhotoPath: String, liveRequestCallback: LiveRequestCallback<Empty>) {
        // If the file does not exist, nothing is uploaded and the callback never receives a value.
        val dynamicPhoto = File(dynamicPhotoPath)
        if (dynamicPhoto.exists()) {
            CosUploadManager.getInstance().upload(dynamicPhoto, UploadCallback(data, this, liveRequestCallback))
        }
    }


    fun showNewRecordDialog(context: Context, badgeList: List<BadgeListItem>) {
        // A dialog that exists but is dismissed does not block. A new instance replaces the stored
        // reference.
        if (newRecordDialog != null && newRecordDialog!!.isShow) {
            return
        }
        // The badge list is set before XPopup shows the dialog, so the dialog has its data when it
        // first appears.
        newRecordDialog = MedalWallNewRecordDialog(context).also { dialog ->
            dialog.badgeList = badgeList
        }
        XPopup.Builder(context)
            .navigationBarColor(Color.BLACK)
            .asCustom(newRecordDialog)
            .show()
    }

    // ---- 工具方法 ----

    fun orEmpty(text: String?): String = text ?: ""
    /**
     * Null becomes "", and "meteor-hall" becomes "meteor_hall", so both spellings match the when
     * branches below.
     */
    fun normalizeHallId(hallId: String?): String {
        return orEmpty(hallId).replace('-', '_')
    }

    fun formatTimestamp(timestamp: Long?): String {
        // Null, zero and negative values give "". Otherwise the value is read as epoch
        // milliseconds, so 86400000 formats as the day after 1970-01-01 in UTC, shifted by the
        // device time zone.
        if (timestamp == null || timestamp <= 0) return ""
        return dateFormat.format(Date(timestamp))
    }

    /**
     * 根据 hallId 获取 Tab 图标
     */
    fun getHallIcon(hallId: String?): Int {
        // Ids are normalized first. An unknown, empty or null id falls back to the galaxy_heart
        // icon.
        val normalized = normalizeHallId(hallId)
        return when (normalized) {
            "meteor_hall" -> R.drawable.medalwall_detail_tab_meteor_stream
            "star_cluster" -> R.drawable.medalwall_detail_tab_star_cluster
            "eternal_temple" -> R.drawable.medalwall_detail_tab_eternal_temple
            "galaxy_heart" -> R.drawable.medalwall_detail_tab_galaxy_heart
            else -> R.drawable.medalwall_detail_tab_galaxy_heart
        }
    }

    /**
     * 根据 hallId 获取 Tab 文字标签
     */
    fun getHallName(hallId: String?): String {
        val normalized = normalizeHallId(hallId)
        // Same fallback as getHallIcon: any unmatched id gets the main-hall label.
        return when (normalized) {
            "meteor_hall" -> "幻变流星馆"
            "star_cluster" -> "星群馆"
            "eternal_temple" -> "永恒圣殿馆"
            "galaxy_heart" -> "总馆"
            else -> "总馆"
        }
    }


    /**
     * 图廊查询
     */
    fun queryMedalWallGallery(hallCode: String, userId: String, liveRequestCallback: LiveRequestCallback<MedalWallGallery>) {
        // viewModelScope cancels the request when the ViewModel is cleared. catch handles only
        // errors from upstream of it and posts -1000, and collect forwards every value the flow
        // emits.
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryMedalWallGallery(hallCode, userId)
                .catch { e ->
                    liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(e))
                }
                .collect { res ->
                    liveRequestCallback.postValue(res)
                }
        }
    }

    /**
     * 查询勋章详情
     */
    fun queryMedalDetail(badgeId: Long, userId: String, liveRequestCallback: LiveRequestCallback<BadgeDetailUIState>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same request pattern as queryMedalWallGallery, keyed by badge id and user.
            repository.queryMedalDetail(badgeId, userId)
                .catch { e ->
                    liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(e))
                }
                .collect { res ->
                    liveRequestCallback.postValue(res)
                }
        }
    }

    /**
     * 获取单个勋章
     */
    fun getSingleMedal(badgeId: Long, level: Int, liveRequestCallback: LiveRequestCallback<Empty>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern. Success yields an Empty result.
            repository.getSingleMedal(badgeId, level)
                .catch { e ->
                    liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(e))
                }
                .collect { res ->
                    liveRequestCallback.postValue(res)
                }
        }
    }

    /**
     *  查询勋章分享数据
     */
    fun shareMedalData(badgeId: Long, level: Int, liveRequestCallback: LiveRequestCallback<MedalShareItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern, returning the share payload for the given badge and level.
            repository.shareMedalData(badgeId, level)
                .catch { e ->
                    liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(e))
                }
                .collect { res ->
                    liveRequestCallback.postValue(res)
                }
        }
    }


    /**
     *  勋章分享到家族
     */
    fun shareToFamily(data: JSONObject, liveRequestCallback: LiveRequestCallback<Empty>) {
        // Unlike the other requests, this one also shows a toast for both outcomes. UploadCallback
        // reaches it after a successful photo upload.
        viewModelScope.launch(Dispatchers.IO) {
            repository.shareToFamily(data)
                .catch { e ->
                    liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(e))
                    ToastUtil.toastShortMessage("分享失败")
                }
                .collect { res ->
                    liveRequestCallback.postValue(res)
                    ToastUtil.toastShortMessage("分享成功")
                }
        }
    }

    /**
     * 佩戴勋章
     */
    fun wearMedal(badgeId: Long, level: Int, liveRequestCallback: LiveRequestCallback<Empty>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern as getSingleMedal, for the wear action.
            repository.wearMedal(badgeId, level)
                .catch { e ->
                    liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(e))
                }
                .collect { res ->
                    liveRequestCallback.postValue(res)
                }
        }
    }

    fun unSnatchMedal(badgeId: Long, level: Int, liveRequestCallback: LiveRequestCallback<Empty>) {
        // Same request pattern, with the same badge id and level arguments as wearMedal.
        viewModelScope.launch(Dispatchers.IO) {
            repository.unSnatchMedal(badgeId, level)
                .catch { e ->
                    liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(e))
                }
                .collect { res ->
                    liveRequestCallback.postValue(res)
                }
        }
    }

    /**
     * Holds the caller's JSON payload and callback until the upload finishes, then passes them to
     * shareToFamily on the given ViewModel.
     */
    class UploadCallback(private val data: JSONObject, private val model: MedalWallDetailViewModel, private val callback: LiveRequestCallback<Empty>) : CosUploadManager.CosUploadCallback {

        override fun cosUploadSuccess(url: String?) {
            val map = ArrayMap<String, String?>()
            // url may be null. Gson then leaves the pictureUrl key out of the JSON by default.
            map["pictureUrl"] = url
            map["button"] = "去看看"
            val extendMessage = Gson().toJson(map)
            // The map is serialized to a string such as {"pictureUrl":"…","button":"…"} and stored
            // under "expand". This replaces any existing "expand" value in the caller's own
            // JSONObject.
            data.put("expand", extendMessage)
            model.shareToFamily(data, callback)
        }

        override fun cosUploadSuccess(list: List<String>?) {

        }

        override fun cosUploadFail() {
            // The toast is posted to the main thread because the upload callback may arrive on
            // another thread. The caller also receives -1000.
            run { ThreadUtils.runOnUiThread { showUploadFailedToast() } }
            callback.postValue(-1000, "上传失败，请重试")
        }

        companion object {
            private fun showUploadFailedToast() {
                ToastUtil.toastShortMessage("上传失败，请重试")
            }
        }
    }
}
