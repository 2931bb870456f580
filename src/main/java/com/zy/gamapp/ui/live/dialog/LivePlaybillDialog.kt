/*
 * Shows a live show's program list in a bottom sheet and, when isDraggable is true, lets the user
 * add, rename, reorder, delete and hide programs. The field showState (SHOW, ADD or REMOVE) and
 * isDraggable decide which views updateTitle shows, so each click handler sets showState and then
 * calls updateTitle. playAdapter holds the list loaded from the server. insertAdapter is the
 * editable list used in ADD mode, and renamed or newly named bills gather in pendingBills until
 * Confirm sends them. Reorders and deletions go to ApiClient, and local removals happen only in
 * the success callbacks. Set liveId, anchorUserId and isDraggable before the view is created, and
 * call setSelectListener before a gift icon can be tapped.
 */
package com.zy.gamapp.ui.live.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.App
import com.zy.gamapp.R
import com.zy.gamapp.base.ViewClickHelper
import com.zy.gamapp.databinding.DialogLivePlayBillBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.dialogs.TextInputDialog
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.live.adapter.LiveInsertProgramAdapter
import com.zy.gamapp.ui.live.adapter.LivePlaybillAdapter
import com.zy.gamapp.ui.live.bean.LivePlayBillBean
import com.zy.gamapp.ui.live.bean.PlayBill
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment
import listener.DragCallback
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONArray
import org.json.JSONObject

class LivePlaybillDialog : BaseBottomSheetDialogFragment() {
    private lateinit var binding: DialogLivePlayBillBinding
    private var playAdapter: LivePlaybillAdapter? = null
    private var insertAdapter: LiveInsertProgramAdapter? = null
    private val TAG: String = "LivePlaybillDialog"
    /**
     * Follows whether tvSelectAll is selected. selectAll does not set it, so each path that
     * selects or clears everything has to update it itself.
     */
    private var allSelected = false
    /**
     * Read by updateTitle and the Confirm and Cancel handlers. Each handler writes it before
     * calling updateTitle, so the layout always matches the mode that was just entered.
     */
    var showState =
        ShowState.SHOW
    /**
     * Read in initAdapters and updateTitle. When false, updateTitle shows only the list or the
     * empty group, with no edit controls, whatever showState holds.
     */
    var isDraggable = false
    var liveId: String? = null
    var anchorUserId: String? = null
    /**
     * lateinit, so tapping ivGift before setSelectListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectListener: (PlayBill) -> Unit
    /**
     * Kept so showNameInput can ignore a tap while a dialog it opened is still showing.
     */
    private var inputDialog: TextInputDialog? = null
    /**
     * Set from the server's hide flag and from setHideProgram's argument. The toggle button reads
     * it to choose between asking for confirmation and sending the request at once.
     */
    private var programVisible = true

    /**
     * Set when any drag starts in the play list. Confirm in REMOVE mode sends the new order only
     * when this is true, and a failed submit sets it back to true.
     */
    private var dragging = false

    /**
     * Bills whose names changed in the insert list, each held once. New bills have a null id, and
     * buildPendingBillsJson turns the list into the request body.
     */
    private val pendingBills: ArrayList<PlayBill> = ArrayList()


    enum class ShowState {
        SHOW,
        ADD,
        REMOVE
    }

    fun setSelectListener(listener: (PlayBill) -> Unit) {
        selectListener = listener
    }

    override fun getBottomSheetHeight(): Int {
        // 385 dp is converted to pixels through AutoSizeUtils, so the sheet height follows the
        // app's screen adaptation.
        return AutoSizeUtils.dp2px(App.getContext(), 385f)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLivePlayBillBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and adapters have to exist before the fetch, because its success callback
        // writes into playAdapter and the binding views.
        initClickListeners()
        initAdapters()
        fetchLivePlayBills(anchorUserId, liveId)
    }

    private fun initClickListeners() {
        val binding1 = binding
        // Enters REMOVE mode. The adapter draws selection controls, and updateTitle turns on
        // dragging and the select-all and remove buttons. The count in the title stays the same.
        ViewClickHelper.setOnClick(binding1.ivRemoveMenu) {
            playAdapter?.setRemoveMode(true)
            playAdapter?.notifyDataSetChanged()
            showState = ShowState.REMOVE
            updateTitle(playAdapter?.itemCount)
        }

        ViewClickHelper.setOnClick(binding.ivAddMenu) {
            showState = ShowState.ADD
            val adapter: LiveInsertProgramAdapter? = insertAdapter
            // Fills the insert list with the current bills, so existing programs can be renamed
            // alongside new rows added from the footer.
            adapter?.setList(playAdapter?.data)
            updateTitle(playAdapter?.itemCount)
        }

        ViewClickHelper.setOnClick(binding.btnInsert) {
            // In SHOW mode this button appears only when the list is empty. It starts ADD mode
            // with an empty insert list and a count of 0.
            showState = ShowState.ADD
            insertAdapter?.setList(null)
            updateTitle(0)
        }

        ViewClickHelper.setOnClick(binding.btnConfirm) {
            // The count is worked out before any response arrives. In ADD mode, the success
            // callback of requestPlayBills calls showPlayBills, which refreshes the title again
            // with the server's list.
            val billCount: Int
            if (showState == ShowState.ADD) {
                requestPlayBills()
                val adapter: LiveInsertProgramAdapter? = insertAdapter
                billCount = adapter?.itemCount ?: 0
            } else if (showState == ShowState.REMOVE) {
                // Only a drag that has started triggers submitPlayBills. For example, with two
                // bills moved apart, the request carries the new index of each one as its sort
                // value. If the request fails, dragging goes back to true so the next Confirm
                // sends the order again.
                if (dragging) submitPlayBills()
                dragging = false
                val playAdapter1: LivePlaybillAdapter? = playAdapter
                playAdapter1?.setRemoveMode(false)
                val list = playAdapter1?.data
                if (list != null) {
                    deselectAll(list)
                }
                billCount = playAdapter?.itemCount ?: 0
            } else {
                billCount = 0
            }
            showState = ShowState.SHOW
            updateTitle(billCount)
        }

        ViewClickHelper.setOnClick(binding.btnCancel) {
            if (showState == ShowState.ADD) {
                // Cancelling ADD discards the local edits and reloads the list if any were made.
                // Nothing has been sent to the server yet.
                if (pendingBills.isNotEmpty()) fetchLivePlayBills(anchorUserId, liveId)
                pendingBills.clear()
                insertAdapter?.setList(null)
            }
            // Leaving REMOVE mode clears each selection flag and the select-all state, so the next
            // REMOVE session starts with nothing selected.
            if (showState == ShowState.REMOVE) {
                val adapter = playAdapter
                adapter?.setRemoveMode(false)
                val list = adapter?.data
                if (list != null) {
                    deselectAll(list)
                }
            }
            showState = ShowState.SHOW
            updateTitle(playAdapter?.itemCount)
        }

        ViewClickHelper.setOnClick(binding.btnToggle) {
            // When programVisible is false, a confirmation popup appears, and only its confirm
            // button calls setHideProgram(true). Otherwise setHideProgram(false) is sent with no
            // prompt.
            if (!programVisible) showDialog()
            else
                setHideProgram(false)
        }

        ViewClickHelper.setOnClick(binding.tvSelectAll) {
            // Toggles between selecting and clearing every bill. deselectAll resets the button and
            // the flag itself, while the select branch sets them here.
            if (allSelected) {
                val list: MutableList<PlayBill>? = playAdapter?.data
                if (list != null) {
                    deselectAll(list)
                }
            } else {
                it.isSelected = true
                allSelected = true
                val list = playAdapter?.data
                if (list != null) {
                    selectAll(list)
                }
            }
        }

        ViewClickHelper.setOnClick(binding.tvRemove) {
            // Select-all is reset before the request. collectSelectedIds reads each bill's
            // isSelect flag, which stays set until a successful response removes those bills.
            binding.tvSelectAll.isSelected = false
            allSelected = false
            playAdapter?.setRemoveMode(false)
            val list = playAdapter?.data
            if (list != null) {
                // The bills are removed locally only when the delete request succeeds. The mode
                // switch and title update below run at once, and the title is refreshed again
                // once the removal succeeds.
                deleteSelectedBills(list)
            }
            showState = ShowState.SHOW
            updateTitle(playAdapter?.itemCount)
        }
    }

    private fun initAdapters() {
        playAdapter = LivePlaybillAdapter()
        val adapter = playAdapter
        binding.rcvPlay.layoutManager = LinearLayoutManager(requireContext())
        if (adapter != null) {
            // This only allows dragging. updateTitle switches isDragEnabled on in REMOVE mode and
            // off in every other state.
            adapter.setDraggable(this.isDraggable)
            adapter.draggableModule.setOnItemDragListener(object : DragCallback {
                override fun onDragStart(holder: RecyclerView.ViewHolder?, i: Int) {
                    // Only the start of a drag is tracked. A bill dropped back where it started
                    // still counts as a change of order.
                    dragging = true
                }

                override fun onDragEnd(holder: RecyclerView.ViewHolder?, i: Int) {
                }

                override fun onDragMoving(
                    holder: RecyclerView.ViewHolder?,
                    i: Int,
                    holder1: RecyclerView.ViewHolder?,
                    i1: Int
                ) {
                }
            })
            adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view2: View, i: Int ->

            }
            adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view2: View, i: Int ->
                val bill = adapter1.getItem(i) as PlayBill
                when (view2.getId()) {
                    R.id.ivGift -> {
                        selectListener.invoke(bill)
                        dismiss()
                    }

                    R.id.ivSelect -> {
                        // The old flag decides the new state. Clearing any one bill also clears
                        // select-all, but selecting every bill one by one never sets it.
                        val isSelect = bill.isSelect
                        view2.setSelected(!isSelect)
                        bill.isSelect = !isSelect
                        if (isSelect) {
                            binding.tvSelectAll.isSelected = false
                            allSelected = false
                        }
                    }
                }
            }
            binding.rcvPlay.setAdapter(adapter)
        }

        // A footer row for the insert list, inflated with no parent. Clicks are set on the whole
        // footer view.
        val view: View = LayoutInflater.from(requireContext()).inflate(
            R.layout.item_live_program_footer,
            null
        )
        val ivInsert = view.findViewById<ImageView?>(R.id.ivInsert)

        view.setOnClickListener(View.OnClickListener { view1: View? ->
            val bill = PlayBill()
            // A new row starts with an empty name. It joins pendingBills only once it is given a
            // name through showNameInput, and buildPendingBillsJson would skip it while the name
            // is empty.
            bill.name = ""
            val adapter1 = insertAdapter
            adapter1?.addData(bill)
            val adapter2 = insertAdapter
            if (adapter2 != null) {
                // Scrolls to the last adapter position so the newly added row comes into view.
                binding.rcvInsert.smoothScrollToPosition(adapter2.itemCount - 1)
            }
        })


        insertAdapter = LiveInsertProgramAdapter()
        binding.rcvInsert.layoutManager = LinearLayoutManager(requireContext())
        val insert = insertAdapter
        if (insert != null) {
            insert.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                val bill = adapter.getItem(i) as PlayBill
                when (view.id) {
                    R.id.ivRemove -> {
                        // A bill with no id exists only locally, so it is dropped from the list
                        // and from pendingBills with no request. A bill with an id is marked
                        // selected and deleted on the server, and removeBill then takes it out of
                        // both lists on success.
                        if (bill.id == null) {
                            insertAdapter?.removeAt(i)
                            pendingBills.remove(bill)
                        } else {
                            bill.isSelect = true
                            deleteBill(bill)
                        }
                    }
                }
            }
            insert.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                val bill = adapter.getItem(i) as PlayBill
                // The position is passed so that a changed name can refresh just that row.
                showNameInput(bill, i)
            }
            binding.rcvInsert.adapter = insert
            // The footer is added after the adapter has been set on rcvInsert.
            insert.addFooterView(view)
        }
    }

// ==================== API 请求 ====================

    /**
     * 提交排序后的节目列表
     */
    private fun submitPlayBills() {
        // Sends the whole play list in its current order, built by buildPlayBillsJson. Success
        // needs no local change because the list is already in that order.
        ApiClient.request(
            this, 68, "requestList", buildPlayBillsJson(),
            LivePlayBillBean::class.java, object : ResponseCallback<LivePlayBillBean?>() {
                override fun onSuccess(livePlayBillBean: LivePlayBillBean?) {
                }

                override fun onFailure(i: Int, s: String?) {
                    dragging = true
                    ToastUtil.toastShortMessage(s)
                }
            }
        )
    }

    /**
     * 提交新增或改名的节目
     */
    private fun requestPlayBills() {
        // Sends the pending renames and new programs. On success the list the server returns
        // replaces the play list, pendingBills is cleared and any checkMsg from the server is
        // shown. On failure pendingBills is kept, so the same changes go out again on the next
        // Confirm in ADD mode.
        ApiClient.request(
            this,
            66,
            "requestList",
            buildPendingBillsJson(),
            LivePlayBillBean::class.java,
            object : ResponseCallback<LivePlayBillBean?>() {
                override fun onSuccess(livePlayBillBean: LivePlayBillBean?) {
                    showPlayBills(livePlayBillBean?.responseBean)
                    pendingBills.clear()
                    if (livePlayBillBean != null) {
                        val responseBean = livePlayBillBean.responseBean
                        if (responseBean != null) {
                            if (!responseBean.checkMsg.isNullOrEmpty()) {
                                ToastUtil.toastShortMessage(responseBean.checkMsg)
                            }
                        }
                    }
                }

                override fun onFailure(errCode: Int, err: String?) {
                    ToastUtil.toastShortMessage(err)
                }
            })
    }

    /**
     * 删除节目
     */
    fun deleteBill(bill: PlayBill) {
        val array = JSONArray()
        // Nothing is sent for a bill with no id. Otherwise a one-element id array goes out with
        // the same request code that deleteSelectedBills uses.
        if (bill.id != null) {
            array.put(bill.id)
            ApiClient.request(
                this,
                67,
                "requestList",
                array,
                LivePlayBillBean::class.java,
                object : ResponseCallback<LivePlayBillBean?>() {
                    override fun onSuccess(livePlayBillBean: LivePlayBillBean?) {
                        removeBill(bill)
                    }

                    override fun onFailure(i: Int, s: String?) {
                        // On failure the bill stays in both lists, and the play list is only
                        // redrawn.
                        playAdapter?.notifyDataSetChanged()
                    }
                })
        }
    }

    /**
     * 批量删除选中节目
     */
    private fun deleteSelectedBills(billList: MutableList<PlayBill>?) {
        if (billList != null) {
            // billList is playAdapter's own data, so the success callback removes the selected
            // bills from the list that is on screen. The ids come from collectSelectedIds, and
            // when nothing is selected an empty array is still sent.
            ApiClient.request(
                this,
                67,
                "requestList",
                collectSelectedIds(billList),
                LivePlayBillBean::class.java,
                object : ResponseCallback<LivePlayBillBean?>() {
                    override fun onSuccess(livePlayBillBean: LivePlayBillBean?) {
                        removeSelectedBills(billList)
                        updateTitle(playAdapter?.itemCount)
                    }

                    override fun onFailure(i: Int, s: String?) {
                        // On failure every bill and its selection flag stay as they were, and the
                        // list is only redrawn.
                        playAdapter?.notifyDataSetChanged()
                    }
                })
        }
    }

    private fun buildPendingBillsJson(): JSONArray {
        val array = JSONArray()
        // Each bill with a non-empty name becomes an object, with "id" only when it has one. For
        // example, pending bills {5,"A"}, {null,"B"} and {null,""} give
        // [{"id":5,"name":"A"},{"name":"B"}].
        for (bill: PlayBill? in pendingBills) {
            val obj = JSONObject()
            if (bill!!.id != null) {
                obj.putOpt("id", bill.id)
            }
            if (!TextUtils.isEmpty(bill.name)) {
                obj.putOpt("name", bill.name)
                array.put(obj)
            }
        }
        return array
    }

    private fun fetchLivePlayBills(anchorUserId: String?, liveId: String?) {
        // Both values go into the request even when null. This is the only request here sent as a
        // parameter map under "requestParam".
        val map = ArrayMap<String, String?>()
        map.put("anchorUserId", anchorUserId)
        map.put("liveId", liveId)
        ApiClient.request(
            this,
            69,
            "requestParam",
            map,
            LivePlayBillBean::class.java,
            object : ResponseCallback<LivePlayBillBean?>() {
                override fun onSuccess(livePlayBillBean: LivePlayBillBean?) {
                    // The loading overlay is hidden only on success. On failure the overlay stays,
                    // and a server failure also shows tvRequest.
                    binding.rlLoading.visibility = View.GONE
                    showPlayBills(livePlayBillBean?.responseBean)
                    if (livePlayBillBean != null) {
                        val responseBean = livePlayBillBean.responseBean
                        if (responseBean != null) {
                            // The toggle's selected state is the inverse of the hide flag, while
                            // programVisible stores the flag as it is. setHideProgram stores its
                            // hidden argument the same way, so both paths give the field the same
                            // meaning.
                            binding.btnToggle.isSelected = !responseBean.hide
                            programVisible = responseBean.hide
                        }
                    }
                }

                override fun onFailure(errCode: Int, err: String?) {
                    ToastUtil.toastShortMessage(err)
                }

                override fun onServerFailure(errCode: Int, err: String?) {
                    super.onServerFailure(errCode, err)
                    binding.tvRequest.visibility = View.VISIBLE
                }
            })
    }

    private fun setHideProgram(hidden: Boolean) {
        // Sends the hideProgram flag with request code 62 under "privacyConf". The local state and
        // the toggle change only after the server accepts the change.
        val map = ArrayMap<String, Any>()
        map.put("hideProgram", hidden)
        ApiClient.request(
            this, 62, "privacyConf", map,
            BaseResponse::class.java,
            object : ResponseCallback<BaseResponse<*>>() {
                override fun onSuccess(baseResponse: BaseResponse<*>) {
                    programVisible = hidden
                    binding.btnToggle.isSelected = !hidden
                    // When hidden is true, resetExposure sets exp to 0 for each bill, matching
                    // what the confirmation popup warns of.
                    if (programVisible) {
                        resetExposure()
                    }
                }

                override fun onFailure(i: Int, s: String) {
                    ToastUtil.toastShortMessage(s)
                }
            })
    }

    /**
     * A callback whose result and error are not acted on.
     */
    class EmptyCallback : ResponseCallback<LivePlayBillBean?>() {
        override fun onSuccess(livePlayBillBean: LivePlayBillBean?) {

        }

        override fun onFailure(i: Int, s: String?) {

        }

    }


// ==================== 列表操作 ====================

    /**
     * 构建排序后的节目 JSON
     */
    private fun buildPlayBillsJson(): JSONArray {
        val array = JSONArray()
        // The sort value is the bill's current index after any drag. For example, bills with ids 7
        // and 3 in that order give [{"id":7,"sort":0},{"id":3,"sort":1}].
        playAdapter?.data?.forEachIndexed { i, bill ->
            val obj = JSONObject()
            obj.put("id", bill.id)
            obj.put("sort", i)
            array.put(obj)
        }
        return array
    }

    private fun selectAll(billList: MutableList<PlayBill>?) {
        // Sets only the bill flags and redraws. The caller keeps tvSelectAll and allSelected in
        // step.
        billList?.forEach { it.isSelect = true }
        playAdapter?.notifyDataSetChanged()
    }

    private fun deselectAll(billList: MutableList<PlayBill>?) {
        // Also clears the select-all button and flag, so each caller that leaves or resets
        // selection gets a consistent state.
        binding.tvSelectAll.isSelected = false
        allSelected = false
        billList?.forEach { it.isSelect = false }
        playAdapter?.notifyDataSetChanged()
    }

    /**
     * 逐条移除选中的节目
     */
    private fun removeSelectedBills(billList: MutableList<PlayBill>) {
        // Removal goes through the iterator, so bills can be dropped while the list is being
        // walked. Because the list is the adapter's data, the full redraw afterwards is what
        // updates the screen.
        val iterator = billList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isSelect) {
                iterator.remove()
            }
        }
        playAdapter?.notifyDataSetChanged()
    }

    /**
     * 收集所有选中节目的 id
     */
    private fun collectSelectedIds(billList: MutableList<PlayBill>?): JSONArray {
        val array = JSONArray()
        // Each selected bill adds its id, in list order.
        billList?.forEach {
            if (it.isSelect) {
                array.put(it.id)
            }
        }
        return array
    }

    /**
     * 刷新标题，并按观看或编辑状态切换各控件的显示
     */
    private fun updateTitle(count: Int?) {
        // A count of 0 shows the title with no number, and 3 shows it followed by "(3)".
        val isEmpty = count == 0
        binding.tvTitle.text = if (isEmpty) "节目单" else "节目单($count)"
        // The read-only layout shows either the list or the empty group with its message, and
        // hides every edit control.
        if (isDraggable.not()) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.textView1.visibility = View.VISIBLE
            binding.textView2.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.GONE
            binding.btnConfirm.visibility = View.GONE
            binding.ivAddMenu.visibility = View.GONE
            binding.ivRemoveMenu.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE
            binding.line.visibility = View.GONE
            binding.toggleGroup.visibility = View.GONE
            binding.rcvInsert.visibility = View.GONE
            binding.tvSelectAll.visibility = View.GONE
            binding.tvRemove.visibility = View.GONE
            binding.btnInsert.visibility = View.GONE
            if (isEmpty) {
                binding.emptyGroup.visibility = View.VISIBLE
                binding.rcvPlay.visibility = View.GONE
                binding.textView1.visibility = View.GONE
                binding.textView2.visibility = View.GONE
                binding.tvEmpty.text = "主播还没有添加节目单"
            } else {
                binding.emptyGroup.visibility = View.GONE
                binding.rcvPlay.visibility = View.VISIBLE
            }
        } else {
            when (showState) {
                // ADD mode shows only the insert list and its Cancel and Confirm buttons, and
                // dragging of the play list is turned off.
                ShowState.ADD -> {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.btnConfirm.visibility = View.VISIBLE
                    binding.ivAddMenu.visibility = View.GONE
                    binding.ivRemoveMenu.visibility = View.GONE
                    binding.tvDescription.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                    binding.toggleGroup.visibility = View.GONE
                    binding.rcvInsert.visibility = View.VISIBLE
                    binding.rcvPlay.visibility = View.GONE
                    binding.tvSelectAll.visibility = View.GONE
                    binding.tvRemove.visibility = View.GONE
                    binding.btnInsert.visibility = View.GONE
                    binding.emptyGroup.visibility = View.GONE
                    binding.textView1.visibility = View.GONE
                    binding.textView2.visibility = View.GONE
                    playAdapter?.draggableModule?.isDragEnabled = false

                }

                // REMOVE mode is the only state that turns dragging on. Reordering therefore
                // happens only here, and Confirm sends it.
                ShowState.REMOVE -> {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.btnConfirm.visibility = View.VISIBLE
                    binding.ivAddMenu.visibility = View.GONE
                    binding.ivRemoveMenu.visibility = View.GONE
                    binding.tvDescription.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                    binding.toggleGroup.visibility = View.VISIBLE
                    binding.rcvInsert.visibility = View.GONE
                    binding.rcvPlay.visibility = View.VISIBLE
                    binding.tvSelectAll.visibility = View.VISIBLE
                    binding.tvRemove.visibility = View.VISIBLE
                    binding.btnInsert.visibility = View.GONE
                    binding.emptyGroup.visibility = View.GONE
                    binding.textView1.visibility = View.VISIBLE
                    binding.textView2.visibility = View.VISIBLE
                    playAdapter?.draggableModule?.isDragEnabled = true
                }

                else -> {
                    binding.btnCancel.visibility = View.GONE
                    binding.btnConfirm.visibility = View.GONE
                    binding.tvSelectAll.visibility = View.GONE
                    binding.tvRemove.visibility = View.GONE
                    binding.rcvInsert.visibility = View.GONE
                    playAdapter?.draggableModule?.isDragEnabled = false
                    if (isEmpty) {
                        binding.btnInsert.visibility = View.VISIBLE
                        binding.emptyGroup.visibility = View.VISIBLE
                        binding.tvTitle.visibility = View.GONE
                        binding.ivAddMenu.visibility = View.GONE
                        binding.ivRemoveMenu.visibility = View.GONE
                        binding.tvDescription.visibility = View.GONE
                        binding.line.visibility = View.GONE
                        binding.toggleGroup.visibility = View.GONE
                        binding.rcvPlay.visibility = View.GONE
                        binding.textView1.visibility = View.GONE
                        binding.textView2.visibility = View.GONE
                    } else {
                        binding.emptyGroup.visibility = View.GONE
                        binding.btnInsert.visibility = View.GONE
                        binding.tvTitle.visibility = View.VISIBLE
                        binding.ivAddMenu.visibility = View.VISIBLE
                        binding.ivRemoveMenu.visibility = View.VISIBLE
                        binding.tvDescription.visibility = View.VISIBLE
                        binding.line.visibility = View.VISIBLE
                        binding.toggleGroup.visibility = View.VISIBLE
                        binding.rcvPlay.visibility = View.VISIBLE
                        binding.textView1.visibility = View.VISIBLE
                        binding.textView2.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * 弹出节目名称输入框，名称有变化且不重名时记入待提交列表
     */
    private fun showNameInput(bill: PlayBill, i: Int) {
        // A second tap while the input dialog is showing is ignored, so two dialogs never edit the
        // same row.
        if (inputDialog?.isShow == true) {
            return
        }
        inputDialog = TextInputDialog(requireContext())
        // Names are capped at 10 characters, and emoji are filtered out.
        inputDialog?.setMaxLength(10)
        inputDialog?.setFilterEmoji(true)
        inputDialog?.setContent(bill.name)
        inputDialog?.setClickCallBack { data ->
            val name = data.toString()
            // An empty name is rejected with a toast, and the bill and pendingBills stay as they
            // were.
            if (name.isEmpty()) {
                ToastUtil.toastShortMessage("节目名称不能为空")
                return@setClickCallBack
            }
            // An unchanged name does nothing. For example, with rows "A" and "B", renaming "A" to
            // "B" fails the duplicate check and nothing is recorded.
            if (bill.name != name) {
                if (isNameDuplicate(name)) {
                    return@setClickCallBack
                }
                // A bill renamed twice is recorded only once. pendingBills holds the bill object
                // itself, so its latest name is what gets sent.
                if (pendingBills.contains(bill).not()) {
                    pendingBills.add(bill)
                }
                bill.name = name
                insertAdapter?.notifyItemChanged(i)
            }
        }
        XPopup.Builder(context)
            .navigationBarColor(Color.BLACK)
            .autoOpenSoftInput(true)
            .moveUpToKeyboard(true)
            .asCustom(inputDialog)
            .show()
    }

    private fun isNameDuplicate(name: String?): Boolean {
        // Compares the exact text with every row in the insert list, including blank rows. The row
        // being renamed never matches, because the caller only checks names that differ from its
        // current one.
        insertAdapter?.data?.forEach {
            if (it.name == name) {
                ToastUtil.toastShortMessage("已存在相同的节目")
                return true
            }
        }
        return false
    }

    /**
     * 从待插入列表和节目列表中移除节目
     */
    private fun removeBill(bill: PlayBill?) {
        // Called after the server confirms a single deletion. It takes the bill out of both the
        // insert list and the play list.
        insertAdapter?.remove(bill!!)
        playAdapter?.remove(bill!!)
    }

    private fun showPlayBills(data: LivePlayBillBean?) {
        if (data == null) {
            return
        }
        // A missing or empty list shows the empty layout through updateTitle(0).
        if (data.list.isNullOrEmpty()) {
            updateTitle(0)
            return
        }
        data.let {
            // The title is refreshed from the response's size before the adapter receives the new
            // list.
            updateTitle(data.list?.size)
            playAdapter?.setList(data.list)
        }
    }

    private fun resetExposure() {
        // Zeroes exp on each bill locally, so the list matches the server state after hiding, with
        // no need to fetch it again.
        playAdapter?.data?.forEach {
            it.exp = 0L
        }
        playAdapter?.notifyDataSetChanged()
    }

    private fun showDialog() {
        // The popup's confirm button is the only place that calls setHideProgram(true). Its cancel
        // button leaves everything as it is.
        val confirmPopupView = BaseXpopup(requireContext())
        confirmPopupView.setContent("观众将不可见，期待值将被清空")
        confirmPopupView.setTitle("是否关闭展示")
        confirmPopupView.setCancelText("取消")
        confirmPopupView.setConfirmText("不展示")

        confirmPopupView.setOnBtnClickListener {
            setHideProgram(true)
        }
        XPopup.Builder(requireContext()).navigationBarColor(Color.BLACK)
            .asCustom(confirmPopupView).show()
    }
}
