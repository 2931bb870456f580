/*
 * Shows a bottom sheet for sharing a live room. It has a horizontal row of share targets, built
 * from entries added with addMenu, and an optional row of up to ten recent one-to-one chat
 * contacts. The caller sets the share texts, url, image, anchorName and msgListEnabled, and adds
 * menus, before the dialog is created, because onCreate reads them only once. A tap on a menu
 * entry is dispatched on its tag to WeChat sharing, a clipboard copy, a user-list sheet or an
 * EventBus post. Picking contacts fills selectedUserIds, which swaps the menu for the description
 * and send button; send posts those ids over EventBus and closes the dialog.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import family.FamilyManager
import app.pay.WxApiManager
import eventbus.EventBusHelper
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
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.BottomDialog
import com.zy.gamapp.databinding.DialogSharePartyBinding
import com.zy.gamapp.family.ShareUserListsBottomSheetDialogFragment
import com.zy.gamapp.ui.live.adapter.ShareFriendAdapter
import com.zy.gamapp.ui.live.adapter.ShareLiveMenuAdapter
import com.zy.gamapp.ui.live.bean.ShareFriendBean
import com.zy.gamapp.ui.live.bean.ShareMenu
import com.zy.gamapp.utils.CommonUtils

class SharePartyDialog(context: Context) : BottomDialog(context) {
    /**
     * Nullable copy of the constructor context, used by both layout managers and cast to
     * AppCompatActivity in showUserListDialog.
     */
    private val context: Context? = context

    lateinit var binding: DialogSharePartyBinding
    private var menuAdapter: ShareLiveMenuAdapter? = null
    private var friendAdapter: ShareFriendAdapter? = null
    // 准备菜单数据
    private val menus: ArrayList<ShareMenu> = arrayListOf<ShareMenu>()
    /**
     * User ids toggled in the friend row, in the order they were picked; their count drives the
     * adapter's select mode and updateSendState.
     */
    private val selectedUserIds = arrayListOf<String>()

    /**
     * One map reused for every EventBus post, cleared before each fill so that keys from an
     * earlier share, such as familyId, never go out with a later one.
     */
    private var shareParams= ArrayMap<String, Any?>()

    var anchorName: String?=null   //主播名称

    // 房间信息
    var shareUrl: String? =null   //链接
    var shareTitle: String? = null // 分享标题
    var shareSubtitle: String? = null // 分享副标题
    var shareImage: Bitmap? =null // 分享图片
    var momentsTitle: String? =null  //朋友圈分享标题
    var momentsDescription: String?=null  //朋友圈分享描述
    var wechatTitle: String? = null //微信分享标题
    var wechatDescription: String?=null   //微信分享描述


    /**
     * Read only in onCreate, so it must be set before the dialog is first created to show the
     * contact row.
     */
    var msgListEnabled: Boolean = false

    override fun getLayoutId(): Int{
        return R.layout.dialog_share_party
    }

    /**
     * Builder-style and chainable; menus reaches the adapter only in setupMenuList during
     * onCreate, so entries should be added before the dialog is created.
     */
    fun addMenu( @DrawableRes resourceId: Int,name: String, tag: String) : SharePartyDialog{
        menus.add(ShareMenu(resourceId,name,tag))
        return this@SharePartyDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogSharePartyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 根据msgListEnabled控制消息列表的显示
        if (msgListEnabled) {
            // The friend adapter is set up before loadConversations starts so that the async
            // callback has an adapter to fill.
            binding.msgRcv.visibility = View.VISIBLE
            setupFriendList()
            loadConversations()
        } else {
            binding.msgRcv.visibility = View.GONE
        }
        // The menu row is built whether or not the contact row is shown.
        setupMenuList()


        // 关闭按钮点击事件
        binding.ivClose.setOnClickListener{
            dismiss()
        }

        // 发送按钮点击事件
        binding.btnSend.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(500) {
            // Debounced to 500 ms so a double tap posts once; it sends shareType 1 with the picked
            // ids, so picking A then B gives toUserIdList [A, B].
            override fun onDebouncingClick(view: View) {
                shareParams.clear()
                shareParams["shareType"] = 1
                shareParams["toUserIdList"] = selectedUserIds
                EventBusHelper.getInstance().post(MessageEvent(106,shareParams))
                dismiss()
            }
        })

        // Only set when anchorName is non-null; the view stays hidden until updateSendState shows
        // it for a non-empty selection.
        anchorName?.let {  binding.tvDescription.text = "分享 $it 的直播间，邀请伙伴一起来玩吧~" }

    }


    private fun setupMenuList() {
        // 设置RecyclerView
        menuAdapter = ShareLiveMenuAdapter()
        binding.menuRcv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.menuRcv.adapter = menuAdapter
        menuAdapter?.let { it.setOnItemClickListener { adapter, view, position ->
            when(it.getItem(position).tag){
                "wechat_moments_item" -> {//微信朋友圈
                    // A missing WeChat app shows a toast and returns before dismiss, so the dialog
                    // stays open.
                    if (!WxApiManager.getInstance().isWxInstalled) {
                        ToastUtils.showShort("请安装微信")
                        return@setOnItemClickListener
                    }
                    // With an image the bitmap variant is used, otherwise a text-only webpage
                    // share; the moments branch uses momentsTitle/momentsDescription, the session
                    // branch wechatTitle/wechatDescription.
                    if (shareImage != null) {
                        WxApiManager.getInstance()
                            .shareWebpageWithBitmapToTimeline(momentsTitle,momentsDescription,shareUrl,shareImage)
                    } else {
                        WxApiManager.getInstance()
                            .shareWebpageToTimeline(momentsTitle,momentsDescription,shareUrl)
                    }
                    dismiss()
                }

                "wechat_item" ->{//微信好友
                    if (!WxApiManager.getInstance().isWxInstalled) {
                        ToastUtils.showShort("请安装微信")
                        return@setOnItemClickListener
                    }
                    if (shareImage != null) {
                        WxApiManager.getInstance()
                            .shareWebpageWithBitmapToSession(wechatTitle,wechatDescription,shareUrl,shareImage)
                    } else {
                        WxApiManager.getInstance()
                            .shareWebpageToSession(wechatTitle,wechatDescription,shareUrl)
                    }
                    dismiss()
                }

                "friend_item" ->{//群发私信
                    // Fast repeat taps are ignored; the user-list sheet opens on top and this
                    // dialog is not dismissed.
                    if(DoubleClickUtils.isFastDoubleClick()){
                        return@setOnItemClickListener
                    }
                    showUserListDialog()
                }

                "link_item" -> { //复制链接
                    // The toast is shown right after the copy, whatever the result.
                    ClipboardUtils.copyText(shareUrl)
                    ToastUtil.toastShortMessage("复制成功")
                    dismiss()
                }

                "family_item" -> { //分享到家族
                    if(DoubleClickUtils.isFastDoubleClick()){
                        return@setOnItemClickListener
                    }
                    // Sharing needs both hasFamily() and a non-null wrap, otherwise a toast is
                    // shown and the dialog stays; on success it posts shareType 2 with the family
                    // id and does not dismiss.
                    val familyWrap = if(FamilyManager.hasFamily()) FamilyManager.getFamilyWrap() else null
                    if(familyWrap == null){
                        ToastUtil.toastShortMessage("暂未加入家族")
                        return@setOnItemClickListener
                    }
                    shareParams.clear()
                    shareParams["shareType"] = 2
                    shareParams["familyId"] = (if(FamilyManager.hasFamily()) FamilyManager.getFamilyWrap() else null)?.family?.id
                    EventBusHelper.getInstance().post(MessageEvent(106,shareParams))
                }

                "qq_item" ->{
                    TODO("待开发")
                }

                "qq_zone_item" ->{
                    TODO("待开发")
                }

            }
        } }
        menuAdapter?.setList(menus)
    }

    /**
     * 初始化好友列表
     */
    private fun setupFriendList() {
        // 设置RecyclerView
        friendAdapter = ShareFriendAdapter()
        binding.msgRcv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.msgRcv.adapter = friendAdapter
        friendAdapter?.let { it.setOnItemClickListener { adapter, view, position ->
            if (it.getItem(position).isSelect) {
                it.getItem(position).isSelect = false
                selectedUserIds.remove(it.getItem(position).userId)
                it.notifyItemChanged(position, "check")
            } else {
                it.getItem(position).isSelect = true
                selectedUserIds.add(it.getItem(position).userId)
                it.notifyItemChanged(position, "check")
            }
            // Select mode turns on when the count reaches 1 and off at 0: picking A gives 1 (on),
            // then B gives 2 (no call), and unpicking both gives 0 (off).
            if (selectedUserIds.size == 1) {
                it.setSelectMode(true)
            }
            if (selectedUserIds.size == 0) {
                it.setSelectMode(false)
            }
            //发送按钮点击显示或将隐藏
            updateSendState()
        } }

    }
    /**
     * 显示用户列表对话框
     */
    private fun showUserListDialog(){
        // Requires the dialog's context to be an AppCompatActivity, otherwise the cast throws.
        val dialogFragment = ShareUserListsBottomSheetDialogFragment(context as AppCompatActivity)
        // Same shareType value as the send button's private-message post.
        dialogFragment.setShareType(1)
        dialogFragment.setTitle("分享至")
        dialogFragment.show()

    }
    /**
     * 获取最近联系人
     */
    private fun loadConversations() {
        // Asks for the first page of 30 conversations, starting from position 0.
        V2TIMManager.getConversationManager().getConversationList(0, 30, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                val list = ArrayList<ShareFriendBean>()
                if (v2TIMConversationResult != null) {
                    val conversationInfoList = ConversationUtils.convertV2TIMConversationList(v2TIMConversationResult.conversationList)
                    if (conversationInfoList != null) {
                        val maxSize = 10
                        for (conversationInfo in conversationInfoList) {
                            // Keeps only one-to-one conversations whose id
                            // CommonUtils.parseLongSafe turns into a value above 0; group chats
                            // are skipped.
                            if (!conversationInfo.isGroup && CommonUtils.parseLongSafe(conversationInfo.id) > 0) {
                                list.add(ShareFriendBean(
                                    userId = conversationInfo.id,
                                    name = conversationInfo.title,
                                    iconUrlList = conversationInfo.iconUrlList,
                                    isSelect = false
                                ))
                            }
                            // Checked after each conversation, so at most 10 contacts are taken
                            // from up to 30 fetched.
                            if (list.size >= maxSize) {
                                break
                            }
                        }
                    }
                }
                // A null result or null conversion still sets an empty list.
                friendAdapter?.setList(list)
            }

            // On error the contact row keeps whatever list it already had.
            override fun onError(code: Int, desc: String) {
            }
        })
    }

    /**
     * 更新发送按钮状态
     */
    private fun updateSendState(){
        // No selection shows the menu and hides the description and send button; one or more
        // selected ids reverse this.
        if (selectedUserIds.isEmpty()) {
            // 切换显示状态
            binding.menuRcv.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.GONE
            binding.btnSend.visibility = View.GONE
        } else {
            // 切换隐藏状态
            binding.menuRcv.visibility = View.GONE
            binding.tvDescription.visibility = View.VISIBLE
            binding.btnSend.visibility = View.VISIBLE
        }
    }
}
