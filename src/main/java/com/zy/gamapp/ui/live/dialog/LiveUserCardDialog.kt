package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.databinding.LiveUserCardDataBinding
import org.json.JSONException
import org.json.JSONObject

/**
 * The live room's user card. [data] is the server's answer to the card request (API 4/liveReq):
 * the whole response or its data, read for the user (under "userBase" or at the top):
 * nickName, headImgUrl, age, isFollow, role, isSignAnchor, and for the anchor's card the fans
 * group: followerNum, fansName, enterLiveType. The buttons hand their action to the listeners:
 * follow toggles, chat, @, gift, more and the fans group row (on the anchor's card only).
 */
class LiveUserCardDialog(context: Context) : BottomPopupView(context) {

    interface OnMenuClickListener {
        fun onChatClick(userId: String?, nickName: String?)
        fun onMoreClick(userId: String?, role: Int, isSignAnchor: Boolean, isRankLive: Boolean, isPkLive: Boolean)
        fun onFansGroupClick(enterLiveType: Int, isAnchor: Boolean, followerNum: String?, fansName: String?)
        fun onFollowClick(isFollow: Boolean)
        fun onAtClick(avatarUrl: String?, nickName: String?)
    }

    fun interface OnGiftClickListener {
        fun onInviteGift(logoStr: String?, userId: String?, liveId: String?)
    }

    var toUserId: String? = null
    var nickName: String? = null
    var anchorName: String? = null
    var liveId: String? = null
    var anchorId: String? = null
    var isPKMember = false
    var isPKAnchor = false
    var isRankLiver = false
    var isSelf = false
    var data: String? = null
    var onMenuClickListener: OnMenuClickListener? = null
    var onGiftClickListener: OnGiftClickListener? = null
    /** Party: the viewer (owner or manager) may invite this user, who is on no seat, to a seat. */
    var canInviteToSeat = false
    var onInviteSeatListener: ((String) -> Unit)? = null

    private lateinit var binding: LiveUserCardDataBinding
    private var isFollow = false

    override fun getImplLayoutId(): Int = R.layout.dialog_live_user_card

    override fun onCreate() {
        super.onCreate()
        binding = LiveUserCardDataBinding.bind(popupImplView)
        val card = readCard()
        val user = card.optJSONObject("userBase") ?: card
        val name = user.optString("nickName").ifEmpty { nickName ?: "" }
        val avatar = user.optString("headImgUrl")
        val role = user.optInt("role", card.optInt("role"))
        val isSignAnchor = user.optBoolean("isSignAnchor", card.optBoolean("isSignAnchor"))
        isFollow = card.optBoolean("isFollow", user.optBoolean("isFollow"))

        binding.headIv.loadAvatar(avatar)
        binding.userNameTv.text = name
        binding.userIdTv.text = "ID: $toUserId"
        val age = user.optString("age")
        binding.ageTv.text = if (age.isEmpty()) "" else "${age}岁"
        binding.copyTv.setOnClickListener {
            ClipboardUtils.copyText(toUserId)
            ToastUtil.toastShortMessage("已复制")
        }
        showFollow()

        binding.bottomLL.visibility = if (isSelf) View.GONE else View.VISIBLE
        binding.ivMore.visibility = if (isSelf) View.GONE else View.VISIBLE
        binding.ivMore.setOnClickListener {
            dismiss()
            onMenuClickListener?.onMoreClick(toUserId, role, isSignAnchor, isRankLiver, isPKMember)
        }
        binding.followLl.setOnClickListener {
            isFollow = !isFollow
            showFollow()
            onMenuClickListener?.onFollowClick(isFollow)
        }
        binding.messageLl.setOnClickListener {
            dismiss()
            onMenuClickListener?.onChatClick(toUserId, name)
        }
        binding.aiteTaTv.setOnClickListener {
            dismiss()
            onMenuClickListener?.onAtClick(avatar, name)
        }
        binding.sendGift.setOnClickListener {
            dismiss()
            onGiftClickListener?.onInviteGift(avatar, toUserId, liveId)
        }

        binding.inviteEntryPanel.root.visibility = if (canInviteToSeat && !isSelf) View.VISIBLE else View.GONE
        binding.inviteEntryPanel.root.setOnClickListener {
            dismiss()
            onInviteSeatListener?.invoke(toUserId.orEmpty())
        }

        // The fans group row belongs to this room's anchor: only on their card, not a PK rival's.
        val anchorCard = toUserId != null && toUserId == anchorId && !isPKAnchor
        binding.fansGroupLayout.visibility = if (anchorCard) View.VISIBLE else View.GONE
        if (anchorCard) {
            val fansName = card.optString("fansName")
            val followerNum = card.optString("followerNum")
            binding.fansGroupNameTv.text = fansName.ifEmpty { "${anchorName ?: name}的粉丝团" }
            binding.fansNumTv.text = if (followerNum.isEmpty()) "" else "${followerNum}人"
            binding.fansGroupLayout.setOnClickListener {
                dismiss()
                onMenuClickListener?.onFansGroupClick(card.optInt("enterLiveType"),
                    UserInfo.getInstance().userId == anchorId, followerNum, fansName)
            }
        }
    }

    private fun showFollow() {
        binding.followTv.text = if (isFollow) "已关注" else "关注"
    }

    private fun readCard(): JSONObject {
        val raw = data ?: return JSONObject()
        return try {
            val obj = JSONObject(raw)
            when (val inner = obj.opt("data")) {
                is JSONObject -> inner
                is String -> if (inner.trim().startsWith("{")) JSONObject(inner) else obj
                else -> obj
            }
        } catch (e: JSONException) {
            JSONObject()
        }
    }
}
