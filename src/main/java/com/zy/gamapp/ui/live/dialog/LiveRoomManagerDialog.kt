/*
 * Shows a bottom sheet that lists the anchor's room managers and lets the viewer revoke each one.
 * onCreate sets the transparent style, and onStart pins the window to the bottom at full width and
 * 420dp tall. onViewCreated builds the adapter and empty hint before it loads the list, so both
 * exist when a response arrives. A revoke removes that user from the adapter only after the server
 * confirms, which keeps the list and the empty hint in step without a reload. Both requests read
 * anchorUserId and liveId, so the caller must set them before the view is created.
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.NewGetTargetUsersResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.live.adapter.LiveUserListAdapter
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 直播间管理: the anchor's room managers (liveReq 6; the app names no id for this list, 6 here),
 * each with a button that revokes them through the same call the presenter appoints them with
 * (liveReq 28 setLiveRoomManager, mangerType 2).
 */
class LiveRoomManagerDialog : DialogFragment() {

    /**
     * Read each time a request is built; if it is null, the parameter map gets a null entry for
     * it.
     */
    var anchorUserId: String? = null
    var liveId: String? = null

    /**
     * Both lateinit fields are assigned in onViewCreated before loadManagers runs, because the
     * request callbacks use them.
     */
    private lateinit var adapter: LiveUserListAdapter
    private lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the transparent
        // bottom-sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_live_user_list, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            // The window exists by onStart, so it is sized here: full width, and 420dp converted
            // to pixels for this screen (1260 px at a density of 3).
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(context, 420f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = "房管列表"
        emptyView = view.findViewById(R.id.tvEmpty)
        // The audience list passes its rank flag in the first argument; here ranks are off, and
        // the text given labels each row's revoke action.
        adapter = LiveUserListAdapter(false, "撤销")
        // Only a child view's click starts a revoke; no item click listener is set, so tapping
        // elsewhere on a row does nothing.
        adapter.setOnItemChildClickListener { _, _, position -> revokeManager(position) }
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        loadManagers()
    }

    private fun loadManagers() {
        val params: MutableMap<String, Any?> = ArrayMap()
        params["anchorUserId"] = anchorUserId
        params["liveId"] = liveId
        ApiClient.request(this, 6, "liveReq", params, NewGetTargetUsersResponse::class.java,
            object : ResponseCallback<NewGetTargetUsersResponse>() {
                override fun onSuccess(data: NewGetTargetUsersResponse) {
                    // Users come from responseBean when present, else from the top-level viewList,
                    // else an empty list, so a response with neither still clears the list and
                    // shows the empty hint.
                    val users = data.responseBean?.viewList ?: data.viewList ?: emptyList()
                    adapter.setList(users)
                    emptyView.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailure(code: Int, msg: String) {
                    // On failure the list keeps what it showed and the empty hint is left
                    // unchanged.
                    ToastUtil.toastShortMessage(msg)
                }
            })
    }

    private fun revokeManager(position: Int) {
        // The user is captured now, so the success callback removes this same object even if rows
        // shift while the request is in flight.
        val user = adapter.getItem(position)
        val params: MutableMap<String, Any?> = ArrayMap()
        params["anchorUserId"] = anchorUserId
        // userId is sent as a string, whatever its type in the list item.
        params["toUserId"] = user.userId.toString()
        params["liveId"] = liveId
        params["mangerType"] = 2
        ApiClient.request(this, 28, "liveReq", params, BaseResponse::class.java,
            object : ResponseCallback<BaseResponse<*>?>() {
                override fun onSuccess(data: BaseResponse<*>?) {
                    ToastUtil.toastShortMessage("已撤销房管")
                    adapter.remove(user)
                    // The empty hint is worked out again from the adapter's remaining data, so
                    // revoking the last manager shows it.
                    emptyView.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtil.toastShortMessage(msg)
                }
            })
    }
}
