package com.zy.gamapp.ui.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zy.gamapp.R
import com.zy.gamapp.ui.live.fragment.FansGroupMemberFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The fans group panel an audience member sees: the group's name and title, its daily member
 * list (a tap asks for that member's card) and a button. Outside the group ([fansOpen] false) the
 * button joins it through [onEditClickListener]; inside, it tells [onInactiveListener] how the
 * badge is lit.
 */
class LiveAudienceFansGroupDialog : DialogFragment() {

    var liveId: String? = null
    var anchorId: String? = null
    var fansOpen = false
    var fansName: String? = null
    var fansTitle: String? = null
    var onEditClickListener: View.OnClickListener? = null
    /** (liveId, anchorId, nickName, toUserId) of the tapped member. */
    var onAudienceGroupListener: ((String?, String?, String?, String?) -> Unit)? = null
    var onInactiveListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_audience_fans_group, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(context, 480f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvFansName).text = if (fansName.isNullOrEmpty()) "粉丝团" else fansName
        view.findViewById<TextView>(R.id.tvFansTitle).text = fansTitle
        val button = view.findViewById<TextView>(R.id.tvJoin)
        if (fansOpen) {
            button.text = "已加入粉丝团"
            button.setOnClickListener { onInactiveListener?.invoke("每日赠送粉丝团礼物即可点亮粉丝牌") }
        } else {
            button.text = "加入粉丝团"
            button.setOnClickListener(onEditClickListener)
        }
        val members = FansGroupMemberFragment.newInstance(anchorId, liveId, 0, 2, null)
        members.setUserCardListener { userId, nickName ->
            onAudienceGroupListener?.invoke(liveId, anchorId, nickName, userId)
        }
        childFragmentManager.beginTransaction().replace(R.id.flMembers, members).commitNowAllowingStateLoss()
    }
}
