/*
 * Shows a bottom sheet of the users watching the live and hands a tapped user to the room. Like
 * the manager list, it sets the transparent style in onCreate, sizes the window in onStart, and
 * builds and then loads the list in onViewCreated. Here the whole row is the tap target and rows
 * carry no action button. showRank changes both the title and the adapter's rank display, so it
 * must be set before the view is created. The empty hint is passed into the loader rather than
 * kept in a field.
 */
package com.zy.gamapp.ui.live.dialog

import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.common.OnAudienceListener
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.NewGetTargetUsersResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.ui.live.adapter.LiveUserListAdapter
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 在线观众: the users watching the live (liveReq 5; the app names no id for this list, 5 here),
 * ranked when [showRank] is set. Tapping one closes the list and tells the listener.
 */
class OnlineAudienceDialog : DialogFragment() {

    /**
     * Sent with the list request, so set these before the sheet is shown.
     */
    var anchorUserId: String? = null
    var liveId: String? = null
    var showRank = false
    /**
     * May be null; a tap then still closes the sheet but tells no one.
     */
    var onAudienceListener: OnAudienceListener? = null

    private lateinit var adapter: LiveUserListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_live_user_list, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(context, 420f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = if (showRank) "在线观众榜" else "在线观众"
        // Here null goes where the manager list passes its button text, and showRank drives the
        // rank display.
        adapter = LiveUserListAdapter(showRank, null)
        adapter.setOnItemClickListener { _, _, position ->
            val user = adapter.getItem(position)
            // Dismiss comes first, so the sheet is already closing when the listener acts on the
            // user.
            dismiss()
            // userId is converted to a string; nickName is passed as the item holds it.
            onAudienceListener?.onAudienceClick(user.userId.toString(), user.nickName)
        }
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        loadAudience(view.findViewById(R.id.tvEmpty))
    }

    private fun loadAudience(emptyView: TextView) {
        val params: MutableMap<String, Any?> = ArrayMap()
        params["anchorUserId"] = anchorUserId
        params["liveId"] = liveId
        ApiClient.request(this, 5, "liveReq", params, NewGetTargetUsersResponse::class.java,
            object : ResponseCallback<NewGetTargetUsersResponse>() {
                override fun onSuccess(data: NewGetTargetUsersResponse) {
                    // Users are read from responseBean, then from the top-level viewList, then
                    // fall back to an empty list.
                    val users = data.responseBean?.viewList ?: data.viewList ?: emptyList()
                    adapter.setList(users)
                    emptyView.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtil.toastShortMessage(msg)
                    // A failed load shows the empty hint, so the sheet reads as having no audience
                    // rather than staying blank.
                    emptyView.visibility = View.VISIBLE
                }
            })
    }
}
