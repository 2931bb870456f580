/*
 * Renders a shareable medal card and sends it to one of three targets. On create it asks the view
 * model for share data for badgeId and rankLevel, and binds the result into the capture layout.
 * Each button records a shareType and then runs one pipeline: snapshot the capture layout as a
 * bitmap, request storage permission, save it to the album as PNG, and branch on shareType. The
 * save branch reports the saved file to the menu listener, the family branch uploads the image
 * through the view model, and the square branch queues a moment upload. The dialog is its own
 * ViewModelStoreOwner, and the store is cleared on ON_DESTROY.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.core.LocationManager
import app.core.UploadManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.databinding.MedalWallShareBinding
import com.zy.gamapp.dialogs.BaseCenterPopWindow
import family.FamilyManager
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.MedalShareItem
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.GlideKtxUtils
import com.zy.gamapp.utils.PermissionHelper
import com.zy.gamlib.base.utils.TimeFormatUtils
import org.json.JSONObject

/**
 * 勋章墙 - 分享弹窗
 */
class MedalWallShareDialog(context: Context) : BaseCenterPopWindow<MedalWallShareBinding, String>(context), ViewModelStoreOwner {
    /**
     * Sent with rankLevel to the share-data request in onCreate, so both must be set before the
     * popup is shown.
     */
    var badgeId: Long = 0
    /**
     * Set only by bindMedalItem from the server response; both stay null if that load fails, and
     * the shares then send null content and hallCode.
     */
    private var shareText: String? = null
    private var hallCode: String? = null
    
    /**
     * ViewModelProvider(this) uses this dialog's own viewModelStore, so the view model lasts as
     * long as the popup and not the host activity.
     */
    val viewModel: MedalWallDetailViewModel by lazy { ViewModelProvider(this)[MedalWallDetailViewModel::class.java] }
    /**
     * Kept so that showTipsDialog can skip opening a second tips popup while one is still showing.
     */
    private var tipsDialog: MedalWallTipsDialog? = null
    /**
     * lateinit, so the save-image branch throws UninitializedPropertyAccessException unless
     * setOnMenuClickListener was called first.
     */
    private lateinit var onMenuClickListener: MenuClickListener
    var rankLevel = 0


    /**
     * The three share buttons differ only in the shareType they store; handleSavedBitmap reads it
     * after the permission callback, so the last button pressed decides the branch.
     */
    private fun setupClickListeners() {
        dataBinding.tvSave.setOnClickListener {
            shareType = SHARE_SAVE_IMAGE
            captureAndSave()
        }
        // 分享到家族
        dataBinding.tvShareFamily.setOnClickListener {
            shareType = SHARE_FIND_FRIEND
            captureAndSave()
        }

        dataBinding.tvShareDynamic.setOnClickListener {
            shareType = SHARE_DYNAMIC_SQUARE
            captureAndSave()
        }
        dataBinding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null payload is ignored, which leaves the card as it was inflated.
     */
    private fun bindMedalItem(medalItem: MedalShareItem?) {
        if (medalItem == null) return
        dataBinding.let {
            GlideKtxUtils.loadCircleAvatar(this,medalItem.headImgUrl, it.ivHead)
            GlideKtxUtils.loadIcon(this,medalItem.iconUrl, it.ivMedal)
            it.tvName.text = medalItem.nickname
            // For example, badgeSeq 3 is shown as 第3枚.
            it.tvMedalNum.text = "第${medalItem.badgeSeq}枚"
            it.tvGlobalSeq.text = "编号：${medalItem.globalSeq}"
            it.tvGalleryMotto.text = medalItem.hallName
            it.tvLevelName.text = medalItem.rankName
            it.tvLevel.text = "Lv${medalItem.level}"
            // obtainTime is formatted as year.month.day, using the "yyyy.MM.dd" pattern.
            it.tvFirstGet.text = TimeFormatUtils.formatDate(medalItem.obtainTime,"yyyy.MM.dd")
            it.tvValue.text = medalItem.starDust.toString()

            shareText = medalItem.shareText
            hallCode = medalItem.hallCode
        }

    }
    
    // 分享类型常量
    companion object {
        const val SHARE_SAVE_IMAGE="save_image"
        const val SHARE_DYNAMIC_SQUARE="dynamic_square"
        const val SHARE_FIND_FRIEND="find_friend"
    }
    private var shareType:String= SHARE_SAVE_IMAGE
    /**
     * 带权限申请的存储方法
     */
    private fun saveBitmapWithPermission(bitmap: Bitmap) {
        // The explanation dialog is shown before every permission request, even when the
        // permission is already granted.
        DialogHelper.getInstance().showPermissionDesDialog(
            context,
            "存储权限说明",
            "需要手机存储权限，以保证您能正常的从保存图片。",
            PermissionHelper.storagePermissions
        )
        // Unchecked cast, but the only caller, captureAndSave, has already returned unless the
        // context is a FragmentActivity.
        val activity = context as FragmentActivity

        // 请求存储权限
        PermissionHelper.requestPermissions(activity, object : PermissionHelper.PermissionCallback {
            override fun onRequestSuccess() {
                handleSavedBitmap(bitmap)
            }

            // A plain denial is silent: there is no toast and the popup stays open.
            override fun onRequestFail() {
            }

            // For a permanent denial, the app shows its dialog about the storage permission
            // instead.
            override fun onForwardToSettings(deniedPermissions: List<String>?) {
                DialogHelper.getInstance().showPermissionDialog(context, "存储")
            }

            override fun onExplainResult(permissions: List<String>?) {
            }
        }, *PermissionHelper.storagePermissions)
    }
    
    /**
     * 发布到广场
     */
    private fun publishMoment(savedImagePath: String?) {
        // Returns without a message when no path is given.
        if (savedImagePath.isNullOrEmpty()) return

        val params = ArrayMap<String, Any?>().apply {
            put("userId", UserInfo.getInstance().userId)
            put("description", shareText)
            // Fixed values for momentType and commentType, with no topic ids.
            put("momentType", 4)
            put("commentType", 0)
            put("topicIds", "")
        }
        // 获取位置
        val location = LocationManager.getTencentLocation()
        // Latitude and longitude are added only when a location is available; otherwise the moment
        // is posted without coordinates.
        if (location != null) {
            params["latitude"] = location.latitude
            params["longitude"] = location.longitude
        }

        val photo = Photo()
        photo.path = savedImagePath
        // The photo is declared with a fixed size of 496 by 524, whatever size the captured bitmap
        // really has.
        photo.width = 496
        photo.height = 524
        // init is called before every enqueue.
        UploadManager.getInstance().init()
        UploadManager.getInstance().enqueuePhotoUpload(arrayListOf(photo), params)
    }
    
    private fun showTipsDialog() {
        // Skips the call while the earlier tips popup is still showing.
        if (tipsDialog?.isShow==true) return
        tipsDialog = MedalWallTipsDialog(context)
        XPopup.Builder(context)
            .navigationBarColor(Color.BLACK)
            .asCustom(tipsDialog)
            .show()
    }


    private fun handleSavedBitmap(bitmap: Bitmap) {
        // 保存到相册/公共目录
        val saved = ImageUtils.save2Album(bitmap, "medalwall_share", Bitmap.CompressFormat.PNG)
        if (saved != null && saved.exists()) {
            when (shareType) {
                SHARE_SAVE_IMAGE -> {
                    ToastUtil.toastShortMessage("保存成功")
                    onMenuClickListener.onMenuClick(saved.absoluteFile.toString())
                    dismiss()
                }
                // This branch does not dismiss here; the popup closes only after the upload
                // succeeds, or stays open behind the join-family tips.
                SHARE_FIND_FRIEND -> shareToFamily(saved.absoluteFile.toString())

                SHARE_DYNAMIC_SQUARE -> {
                    publishMoment(saved.absoluteFile.toString())
                    dismiss()
                }
            }
        } else {
            ToastUtil.toastShortMessage("失败")
        }
    }

    /**
     * Called from the three buttons; it shows a progress toast first, then rejects a context that
     * is not a FragmentActivity and a snapshot that is null or has zero width or height.
     */
    private fun captureAndSave() {
        ToastUtil.toastShortMessage("保存图片中...")
        val activity = context as? FragmentActivity ?: run {
            ToastUtil.toastShortMessage("保存失败")
            return
        }
        val bitmap: Bitmap? = ConvertUtils.view2Bitmap(dataBinding.layoutCapture)
        if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) {
            ToastUtil.toastShortMessage("保存失败")
            return
        }

        saveBitmapWithPermission(bitmap)
    }
    private fun shareToFamily(imgPath:String){
        // A rapid second tap is dropped, so the same image is not uploaded twice.
        if (DoubleClickUtils.isFastDoubleClick()) return
        // Users without a family, or with no family data loaded, are shown the tips popup instead
        // of an upload.
        if (!FamilyManager.hasFamily() ||  FamilyManager.getFamilyWrap()==null){
            //提示加入家族
            showTipsDialog()
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("shareType", 2)
        // The family id is taken from the family data, which the check above has already found to
        // be present.
        jsonObject.put("familyId", FamilyManager.let {
            if (it.hasFamily()) {
                return@let it.getFamilyWrap()
            } else {
                return@let null
            }
        }?.family?.id)
        jsonObject.put("content", shareText)
        jsonObject.put("hallCode", hallCode)
        viewModel.uploadDynamicPhoto(jsonObject,imgPath, object : LiveRequestCallback<Empty>(this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                // The popup is dismissed only when the response reports success; on failure it
                // stays open so the user can try again.
                if (response.isSuccessful) {
                    dismiss()
                }
            }
        })
    }
    fun setOnMenuClickListener(listener: MenuClickListener) {
        this.onMenuClickListener=listener
    }
    private fun loadMedalItem(){
        viewModel.shareMedalData(badgeId,rankLevel, object : LiveRequestCallback<MedalShareItem>(this) {
            override fun onSuccessful(response: GamResponse<MedalShareItem>) {
                bindMedalItem(response.data)
            }
        })
    }

    /**
     * Click listeners are set before the data request, so the buttons work even while the card is
     * still loading.
     */
    override fun onCreate() {
        super.onCreate()
        setupClickListeners()
        loadMedalItem()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_medalwall_share

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    /**
     * The store this dialog provides, which also backs viewModel.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    init {
        // Clearing the store on ON_DESTROY calls onCleared on the view model, so it does not
        // outlive the popup.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModelStore.clear()
        })
    }
}
