/*
 * Shows a bottom popup listing the viewers who supported a wish gift, fetched ten at a time from
 * the live API. onCreate binds the views, builds the adapter, then requests page 1.
 * Pull-to-refresh resets to page 1 and load-more advances pageCount, and every response goes
 * through handleDonorResponse, which replaces the list on page 1 and appends otherwise.
 * wishGiftId, donorNumber and complete are read only in onCreate, so they take effect only if set
 * before it runs.
 */
package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogLiveRoomDonorBinding
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.ui.live.adapter.LiveDonorAdapter

class LiveRoomDonorListDialog(context: Context) : BottomPopupView(context) {

    /**
     * Page last requested; starts at 1, is raised by load-more and is lowered again when a
     * load-more request fails.
     */
    var pageCount: Int = 1
    var wishGiftId: String? = null
    var complete: Boolean = false
    var donorNumber: Int = 0
    private var donorAdapter: LiveDonorAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_room_donor
    }

    lateinit var bind: DialogLiveRoomDonorBinding

    private var rulerDialog: LiveWishRulerDialog? = null

    // 点击助力用户时回调其昵称和用户ID
    private lateinit var listener: (userNickName: String, userId: String) -> Unit

    override fun onCreate() {
        super.onCreate()
        bind = DialogLiveRoomDonorBinding.bind(popupImplView)
        initView()
        initRecycler()
        // Resets paging before the first request, since handleDonorResponse reads this field to
        // decide between replacing and appending.
        pageCount = 1
        initData(1)
    }

    private fun initView() {
        bind.tvDonorNumber.text = "感谢" + donorNumber + "位观众助力"
        bind.ivFaq.setOnClickListener {
            showRulerDialog()
        }
        bind.ivClose.setOnClickListener {
            this.dismiss()
        }
    }

    private fun showRulerDialog() {
        // Skips opening a second rules popup while one is on screen; otherwise a new one is built
        // each time.
        rulerDialog?.let {
            if (it.isShow) {
                return
            }
        }
        rulerDialog = LiveWishRulerDialog(context)
        XPopup
            .Builder(context)
            .navigationBarColor(Color.BLACK)
            .asCustom(rulerDialog)
            .show()
    }

    private fun handleDonorResponse(responseBean: LiveWishGiftResponse?) {
        // Page 1, as after a refresh, replaces the whole list; an empty first page clears old rows
        // and shows a white message view instead.
        if (pageCount == 1) {
            if (responseBean?.userList.isNullOrEmpty()) {
                val nullView =
                    LayoutInflater.from(context).inflate(R.layout.item_list_null, null)
                val tv = nullView.findViewById<TextView>(R.id.null_tv)
                tv.text = "暂时没有观众帮你助力哦~"
                tv.setTextColor(Color.WHITE)
                donorAdapter?.setList(null)
                donorAdapter?.setEmptyView(nullView)
            } else {
                donorAdapter?.setList(responseBean?.userList)
            }
        } else {
            // For later pages an empty result ends load-more, while a non-empty one is appended
            // and load-more is marked complete so it can fire again.
            if (responseBean?.userList.isNullOrEmpty()) {
                donorAdapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                donorAdapter?.addData(responseBean?.userList!!)
                donorAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    private fun initData(pageCount: Int) {
        val map: ArrayMap<String, Any?> = ArrayMap()
        map["wishGiftId"] = wishGiftId
        // The page comes from the parameter, and a pageSize of 10 fixes how many donors one
        // load-more can add.
        map["curPage"] = pageCount
        map["pageSize"] = 10
        ApiClient.request(
            this,
            34,
            "liveReq",
            map,
            LiveWishGiftResponse::class.java,
            object : ResponseCallback<LiveWishGiftResponse>() {
                override fun onSuccess(liveWishGiftResponse: LiveWishGiftResponse) {
                    val responseBean = liveWishGiftResponse.responseBean
                    handleDonorResponse(responseBean)
                    bind.smartRefreshLayout.finishRefresh()
                }

                override fun onFailure(code: Int, message: String?) {
                    ToastUtil.toastLongMessage(message)
                    bind.smartRefreshLayout.finishRefresh()
                    // Here pageCount is the parameter, the page that failed, while the decrement
                    // targets the field. If page 2 fails, the field goes back to 1, so the next
                    // load-more asks for page 2 again; a failed page 1 changes nothing.
                    if (pageCount > 1) {
                        this@LiveRoomDonorListDialog.pageCount--
                        donorAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }

                // Same rollback as onFailure, but without a toast.
                override fun onServerFailure(resultCode: Int, error: String?) {
                    bind.smartRefreshLayout.finishRefresh()
                    if (pageCount > 1) {
                        this@LiveRoomDonorListDialog.pageCount--
                        donorAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
    }

    private fun initRecycler() {
        donorAdapter = LiveDonorAdapter()
        donorAdapter?.setComplete(complete)
        bind.rcvDonor.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bind.rcvDonor.adapter = donorAdapter
        donorAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Incremented before the request so that handleDonorResponse sees the new page number
            // when the response arrives.
            pageCount++
            initData(pageCount)
        }
        bind.smartRefreshLayout.setOnRefreshListener {
            pageCount = 1
            initData(pageCount)
        }
        // Child clicks in a row report that donor's nickname and user id to the listener given
        // through setListener.
        donorAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val donor = adapter.getItem(position) as LiveWishGiftResponse.WishDonor
            listener(donor.nickName, donor.userId)
        }
    }

    fun setListener(listener: (userNickName: String, userId: String) -> Unit) {
        this.listener = listener
    }
}
