/*
 * Presenter for the exposure settings screen, attached through bindView. loadData fires two
 * independent requests whose replies may arrive in either order: the privacy switches land in conf
 * and go to the view, and the call settings are handed over as raw JSON. The switch setters change
 * only conf, and nothing reaches the server until saveSettings sends all four at once.
 * updateCallSetting sends the call settings whole, and both saves show only failures.
 */
package presenters

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.base.BasePresenter
import com.zy.gamapp.model.responseBean.PrivacySettingResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import contract.ExposureView
import org.json.JSONObject

/**
 * The exposure settings' work: loads the privacy switches (privacyConf 61) and the call settings
 * (callSetting 63), keeps the switches as the user changes them and saves them (privacyConf 62),
 * and saves the call settings (callSetting 64).
 */
class DynamicVideoDetailsView : BasePresenter<ExposureView>() {
    /**
     * Holds defaults until a load brings the server's switches; if that load fails or its reply
     * has no privacyConf, a save sends these defaults plus the user's changes.
     */
    private var conf = PrivacySettingResponse.PrivacyConf()

    fun bindView(view: ExposureView) = onAttach(view)

    fun loadData(owner: LifecycleOwner) {
        ApiClient.request(owner, 61, "privacyConf", ArrayMap<String, Any>(), PrivacySettingResponse::class.java,
            object : ResponseCallback<PrivacySettingResponse>() {
                override fun onSuccess(data: PrivacySettingResponse?) {
                    val response = data?.responseBean
                    // The view is bound even when the reply is empty, and then it receives null.
                    response?.privacyConf?.let { conf = it }
                    mvpView?.bindPrivacySettings(response)
                }

                override fun onFailure(code: Int, message: String?) {
                    mvpView?.showMessage(message)
                }
            })
        ApiClient.request(owner, 63, "callSetting", ArrayMap<String, Any>(), BaseResponse::class.java,
            object : ResponseCallback<BaseResponse<*>>() {
                override fun onSuccess(data: BaseResponse<*>?) {
                    // A reply with no data returns before anything reaches the view.
                    val json = JSONObject(data?.data ?: return)
                    // A missing callSetting becomes an empty object, so enableSpecialOffer reads
                    // false and videoOfferCost reads 0.
                    val setting = json.optJSONObject("callSetting") ?: JSONObject()
                    val offers = json.optJSONArray("videoOfferCallList")
                    // With no offer array the range is 0 until 0, so the list is empty and
                    // offers!! is never evaluated; three offers give indices 0, 1 and 2.
                    val list = (0 until (offers?.length() ?: 0)).map { offers!!.getJSONObject(it) }
                    mvpView?.bindCallSettings(setting, setting.optBoolean("enableSpecialOffer"), list, setting.optInt("videoOfferCost"))
                }

                override fun onFailure(code: Int, message: String?) {
                    mvpView?.showMessage(message)
                }
            })
    }

    fun isNoDisturb() = conf.isNoDisturb

    fun setNoDisturb(value: Boolean) { conf.isNoDisturb = value }

    fun setCoverVideo(value: Boolean) { conf.isCoverVideo = value }

    fun setCloseMatchVideo(value: Boolean) { conf.isCloseMatchVideo = value }

    fun setCloseHighFace(value: Boolean) { conf.isCloseHighFace = value }

    /** Sends all the switches as they stand now. */
    fun saveSettings(owner: LifecycleOwner) {
        val params = ArrayMap<String, Any>()
        params["isNoDisturb"] = conf.isNoDisturb
        params["isCoverVideo"] = conf.isCoverVideo
        params["isCloseMatchVideo"] = conf.isCloseMatchVideo
        params["isCloseHighFace"] = conf.isCloseHighFace
        ApiClient.request(owner, 62, "privacyConf", params, BaseResponse::class.java, failureShown())
    }

    /** Sends the call settings; [priceChanged] when the video price was the change. */
    fun updateCallSetting(owner: LifecycleOwner, setting: JSONObject, priceChanged: Boolean) {
        val params = ArrayMap<String, Any>()
        // Every top-level key is copied with its JSON value unchanged, so the request carries
        // exactly the caller's keys.
        setting.keys().forEach { params[it] = setting.get(it) }
        ApiClient.request(owner, 64, "callSetting", params, BaseResponse::class.java, failureShown())
    }

    /**
     * Each save gets a new callback, and a success is silent.
     */
    private fun failureShown() = object : ResponseCallback<BaseResponse<*>>() {
        override fun onSuccess(data: BaseResponse<*>?) {}

        override fun onFailure(code: Int, message: String?) {
            mvpView?.showMessage(message)
        }
    }
}
