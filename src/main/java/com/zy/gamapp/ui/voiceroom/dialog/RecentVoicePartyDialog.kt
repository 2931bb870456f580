/*
 * Shows a popup listing recent voice parties, with exit, minimize and follow controls. onCreate
 * binds the views and applies the follow state. It then sets up the list and requests recent
 * parties, and a successful reply fills the list through updateRoomList. A follow click calls
 * likeOwner, updates isLike, redraws the follow controls and tells the listener. The popup is its
 * own ViewModelStoreOwner and clears that store on ON_DESTROY. isLike and isShowFollow must be set
 * before onCreate runs, because that is where they are read.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.adapter.VoiceListAdapter
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyResponse
import com.zy.gamapp.utils.CommonUtils

/**
 * 最近派对
 */
class RecentVoicePartyDialog(context: Context) : BasePopupView(context),
    ViewModelStoreOwner {
    /**
     * The view model is created lazily in this popup's own store, so it lives until the ON_DESTROY
     * observer clears that store.
     */
    val viewModel: VoicePartyViewModel by lazy { ViewModelProvider(this)[VoicePartyViewModel::class.java] }

    private var exitText: TextView? = null
    private var exitIcon: ImageView? = null
    private var minimizeText: TextView? = null
    private var minimizeIcon: ImageView? = null
    private var followText: TextView? = null
    private var followIcon: ImageView? = null
    private var roomList: RecyclerView? = null
    /**
     * Shown only while the loaded list has at least one entry.
     */
    var moreRoomTv: TextView? = null

    private var adapter: VoiceListAdapter? = null
    private var listener: Listener? = null
    /**
     * Read by initView and by the follow click handlers, and changed only by a successful
     * likeOwner reply.
     */
    var isLike = false
    /**
     * Read once, at the end of onCreate, so changing it later does not change what is visible.
     */
    var isShowFollow: Boolean = true
    /**
     * partyId and anchorUserId are read when a follow click happens, not when the popup is
     * created.
     */
    var partyId: Long = 0L
    var anchorUserId: Long = 0L

    fun setListener(callback: Listener) {
        listener = callback
    }

    /**
     * getImplLayoutId and getInnerLayoutId return the same layout resource.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recent_party_room0
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.dialog_recent_party_room0
    }

    override fun onCreate() {
        super.onCreate()
        exitText = findViewById<TextView?>(R.id.tvExit)
        exitIcon = findViewById<ImageView?>(R.id.ivExit)
        minimizeText = findViewById<TextView?>(R.id.tvMinimize)
        minimizeIcon = findViewById<ImageView?>(R.id.ivMinimize)
        followText = findViewById<TextView?>(R.id.tvFollow)
        followIcon = findViewById<ImageView?>(R.id.ivFollow)
        roomList = findViewById<RecyclerView?>(R.id.rcvRoom)
        moreRoomTv = findViewById<TextView>(R.id.moreRoomTv)
        initView()
        initRecyclerView()
        loadRoomList()
        // Exit and minimize each have a text and an icon wired to the same action, and the
        // listener is called before dismiss.
        exitText?.let {
            ViewUtils.setOnClick(it) {
                this@RecentVoicePartyDialog.listener?.onExit()
                dismiss()
            }
        }
        exitIcon?.let {
            ViewUtils.setOnClick(it) {
                this@RecentVoicePartyDialog.listener?.onExit()
                dismiss()
            }
        }
        minimizeText?.let {
            ViewUtils.setOnClick(it) {
                this@RecentVoicePartyDialog.listener?.onMinimize()
                dismiss()
            }
        }
        minimizeIcon?.let {
            ViewUtils.setOnClick(it) {
                this@RecentVoicePartyDialog.listener?.onMinimize()
                dismiss()
            }
        }
        // 1 = follow, 2 = unfollow
        followText?.let {
            ViewUtils.setOnClick(it) {
                // The type follows the current state: with isLike false a click sends 1, with
                // isLike true it sends 2.
                updateFollow(if (!isLike) 1 else 2)
            }
        }
        followIcon?.let {
            ViewUtils.setOnClick(it) {
                updateFollow(if (!isLike) 1 else 2)
            }
        }

        // Hiding these views does not remove their click handlers.
        followText?.isVisible = isShowFollow
        followIcon?.isVisible = isShowFollow
    }

    /**
     * Called in onCreate and after each successful follow change, so the label and icon always
     * match isLike.
     */
    private fun initView() {
        if (isLike) {
            followText?.text = "已关注"
            followIcon?.setImageResource(R.mipmap.zentetec_ic_recent_party_like)
        } else {
            followText?.text = "关注派对"
            followIcon?.setImageResource(R.mipmap.zentetec_ic_recent_party_unlike)
        }
    }

    private fun updateFollow(followType: Int) {
        viewModel.likeOwner(
            anchorUserId, partyId, followType, object : LiveRequestCallback<Empty>(this) {
                override fun onFailure(code: Int, message: String) {
                    super.onFailure(code, message)
                    ToastUtil.toastShortMessage(message)
                }

                override fun onSuccessful(response: GamResponse<Empty>) {
                    // On code 0, isLike is set from followType rather than flipped, so a repeated
                    // reply leaves the same state. Any other code only shows resultInfo and
                    // changes nothing.
                    if (response.resultCode == 0) {
                        if (followType == 1) {
                            isLike = true
                            ToastUtil.toastShortMessage("关注成功")
                        } else {
                            isLike = false
                            ToastUtil.toastShortMessage("取消关注")
                        }

                        initView()
                        listener?.onFollowChanged(isLike)
                    } else {
                        ToastUtil.toastShortMessage(response.resultInfo)
                    }
                }
            })
    }

    private fun initRecyclerView() {
        adapter = VoiceListAdapter()
        roomList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        roomList?.adapter = adapter
        // The integer resource is treated as a percentage: for example, 60 becomes 0.6f before
        // alphaToHex converts it.
        val alpha = context.resources.getInteger(R.integer.party_room_alpha) / 100f
        adapter?.setItemAlpha(CommonUtils.alphaToHex(alpha))
        adapter?.setItemBackgroundColor("#FFFFFF")
        adapter?.setItemTextColor("#888888")
        adapter?.setOnItemClickListener { _, _, position ->
            val room = adapter?.getItem(position)
            // The guards run in order: an active call shows a toast, no network returns silently,
            // and a missing roomId returns silently. Only when all three pass are the listener
            // called and the popup dismissed.
            if (CallConfig.isCalling) {
                ToastUtil.toastShortMessage("通话中,请稍后再试")
                return@setOnItemClickListener
            }
            if (!CommonUtils.isNetworkAvailable(context)) return@setOnItemClickListener

            if (room == null || TextUtils.isEmpty(room.roomId)) return@setOnItemClickListener
            listener?.onEnterRoom(
                room.roomId!!,
                isOwner = UserInfo.getInstance().userId == room.partyOwner.toString(),
                partyId = room.id
            )
            dismiss()

        }
    }

    private fun updateRoomList(response: VoicePartyResponse?) {
        // The adapter may receive null when the response or its list is null, and in that case the
        // more-rooms view is hidden as well.
        adapter?.setList(response?.voicePartyInfos)
        if (response?.voicePartyInfos.isNullOrEmpty()) {
            moreRoomTv?.let { ViewUtils.hide(it) }
        } else {
            moreRoomTv?.isVisible = true
        }
    }

    private fun loadRoomList() {
        // Only onSuccessful is overridden here: a non-zero code shows a toast, and the failure
        // path is left to the base callback.
        viewModel.getRecentParty(object : LiveRequestCallback<VoicePartyResponse>() {
            override fun onSuccessful(response: GamResponse<VoicePartyResponse>) {
                if (response.resultCode == 0) {
                    updateRoomList(response.data)
                } else {
                    ToastUtil.toastShortMessage(response.resultInfo)
                }
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * The host implements these callbacks to react to exit, minimize, room entry and follow
     * changes.
     */
    interface Listener {
        fun onExit()

        fun onEnterRoom(roomId: String, isOwner: Boolean, partyId: Long)

        fun onMinimize()

        fun onFollowChanged(isFollow: Boolean)
    }

    /**
     * The store is owned by this popup instance rather than by an activity or fragment.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModelStore.clear()
        })
    }
}
