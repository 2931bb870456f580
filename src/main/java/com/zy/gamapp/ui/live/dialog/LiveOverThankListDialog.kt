/*
 * Bottom popup that lists audience members the host can thank after a live ends, limited to
 * thankCnt selections. Callers set liveId, data and listener before showing; onCreate builds the
 * list and fills it through showResponse. checkedCount is shared by item clicks, check-all and
 * uncheck-all, which keep it capped at thankCount and refresh the "(checked/limit)" label after
 * each change. Submitting sends the checked userIds with liveId, and only a successful reply calls
 * the listener and closes the popup.
 */
package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.util.ArrayMap
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.ClickListenerWrapper
import com.zy.gamapp.databinding.DialogLiveOverThankListBinding
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.home.details.NewUserDetailActivity
import com.zy.gamapp.ui.live.adapter.LiveOverThankAdapter
import com.zy.gamapp.ui.live.bean.LiveThankResponse

/**
 * App感谢直播结束的列表数据对话框
 */
class LiveOverThankListDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogLiveOverThankListBinding
    private var adapter: LiveOverThankAdapter? = null
    /**
     * Must be set before a submit succeeds, since onSuccess invokes it.
     */
    private lateinit var listener: () -> Unit
    private var liveId: String? = null
    private var data: LiveThankResponse? = null

    /**
     * Count of checked items; starts from the items already checked in the response and moves by
     * one per item toggle.
     */
    private var checkedCount: Int = 0
    /**
     * Upper bound on checkedCount, taken from thankCnt; zero hides the check-all control.
     */
    private var thankCount: Int = 0
    /**
     * Flipped on every check-all press, and also forced by item toggles when the count reaches or
     * leaves the limit.
     */
    private var allChecked: Boolean = false

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setLiveId(liveId: String) {
        this.liveId = liveId
    }

    fun setData(data: LiveThankResponse?) {
        this.data = data
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_over_thank_list
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogLiveOverThankListBinding.bind(popupImplView)
        initAdapter()
        // data is read only here, so setData after creation does not refresh the list.
        data?.let { showResponse(it) }
        binding.btnThank.setOnClickListener(ClickListenerWrapper { v ->
            onSubmitClicked(v)
        })
        binding.checkAll.setOnClickListener(OnClickListener { v: View ->
            onCheckAllClicked(v)
        })
        // With no data yet both counts are 0, so this shows (0/0) until showResponse rewrites it.
        binding.tvCheckNumber.text = "本场感谢机会(" + checkedCount + "/" + thankCount + ")"
    }

    fun initAdapter() {
        adapter = LiveOverThankAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rcvAudience.layoutManager = layoutManager
        binding.rcvAudience.adapter = adapter
        adapter?.let { thankAdapter ->
            thankAdapter.setOnItemChildClickListener { adapter1: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int ->
                onItemChildClick(thankAdapter, adapter1, view, position)
            }
        }
    }

    /**
     * Counts preset checks into checkedCount and hides check-all when more unsent items exist than
     * chances; e.g. thankCnt 2 with three unsent items makes nextThank 3 on the third, which
     * exceeds 2.
     */
    fun showResponse(response: LiveThankResponse) {
        thankCount = response.thankCnt
        if (thankCount == 0) {
            binding.checkAll.visibility = GONE
        }
        // A null or empty list shows the empty layout and leaves checkedCount unchanged.
        if (response.list == null || response.list.isEmpty()) {
            adapter?.setEmptyView(R.layout.item_list_null)
        } else {
            adapter?.setList(response.list)
            var nextThank = 0
            for (index in response.list.indices) {
                if (!response.list[index].isSend) {
                    nextThank++
                }
                if (response.list[index].isCheck) {
                    checkedCount++
                }
                if (nextThank > thankCount) {
                    binding.checkAll.visibility = GONE
                }
            }
        }
        binding.tvCheckNumber.text = "本场感谢机会(" + checkedCount + "/" + thankCount + ")"
    }

    /**
     * Joins the checked userIds with commas and drops the trailing one: users 11 and 25 give
     * "11,25," and then "11,25". With nothing checked ids stays "" and is still sent.
     */
    fun submitThanks() {
        adapter?.let {
            var ids = ""
            for (index in 0 until it.data.size) {
                val item = it.data[index]
                if (item.isCheck) {
                    ids += it.data[index].userId + ","
                }
            }
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length - 1)
            }
            val requestParams = ArrayMap<String, Any?>()
            requestParams["liveId"] = liveId
            requestParams["userIds"] = ids
            ApiClient.request(
                this,
                42,
                "requestParam",
                requestParams,
                BaseResponse::class.java,
                object : ResponseCallback<BaseResponse<*>>() {
                    // Only success notifies the caller and closes; on failure the server message
                    // is shown and the popup stays open with the selection intact.
                    override fun onSuccess(response: BaseResponse<*>?) {
                        ToastUtil.toastLongMessage("私信感谢已发送")
                        listener.invoke()
                        dismiss()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtil.toastLongMessage(msg)
                    }
                })
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun onCheckAllClicked(v: View) {
        allChecked = !allChecked
        if (allChecked) {
            checkAllItems()
        } else {
            uncheckAllItems()
        }
    }

    fun onSubmitClicked(v: View) {
        submitThanks()
    }

    fun onItemChildClick(
        oasisLiveAdapter: LiveOverThankAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Two child views are handled: the check icon toggles selection, the avatar opens the
        // user's profile.
        val item = oasisLiveAdapter.getItem(position)
        if (view.id == R.id.ivCheck) {
            // Items already thanked cannot be toggled in either direction.
            if (item.isSend) {
                ToastUtil.toastLongMessage("今日已经感谢过了")
                return
            }
            // 已选满时不能再选新的
            if (!item.isCheck && checkedCount == thankCount) {
                ToastUtil.toastLongMessage("本场直播仅有" + thankCount + "次感谢机会")
                return
            }
            // Unchecking always leaves the count below the limit, so the check-all label, icon and
            // flag return to their unchecked state.
            if (item.isCheck) {
                oasisLiveAdapter.getItem(position).isCheck = false
                oasisLiveAdapter.notifyItemChanged(position, "check")
                checkedCount -= 1
                binding.tvCheck.text = "全选"
                allChecked = false
                binding.ivCheck.setImageResource(R.mipmap.zentetec_ic_hobby_unselected)
            } else {
                oasisLiveAdapter.getItem(position).isCheck = true
                oasisLiveAdapter.notifyItemChanged(position, "check")
                checkedCount += 1
                // Reaching the limit by single clicks mirrors check-all: with thankCount 3 the
                // third check sets 取消全选 and allChecked, so the next check-all press unchecks
                // everything.
                if (checkedCount == thankCount) {
                    binding.tvCheck.text = "取消全选"
                    allChecked = true
                    binding.ivCheck.setImageResource(R.mipmap.zentetec_ic_hobby_selected)
                }
            }
            binding.tvCheckNumber.text = "本场感谢机会(" + checkedCount + "/" + thankCount + ")"
        } else if (view.id == R.id.ivHead) {
            // Hidden users are blocked before their id is read.
            if (oasisLiveAdapter.getItem(position).isHideMyself) {
                ToastUtils.showShort("无法查看神秘人身份信息！")
                return
            }
            val userId = item.userId
            // userId is a string and is parsed to Long for the profile screen.
            NewUserDetailActivity.start(
                context,
                java.lang.Long.parseLong(userId)
            )
        }
    }

    /**
     * Checks unsent, unchecked items in list order until the limit is hit; with limit 2 and items
     * [sent, free, free, free] it checks the second and third and stops. At or above the limit
     * only the label and icon change.
     */
    fun checkAllItems() {
        if (checkedCount >= thankCount) {
            binding.tvCheck.text = "取消全选"
            binding.ivCheck.setImageResource(R.mipmap.zentetec_ic_hobby_selected)
            return
        }
        adapter?.let {
            for (index in 0 until it.data.size) {
                if (checkedCount == thankCount) {
                    break
                }
                val item = it.data[index]
                if (!item.isSend && !item.isCheck) {
                    it.getItem(index).isCheck = true
                    checkedCount += 1
                }
            }
            // Full refresh because any number of rows may have changed.
            it.notifyDataSetChanged()
            binding.tvCheckNumber.text = "本场感谢机会(" + checkedCount + "/" + thankCount + ")"
        }
        binding.tvCheck.text = "取消全选"
        binding.ivCheck.setImageResource(R.mipmap.zentetec_ic_hobby_selected)
    }

    fun uncheckAllItems() {
        adapter?.let {
            for (index in 0 until it.data.size) {
                val item = it.data[index]
                if (!item.isSend && item.isCheck) {
                    it.getItem(index).isCheck = false
                }
            }
            // Reset to 0 rather than decremented, since every checked item that is not sent was
            // just cleared.
            checkedCount = 0
            it.notifyDataSetChanged()
            binding.tvCheckNumber.text = "本场感谢机会(0/$thankCount)"
        }
        binding.tvCheck.text = "全选"
        binding.ivCheck.setImageResource(R.mipmap.zentetec_ic_hobby_unselected)
    }

    /**
     * Exposes the binding; assigning it replaces the views every other method writes to.
     */
    var bind: DialogLiveOverThankListBinding
        get() = binding
        set(binding) {
            this.binding = binding
        }
}
