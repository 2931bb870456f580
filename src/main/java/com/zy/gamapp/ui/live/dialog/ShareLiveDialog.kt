/*
 * A bottom-sheet share dialog that offers two ways to share: an optional horizontal list of recent
 * one-to-one IM conversations for picking friends, and a horizontal row of share channels built
 * with addMenu. onCreate reads showFriendList, menus, shareTitle and sceneType once to build the
 * views, so these must be set before the dialog is shown. Picking friends swaps the channel row
 * for a send button. Sending, like the family channel, clears the shared shareParams map, fills it
 * and posts it as a MessageEvent, using a different event code when picturePath is set. Other
 * channels copy the link, hand off to WeChat through WxApiManager, open a separate friend picker
 * or queue a photo upload.
 */
package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.BottomDialog
import com.zy.gamapp.databinding.DialogShareLiveBinding
import com.zy.gamapp.family.ShareUserListsBottomSheetDialogFragment
import com.zy.gamapp.interfaces.SceneType
import com.zy.gamapp.ui.live.adapter.ShareFriendAdapter
import com.zy.gamapp.ui.live.adapter.ShareLiveMenuAdapter
import com.zy.gamapp.ui.live.bean.ShareFriendBean
import com.zy.gamapp.ui.live.bean.ShareMenu
import com.zy.gamapp.utils.CommonUtils
import app.core.LocationManager
import app.core.UploadManager
import eventbus.EventBusHelper
import family.FamilyManager
import app.pay.WxApiManager

class ShareLiveDialog(context: Context) : BottomDialog(context) {

    lateinit var binding: DialogShareLiveBinding
    /**
     * showShareUserList casts this to AppCompatActivity, so the friend channel needs an activity
     * context.
     */
    private var context: Context? = context

    // 要分享的图片
    var shareBitmap: Bitmap? = null

    // 朋友圈分享标题
    var shareUrl: String? = null

    // 分享描述中显示的名称
    var shareTitle: String? = null

    // 朋友圈分享描述
    var shareDesc: String? = null

    // 微信分享网页链接
    var shareLink: String? = null

    // 分享的图片路径
    var picturePath: String? = null

    // 微信分享标题
    var wechatTitle: String? = null

    // 微信分享子标题
    var shareSubtitle: String? = null

    var shareSummary: String? = null

    var shareContent: String? = null

    /**
     * Filled by addMenu and handed to the menu adapter once, in setupMenuRecycler during onCreate.
     */
    var menus: ArrayList<ShareMenu> = ArrayList()

    /**
     * Read only by the conversation filter in loadConversations.
     */
    var searchKeyword: String? = null

    private var friendAdapter: ShareFriendAdapter? = null

    var menuAdapter: ShareLiveMenuAdapter? = null

    /**
     * Ids toggled in the friend list, in click order. When the list is empty the channel row
     * shows; otherwise the send button shows. btnSend sends it as toUserIdList.
     */
    private var selectedUserIds: ArrayList<String> = ArrayList()
    /**
     * One map reused by every post. Each click clears it before refilling it, so entries from an
     * earlier share never carry over.
     */
    private var shareParams: ArrayMap<String, Any?> = ArrayMap()
    /**
     * Read only in onCreate; changing it afterwards has no effect on the views.
     */
    var showFriendList: Boolean = false

    var shareSubDesc: String? = null
    /**
     * With PARTY the description drops the live-room wording; any other value uses the live-room
     * text.
     */
    var sceneType = SceneType.LIVE

    override fun getLayoutId(): Int {
        return R.layout.dialog_share_live
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter is created before loading starts, because the load callback fills the list
        // through a safe call and would drop the results if friendAdapter were still null.
        if (showFriendList) {
            binding.msgRcv.visibility = View.VISIBLE
            setupFriendRecycler()
            loadConversations()
        } else {
            binding.msgRcv.visibility = View.GONE
        }
        setupMenuRecycler()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The 500 ms debounce keeps a quick double tap from posting the share twice.
        binding.btnSend.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(500) {
            override fun onDebouncingClick(view: View) {
                shareParams.clear()
                shareParams["shareType"] = 1
                shareParams["toUserIdList"] = selectedUserIds
                // Without a picture, event 106 carries shareType 1 and the recipients. With a
                // picture, event 160 also carries activityType 157, the path and a fixed caption.
                if (picturePath.isNullOrEmpty()) {
                    EventBusHelper.getDefault().post(MessageEvent(106, shareParams))
                } else {
                    shareParams["activityType"] = 157
                    shareParams["picturePath"] = picturePath
                    shareParams["content"] = "今日份收获！一条大鱼~"
                    EventBusHelper.getDefault().post(MessageEvent(160, shareParams))
                }
                dismiss()
            }
        })
        // The description is set only when shareTitle is non-null. It appears only while friends
        // are selected; see updateSendButtonVisibility.
        if (sceneType == SceneType.PARTY) {
            shareTitle?.let {
                binding.tvDescription.text = "分享 ${it}，邀请伙伴一起来玩吧~"
            }
        } else {
            shareTitle?.let {
                binding.tvDescription.text = "分享 ${it} 的直播间，邀请伙伴一起来玩吧~"
            }
        }

    }

    /**
     * Example: the first friend selected hides the channel row and shows the description and send
     * button; deselecting the last friend reverses this.
     */
    private fun updateSendButtonVisibility() {

        if (selectedUserIds.isEmpty()) {
            binding.menuRcv.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.GONE
            binding.btnSend.visibility = View.GONE
        } else {
            binding.menuRcv.visibility = View.GONE
            binding.tvDescription.visibility = View.VISIBLE
            binding.btnSend.visibility = View.VISIBLE
        }

    }

    fun loadConversations() {
        // Requests up to 30 conversations starting at offset 0, of which at most 10 are kept.
        V2TIMManager.getConversationManager().getConversationList(0, 30, object : V2TIMValueCallback<V2TIMConversationResult?> {
            override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                val cListInfo: MutableList<ConversationInfo> = ArrayList()
                if (v2TIMConversationResult != null) {
                    for (info in ConversationUtils.convertV2TIMConversationList(v2TIMConversationResult.conversationList) ?: emptyList()) {
                        // Keeps one-to-one chats whose id parses to a number above zero and is
                        // not the current user's id.
                        if (!info.isGroup && CommonUtils.parseIntOrZero(info.id) > 0 && info.id != UserInfo.getInstance().getUserId()) {
                            // 关键字包含自己的 userId 时跳过
                            if (searchKeyword.isNullOrEmpty() || searchKeyword?.contains(UserInfo.getInstance().userId) != true) {
                                cListInfo.add(info)
                            }
                        }
                        // The check runs after each conversation, so the loop stops as soon as the
                        // tenth match is added, even if fetched conversations remain.
                        if (cListInfo.size >= 10) {
                            break
                        }
                    }
                }
                val cs = ArrayList<ShareFriendBean>()
                cListInfo.forEach {
                    // Every friend starts unselected, and setList replaces whatever the adapter
                    // showed before.
                    cs.add(ShareFriendBean(it.id, it.title, it.iconUrlList, false))
                }
                friendAdapter?.setList(cs)

            }

            // On failure the friend list keeps its current contents and no message is shown.
            override fun onError(code: Int, desc: String) {
            }
        })
    }

    fun setupMenuRecycler() {
        menuAdapter = ShareLiveMenuAdapter()
        binding.menuRcv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.menuRcv.adapter = menuAdapter
        // Dispatches on the tag of the clicked ShareMenu, so tags passed to addMenu must match
        // these strings exactly.
        menuAdapter?.setOnItemClickListener { adapter, view, position ->
            when(menuAdapter!!.getItem(position).tag) {
                "family_item" -> {
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return@setOnItemClickListener
                    }

                    // Both a logged-out user and a logged-in user without a family get the toast,
                    // and the dialog stays open.
                    if (FamilyManager.isLoggedIn()) {
                        if (FamilyManager.getFamilyWrap() == null) {
                            ToastUtil.toastShortMessage("暂未加入家族")
                            return@setOnItemClickListener
                        }
                    } else {
                        ToastUtil.toastShortMessage("暂未加入家族")
                        return@setOnItemClickListener
                    }

                    shareParams.clear()
                    shareParams["shareType"] = 2
                    // The guard above has already confirmed login, so the first branch is the one
                    // taken here. The id can still be null if the family has no id.
                    shareParams["familyId"] = if (FamilyManager.isLoggedIn()) FamilyManager.getFamilyWrap()?.family?.id else null
                    if (picturePath.isNullOrEmpty()) {
                        EventBusHelper.getDefault().post(MessageEvent(106, shareParams))
                    } else {
                        shareParams["activityType"] = 157
                        shareParams["picturePath"] = picturePath
                        shareParams["content"] = "今日份收获！一条大鱼~"
                        EventBusHelper.getDefault().post(MessageEvent(160, shareParams))

                    }

                    dismiss()
                }

                "friend_item" -> {
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return@setOnItemClickListener
                    }
                    // Unlike the other channels, this one leaves the dialog open and shows a
                    // separate picker that is given the picture path.
                    showShareUserList()
                }

                "dynamic_item" -> {
                    // The dialog closes even when shareToDynamic returns early because there is no
                    // picture.
                    shareToDynamic()
                    dismiss()
                }

                "link_item" -> {
                    //链接
                    ClipboardUtils.copyText(shareLink)
                    ToastUtil.toastShortMessage("复制成功")
                    dismiss()
                }

                "wechat_item" -> {
                    //微信聊天窗口
                    if (!WxApiManager.getInstance().isWxInstalled()) {
                        ToastUtils.showShort("请安装微信")
                        return@setOnItemClickListener
                    }
                    // With a bitmap the bitmap-taking variant is used; otherwise only title,
                    // subtitle and link are passed.
                    if (shareBitmap != null) {
                        WxApiManager.getInstance().shareWebpageWithBitmapToSession(
                            wechatTitle, shareSubtitle, shareLink, shareBitmap
                        )
                    } else {
                        WxApiManager.getInstance().shareWebpageToSession(
                            wechatTitle, shareSubtitle, shareLink
                        )
                    }
                    dismiss()
                }

                else -> {
                    if ("qq_item" == menuAdapter?.getItem(position)?.tag || "qq_zone_item" == menuAdapter?.getItem(position)?.tag) {
                        //QQ,待开发
                        TODO("待开发")
                    } else if ("wechat_moments_item" == menuAdapter?.getItem(position)?.tag) {
                        //微信朋友圈
                        if (!WxApiManager.getInstance().isWxInstalled()) {
                            ToastUtils.showShort("请安装微信")
                            return@setOnItemClickListener
                        }
                        // Moments passes shareUrl and shareDesc where the chat branch passes
                        // wechatTitle and shareSubtitle.
                        if (shareBitmap != null) {
                            WxApiManager.getInstance()
                                .shareWebpageWithBitmapToTimeline(shareUrl, shareDesc, shareLink, shareBitmap)
                        } else {
                            WxApiManager.getInstance().shareWebpageToTimeline(shareUrl, shareDesc, shareLink)
                        }
                        dismiss()
                    }
                }
            }
        }

        // This is the only place the adapter receives menus, so channels added after onCreate are
        // not pushed to it here.
        menuAdapter?.setList(menus)
    }

    fun showShareUserList() {
        val friendFragment = ShareUserListsBottomSheetDialogFragment(context as AppCompatActivity)
        friendFragment.setShareType(1)
        friendFragment.setTitle("分享至")
        friendFragment.setDynamicPhotoPath(picturePath)
        friendFragment.show()
    }

    fun shareToDynamic() {
        // Without a picture nothing is uploaded.
        if (picturePath.isNullOrEmpty()) {
            return
        }
        // Builds the post metadata: the current user, a fixed caption, momentType 3, commentType 0
        // and an empty topic list.
        val commonParams = ArrayMap<String, Any>()
        commonParams["userId"] = UserInfo.getInstance().userId
        commonParams["description"] = "今日份收获！一条大鱼~"
        commonParams["momentType"] = 3
        commonParams["commentType"] = 0
        commonParams["topicIds"] = ""
        // Coordinates are added only when a location is available; otherwise the keys are left out
        // entirely.
        val location = LocationManager.getTencentLocation()
        if (location != null) {
            commonParams["latitude"] = location.latitude
            commonParams["longitude"] = location.longitude
        }
        val photos = ArrayList<Photo>()
        val media = Photo()
        media.path = picturePath
        // The dimensions are fixed values rather than read from the image file.
        media.width = 496
        media.height = 524
        photos.add(media)
        // init is called before enqueuePhotoUpload on every share.
        UploadManager.getInstance().init()
        UploadManager.getInstance().enqueuePhotoUpload(photos, commonParams)

    }


    /**
     * Returns this so calls can be chained, for example addMenu(a, "…", "link_item").addMenu(b,
     * "…", "wechat_item"). Call it before showing the dialog.
     */
    fun addMenu(@DrawableRes resourceId: Int, name: String, tag: String): ShareLiveDialog {
        menus.add(ShareMenu(resourceId, name, tag))
        return this
    }

    fun setupFriendRecycler() {
        friendAdapter = ShareFriendAdapter()
        binding.msgRcv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.msgRcv.adapter = friendAdapter
        // Each tap flips the item's isSelect flag and adds or removes its userId, so the selection
        // list mirrors the flags.
        friendAdapter?.setOnItemClickListener { adapter, view, position ->
            // 被选中的添加到ArrayList中,去除的话，取反处理
            if (friendAdapter!!.getItem(position).isSelect) {
                friendAdapter!!.getItem(position).isSelect = false
                selectedUserIds.remove(friendAdapter!!.getItem(position).userId)
                // Passing a payload to notifyItemChanged lets RecyclerView do a partial bind
                // instead of rebinding the whole item.
                friendAdapter!!.notifyItemChanged(position, "check")
            } else {
                friendAdapter!!.getItem(position).isSelect = true
                selectedUserIds.add(friendAdapter!!.getItem(position).userId)
                friendAdapter!!.notifyItemChanged(position, "check")
            }

            // Select mode turns on when the count reaches 1 and off at 0; counts of 2 or more
            // leave it unchanged. Example: selecting A then B turns it on once; deselecting both
            // turns it off.
            if (selectedUserIds.size == 1) {
                friendAdapter!!.setSelectMode(true)
            }

            if (selectedUserIds.size == 0) {
                friendAdapter!!.setSelectMode(false)
            }
            updateSendButtonVisibility()

        }
    }


    /**
     * The click handlers read picturePath when they run, so calling this after the dialog is shown
     * still changes which event the send and family actions post.
     */
    fun updatePicturePath(path: String) {
        this.picturePath = path
    }


}
