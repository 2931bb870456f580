/*
 * Exposure-settings screen that binds privacy and call settings loaded by the presenter and writes
 * every change straight back. loadData answers through bindPrivacySettings, which sets the toggles
 * and the video price row, and through bindCallSettings, which stores the call-setting JSON, the
 * price list and the current price. Each toggle first updates presenter state and then calls
 * saveSettings. Call settings are kept in one JSONObject that is changed in place and sent whole
 * through updateCallSetting. The price row opens its dialog from videoOfferCallList, so
 * bindCallSettings must run before that row is tapped.
 */
package com.zy.gamapp.ui.chat.conversation

import contract.ExposureView
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseActivity
import com.zy.gamapp.databinding.ActivityExposureBinding
import com.zy.gamlib.base.view.DeleteDialog
import com.zy.gamapp.dialogs.VideoPriceDialog
import com.zy.gamapp.model.responseBean.PrivacySettingResponse
import presenters.DynamicVideoDetailsView
import org.json.JSONObject

class ExposureActivity : BaseActivity<ActivityExposureBinding, DynamicVideoDetailsView>(),
    ExposureView {

    /**
     * Assigned in bindCallSettings; applyVideoOfferCost and the special-offer switch change this
     * same object before sending it.
     */
    private lateinit var callSettingObject: JSONObject

    /**
     * Preselected in the price dialog and replaced when a new price is chosen.
     */
    private var videoOfferCost = 0

    /**
     * Read by the itemVideo click handler, so it has to be assigned by bindCallSettings before
     * that click.
     */
    private lateinit var videoOfferCallList: List<JSONObject>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is bound before loadData so the bind callbacks reach this activity.
        presenter.bindView(this)
        presenter.loadData(this)
        binding.toolBar.toolbarTitle.text = "曝光设置"
        binding.toolBar.toolbarBackAll.setOnClickListener { finish() }
        binding.matcherAidesIv.setOnClickListener {
            // Turning matching on applies at once; turning it off goes through a confirmation
            // dialog first.
            if (presenter.isNoDisturb()) {
                presenter.setNoDisturb(false)
                ToastUtil.toastShortMessage("丘比特牵线打开")
                binding.matcherAidesIv.setImageResource(R.drawable.zentetec_ic_toggle_pri_on)
                presenter.saveSettings(this)
            } else {
                showDisableConfirmDialog()
            }
        }
    }

    override fun initPresenter() {
        // The presenter is created and attached only the first time.
        if (presenter == null) {
            presenter = DynamicVideoDetailsView()
            presenter.onAttach(this)
        }
    }

    override fun bindPrivacySettings(response: PrivacySettingResponse?) {
        // A null response throws on the !!; a missing privacyConf returns before any switch or
        // listener is set.
        val conf = response!!.privacyConf ?: return
        // The high-face row is made visible only when some menu code contains "closeHighFace".
        for (menu in response.menuList) {
            if (menu.menuCode.contains("closeHighFace")) {
                binding.qualityVideo.visibility = View.VISIBLE
                break
            }
        }
        // No-disturb shows the off icon, so the icon reads as "matching on".
        binding.matcherAidesIv.setImageResource(
            if (conf.isNoDisturb) R.drawable.zentetec_ic_toggle_pri_off else R.drawable.zentetec_ic_toggle_pri_on
        )
        // Setting isChecked before adding the listener keeps the first bind from starting a save.
        binding.recommendVideoSw.isChecked = conf.isCoverVideo
        binding.recommendVideoSw.setOnCheckedChangeListener { _, isChecked ->
            presenter.setCoverVideo(isChecked)
            ToastUtil.toastShortMessage(if (isChecked) "视频推荐打开" else "视频推荐关闭")
            presenter.saveSettings(this)
        }
        // These two switches show the inverse of their close flags: checked means matching or
        // high-face is on, stored as a false close flag.
        binding.matcherVideoSw.isChecked = !conf.isCloseMatchVideo
        binding.matcherVideoSw.setOnCheckedChangeListener { _, isChecked ->
            presenter.setCloseMatchVideo(!isChecked)
            presenter.saveSettings(this)
            ToastUtil.toastShortMessage(if (isChecked) "视频匹配打开" else "视频匹配关闭")
        }
        binding.qualityVideoSw.isChecked = !conf.isCloseHighFace
        binding.qualityVideoSw.setOnCheckedChangeListener { _, isChecked ->
            presenter.setCloseHighFace(!isChecked)
            presenter.saveSettings(this)
            ToastUtil.toastShortMessage(if (isChecked) "已开启高颜" else "已关闭高颜")
        }

        binding.itemVideo.setPriceColor(context.resources.getColor(R.color.white))
        binding.itemVideo.setOnClickListener {
            // With no price options the tap is ignored.
            if (videoOfferCallList.isEmpty()) return@setOnClickListener
            XPopup.Builder(this)
                .navigationBarColor(-16777216)
                .asCustom(
                    VideoPriceDialog(this).apply {
                        setList(videoOfferCallList)
                        setSelectPrice(videoOfferCost)
                        setClickCallBack(object : VideoPriceDialog.ClickCallBack {
                            override fun inputCallBack(price: String) {
                                // The dialog hands back the chosen price as a string.
                                applyVideoOfferCost(this@ExposureActivity, price)
                            }
                        })
                    }
                )
                .show()
        }
    }

    override fun getLayoutId() = R.layout.activity_exposure

    private fun showDisableConfirmDialog() {
        XPopup.Builder(this)
            .navigationBarColor(-16777216)
            .asCustom(
                DeleteDialog(this).apply {
                    setTitle("温馨提示")
                    setContent("丘比特牵线为您匹配精准交友对象，若关闭将错过有缘人，请谨慎操作")
                    setSureTxt("确定")
                    setCancelTxt("取消")
                    // No-disturb is turned on only after the user confirms, then a notice is shown
                    // and the setting is saved.
                    setCallBack {
                        presenter.setNoDisturb(true)
                        showMatchInfoDialog()
                        binding.matcherAidesIv.setImageResource(R.drawable.zentetec_ic_toggle_pri_off)
                        presenter.saveSettings(this@ExposureActivity)
                    }
                }
            )
            .show()
    }

    /**
     * Notice with a single acknowledge button, shown after matching is switched off.
     */
    private fun showMatchInfoDialog() {
        XPopup.Builder(this)
            .navigationBarColor(-16777216)
            .asCustom(
                DeleteDialog(this).apply {
                    setTitle("温馨提示")
                    setContent("丘比特牵线为您匹配精准交友对象，若关闭将错过有缘人，请谨慎操作")
                    setSureTxt("我知道了")
                }
            )
            .show()
    }

    override fun bindCallSettings(
        callSettingObject: JSONObject,
        videoOverdraft: Boolean,
        videoOfferCallList: List<JSONObject>,
        videoOfferCost: Int
    ) {
        // A price of 30 shows as "30钻石/分钟".
        binding.itemVideo.setPriceText("${videoOfferCost}钻石/分钟")
        this@ExposureActivity.videoOfferCallList = videoOfferCallList
        this.callSettingObject = callSettingObject
        this.videoOfferCost = videoOfferCost
        binding.gratiaVideoSw.isChecked = videoOverdraft
        // Checked state is set before the listener, so binding does not send an update.
        binding.gratiaVideoSw.setOnCheckedChangeListener { _, isChecked ->
            callSettingObject.put("enableSpecialOffer", isChecked)
            presenter.updateCallSetting(this, callSettingObject, false)
            ToastUtil.toastShortMessage(if (isChecked) "已开启视频特惠" else "已关闭视频特惠")
        }
    }

    companion object {
        /**
         * newPrice must parse as an integer or toInt throws; the price goes into both the field
         * and the JSON before the whole object is sent, and the label is updated after that.
         */
        private fun applyVideoOfferCost(activity: ExposureActivity, newPrice: String) {
            activity.videoOfferCost = newPrice.toInt()
            activity.callSettingObject.put("videoOfferCost", newPrice.toInt())
            activity.presenter.updateCallSetting(activity, activity.callSettingObject, true)
            activity.binding.itemVideo.setPriceText("${newPrice}钻石/分钟")
        }
    }

}
