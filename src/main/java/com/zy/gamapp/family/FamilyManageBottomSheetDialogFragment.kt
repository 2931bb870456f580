/*
 * Shows a bottom-sheet menu of actions on one family member and carries out the chosen one through
 * FamilyViewModel. onViewCreated picks the menu by context: inside the chat square, or for a
 * viewer who holds none of the three ranks checked, only a report row; otherwise the viewer's own
 * position level, read from FamilyManager, selects the clan elder, deputy or elder menu. Each menu
 * builder sets datas, which rebuilds the list adapter, and onItemClickListener, which the adapter
 * calls with the tapped row after closing the sheet. Rank, blacklist and most kick actions confirm
 * through an XPopup dialog first, every request shows a loading dialog, and successes reach the
 * caller through blackBlock, appointBlock or kickoffBlock.
 */
package com.zy.gamapp.family

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.click
import com.zy.gamapp.databinding.CommonBottomSheetListBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.ChatSquareActivity
import com.zy.gamapp.ui.chat.chat.GroupChatActivity
import com.zy.gamapp.ui.mine.report.ReportActivity
import loading.LoadingDialog
import family.FamilyManager

/**
 * The no-argument constructor lets the fragment manager recreate the sheet; callers use the
 * secondary constructor, which supplies the host activity up front.
 */
class FamilyManageBottomSheetDialogFragment() : BottomSheetDialogFragment() {

    // Set by the caller; a sheet the fragment manager recreates takes its host in onAttach.
    private lateinit var activity: AppCompatActivity

    /**
     * Storing the host here lets show(), viewModel and the dialogs use it before the fragment is
     * attached.
     */
    constructor(activity: AppCompatActivity) : this() {
        this.activity = activity
    }

    /**
     * Assigned in onCreateView; bindData reads it, so datas must not be set before the view exists
     * or the lateinit access throws.
     */
    private lateinit var binding: CommonBottomSheetListBinding

    /**
     * Scoped to the host activity, so the sheet shares the activity's FamilyViewModel instance
     * instead of owning one; created on first use.
     */
    val viewModel: FamilyViewModel by lazy {
        ViewModelProvider(activity).get(FamilyViewModel::class.java)
    }

    /**
     * Resolved once, on first read by report or addToFamilyBlackList; throws NullPointerException
     * when FamilyManager has no family or the wrap holds a null family.
     */
    val family: Family by lazy {
        (if (FamilyManager.hasFamily()) FamilyManager.getFamilyWrap() else null)!!.family!!
    }

    /**
     * Must be set before show(): onViewCreated builds the menu from it, and closes a sheet that
     * has none.
     */
    lateinit var target: FamilyMemberListItem

    /**
     * Menu rows; CharSequence lets a row carry spans, such as the red removal entry.
     */
    var datas: List<CharSequence>? = null
        set(value) {
            field = value
            // Each assignment installs a fresh layout manager and adapter, so the list shows the
            // new rows; every menu builder sets onItemClickListener right after.
            bindData()
        }

    /**
     * Keeps the last loading dialog shown so hideLoading and the next showLoading can dismiss it.
     */
    private var loadDialog: LoadingDialog? = null

    private fun bindData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = BottomSheetAdapter(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills activity only when no constructor set it, as after recreation; the cast throws if
        // the host is not an AppCompatActivity.
        if (!::activity.isInitialized) activity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before DialogFragment creates its dialog, which is why it sits in
        // onCreate.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonAppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the activity's inflater without attaching to container; the returned root
        // becomes the sheet's content.
        binding = CommonBottomSheetListBinding.inflate(activity.layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated sheet has lost its member and callbacks, so it closes.
        if (!::target.isInitialized) return dismissAllowingStateLoss()
        // Chat square takes precedence over rank: there every viewer gets only the report row,
        // whatever their level.
        if (ChatSquareMemoryCache.isInChatSquare()) {
            //聊天广场
            showReport(target)
        } else {
            // Each check calls myPositionLevel() again, which throws if FamilyManager has no
            // family or no record of the viewer.
            if (Family.isClanElder(myPositionLevel())) {
                //队长 显示所有
                lookMemberByClanElder(target)
            } else if (Family.isDeputy(myPositionLevel())) {
                //副族长 根据身份组显示
                lookMemberByDeputy(target)
            } else if (Family.isElder(myPositionLevel())) {
                //长老 根据身份组显示
                lookMemberByElder(target)
            } else {
                //族员只能举报
                showReport(target)
            }
        }
        // Cancel closes the sheet without calling onItemClickListener.
        binding.cancel.click { dismiss() }
    }

    /**
     * Read on every call, so a level change recorded in FamilyManager shows up in the next menu
     * built.
     */
    private fun myPositionLevel() = (if (FamilyManager.hasFamily()) {
        FamilyManager.getFamilyWrap()
    } else null)?.mine?.positionLevel!!


    //长老
    private fun lookMemberByElder(item: FamilyMemberListItem) {
        // A target whose level number is not greater than the viewer's gets the report-only menu;
        // e.g. viewer 2 with target 2 gives report only, while viewer 2 with target 5 gives the
        // mute and report rows.
        if (item.positionLevel <= myPositionLevel()) {
            showReport(item)
        } else {
            datas = listOf(
                if (item.muteStatus) "解除禁言" else "禁言",
                "举报"
            )
            onItemClickListener = R@{ position, _ ->
                if (position == 0) {
                    prohibition(item)
                } else if (position == 1) {
                    report(item)
                }
            }
        }
    }

    /**
     * Set by each menu builder together with datas and called from clickItem with the tapped index
     * and the current rows; while null, taps only close the sheet.
     */
    private var onItemClickListener: ((Int, List<CharSequence>) -> Unit)? = null

    //副族长
    private fun lookMemberByDeputy(item: FamilyMemberListItem) {
        // Same level rule as lookMemberByElder; a deputy whose target passes it also gets a
        // removal row.
        if (item.positionLevel <= myPositionLevel()) {
            showReport(item)
        } else {
            datas = listOf(
                if (item.muteStatus) "解除禁言" else "禁言",
                "举报",
                SpanUtils().append("移出家族").setForegroundColor(Color.RED).create()
            )
            onItemClickListener = R@{ position, _ ->
                if (position == -1) return@R
                if (position == 0) {
                    prohibition(item)
                } else if (position == 1) {
                    report(item)
                } else {
                    // Removal here has no confirmation dialog, unlike the clan elder menu, and
                    // passes an empty success block so only kickoffBlock reacts.
                    kickoff(item) {}
                }
            }
        }
    }

    /**
     * Optional caller hooks, run only when a request returns resultCode 0: blackBlock after
     * blacklisting, appointBlock after a rank change with the updated item, kickoffBlock after
     * removal.
     */
    var blackBlock: ((FamilyMemberListItem) -> Unit)? = null
    var appointBlock: ((FamilyMemberListItem) -> Unit)? = null
    var kickoffBlock: ((FamilyMemberListItem) -> Unit)? = null


    //创建者(族长)
    private fun lookMemberByClanElder(item: FamilyMemberListItem) {

        // A non-zero accountStatus skips the menu: the member is removed at once, the toast
        // appears on success, and the sheet closes without waiting for the request.
        if (item.userBase.accountStatus != 0) {
            kickoff(item) {
                ToastUtils.showShort("用户已注销")
            }
            dismissAllowingStateLoss()
            return
        }
        // Six rows, so the when below maps 0 and 1 to the deputy and elder toggles, 2 to mute, 3
        // to report, 4 to blacklist and every other index, here only 5, to removal.
        datas = listOf(
            if (Family.isDeputy(item.positionLevel)) "卸任副族长" else "任命为副族长",
            if (Family.isElder(item.positionLevel)) "卸任长老" else "任命为长老",
            if (item.muteStatus) "解除禁言" else "禁言",
            "举报",
            "拉入家族黑名单",
            SpanUtils().append("移出家族").setForegroundColor(Color.RED).create()
        )
        onItemClickListener = R@{ position, _ ->
            if (position == -1) return@R
            when (position) {
                0 -> {
                    if (Family.isDeputy(item.positionLevel)) {
                        //卸任
                        alertContent(item, "您要卸任“${item.userBase.nickName}”的家族职务吗？") {
                            // 999 is the level both withdraw branches send; on success
                            // changePosition stores it in item.positionLevel.
                            changePosition(item, item.userId, 999) {
                                ToastUtils.showShort("已卸任该用户职务")
                            }
                        }
                    } else {
                        //任命副族长
                        val title = SpanUtils()
                            .append("您要任命TA为副族长吗？")
                            .setFontSize(16, true)
                            .setForegroundColor(Color.BLACK)
                            .append("\n")
                            .append("副族长将获得以下权限:")
                            .setFontSize(12, true)
                            .setForegroundColor(Color.parseColor("#666666"))
                            .create()

                        val contentText =
                            "1.禁言<br>2.将ta人请出群聊<br>3.处理家族人员申请<br> 4.修改家族公告<br>"
                        // Uses the overload with a caller-built title, so the two-size styled
                        // title and the permission list are set separately.
                        alertContent(item, title, contentText) {
                            // This branch sends level 1 and the elder branch sends 2; because
                            // changePosition stores the level in item, the next menu built for
                            // this member shows the matching toggle label.
                            changePosition(item, item.userId, 1) {
                                ToastUtils.showShort("任命成功")
                            }
                        }
                    }
                }
                1 -> {
                    if (Family.isElder(item.positionLevel)) {
                        //卸任
                        alertContent(item, "您要卸任“${item.userBase.nickName}”的家族职务吗？") {
                            changePosition(item, item.userId, 999) {
                                ToastUtils.showShort("已卸任该用户职务")
                            }
                        }
                    } else {
                        //任命长老
                        alertContent(
                            item, "您要任命“${item.userBase.nickName}”为长老吗？\n" +
                                    "（长老可对族员禁言）"
                        ) {
                            changePosition(item, item.userId, 2) {
                                ToastUtils.showShort("任命成功")
                            }
                        }
                    }
                }
                2 -> prohibition(item)

                3 -> report(item)

                4 -> {
                    //群黑名单
                    val content = "您要将“" + item.userBase.nickName + "”拉入家族黑名单吗？ " +
                            "“" + item.userBase.nickName + "”将被移出家族并无法对您的家族发起加入申请"

                    // The blacklist request is sent only from the confirmation; this branch does
                    // not call kickoff itself.
                    alertContent(item, content) {
                        addToFamilyBlackList(item)
                    }
                }
                else -> {
                    // Removal from the clan elder menu asks for confirmation, then passes an empty
                    // success block.
                    alertContent(item, "您要将Ta请出群聊吗？") {
                        kickoff(item) {}
                    }
                }
            }
        }
    }

    //二次弹窗
    private fun alertContent(
        item: FamilyMemberListItem,
        title: CharSequence,
        content: String,
        block: () -> Unit
    ) {
        // The popup cannot be closed by touching outside or pressing back, so the user has to
        // answer it through its buttons.
        val popup = BaseXpopup(activity)
        popup.setContent(content)
        popup.setTitle(title)
        popup.setContentGravity(Gravity.START)
        popup.cancelText = "取消"
        popup.setCancelButtonBackground(R.drawable.zentetec_bg_cancel_btn3)
        popup.cancelTextColor = Color.parseColor("#333333")
        popup.confirmText = "确认"
        popup.clearTitleBold()
        // block runs from BaseXpopup's button listener, so the request starts only from that
        // callback.
        popup.setOnBtnClickListener {
            block()
        }
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .navigationBarColor(Color.BLACK)
            .asCustom(popup).show()
    }

    //二次弹窗
    private fun alertContent(
        item: FamilyMemberListItem,
        content: String,
        block: () -> Unit
    ) {
        // Same popup as the overload above, but with the fixed title shown here and the default
        // content gravity.
        val popup = BaseXpopup(activity)
        popup.setContent(content)
        popup.setTitle("温馨提示")
        popup.cancelText = "取消"
        popup.setCancelButtonBackground(R.drawable.zentetec_bg_cancel_btn3)
        popup.cancelTextColor = Color.parseColor("#333333")
        popup.confirmText = "确认"
        popup.clearTitleBold()
        popup.setOnBtnClickListener {
            block()
        }
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .navigationBarColor(Color.BLACK)
            .asCustom(popup).show()
    }

    private fun prohibition(item: FamilyMemberListItem) {
        // An already muted member is unmuted straight away with duration 0; otherwise a second
        // sheet asks for the length.
        if (item.muteStatus) {
            prohibitionMute(this, item, 0)
            return
        }
        // Inside apply, this is the list dialog, so the fragment is passed with an explicit label.
        BottomSheetListDialog(activity).apply {

            this.datas = listOf(
                "禁言10分钟",
                "禁言1小时",
                "禁言6小时",
                "禁言24小时"
            )

            // Rows 0 to 3 send 600, 3600, 21600 and 86400; any higher index falls to else and
            // sends 86400.
            setOnItemClickListener { i, _ ->
                when (i) {
                    -1 -> Unit
                    0 -> {
                        prohibitionMute(this@FamilyManageBottomSheetDialogFragment, item, 10 * 60)
                    }
                    1 -> prohibitionMute(this@FamilyManageBottomSheetDialogFragment, item, 60 * 60)
                    2 -> prohibitionMute(
                        this@FamilyManageBottomSheetDialogFragment,
                        item,
                        6 * 60 * 60
                    )
                    else -> prohibitionMute(
                        this@FamilyManageBottomSheetDialogFragment,
                        item,
                        24 * 60 * 60
                    )
                }
            }

        }.show()


    }

    private fun report(item: FamilyMemberListItem) {

        val source: Int
        val type: String
        // Source and type depend only on the host activity: both chat screens report as family
        // messages, any other host as a user report.
        when (activity) {
            is GroupChatActivity -> {
                source = ReportActivity.sourceCodeE
                type = ReportActivity.messageTypeFamily
            }
            is ChatSquareActivity -> {
                source = ReportActivity.sourceCodeE
                type = ReportActivity.messageTypeFamily
            }
            else -> {
                source = ReportActivity.sourceCodeZ
                type = ReportActivity.messageTypeUser
            }
        }

        // family.groupId is read in every case, so reporting throws when FamilyManager has no
        // family, even for a user report.
        startActivity(
            ReportActivity.createIntent(
                activity,
                item.userId,//被举报人id
                source,//举报渠道
                family.groupId,//群组id
                type//聊天类型
            )
        )


    }

    private fun showReport(item: FamilyMemberListItem) {
        // A single row, so only index 0 does anything.
        datas = listOf("举报")
        onItemClickListener = {position, _ ->
            if (position == 0) {
                report(item)
            }
        }
    }

    private fun clickItem(position: Int, item: CharSequence) {
        // datas is non-null here because the adapter that calls this exists only after datas was
        // set.
        onItemClickListener?.invoke(position, datas!!)
    }

    fun show() {
        // Uses the stored activity's fragment manager, so it works before attachment; every sheet
        // uses the same fixed tag.
        this.show(activity.supportFragmentManager, "FamilyManageBottomSheetDialogFragment")
    }

    fun showLoading(message: String = "") {
        // Dismisses the previous loading dialog first so this fragment tracks only one; a blank
        // message keeps LoadingDialog's own tip.
        hideLoading()
        loadDialog = LoadingDialog(activity).apply {
            if (message.isNotBlank()) {
                this.setTip(message)
            }
        }
        loadDialog?.show()
    }

    fun hideLoading() {
        // Does nothing when showLoading has never run.
        loadDialog?.dismiss()
    }

    //移出群员
    private fun kickoff(item: FamilyMemberListItem, block: () -> Unit) {
        // Every outcome hides loading; a non-zero resultCode shows resultInfo when present and
        // skips both block and kickoffBlock.
        showLoading()
        viewModel.kickoff(item.userId, object : LiveRequestCallback<Empty>(activity) {
            override fun onFailure(status: Int, msg: String) {
                hideLoading()
                if (msg.isNotBlank())
                    ToastUtils.showShort(msg)
            }

            override fun onSuccessful(response: GamResponse<Empty>) {
                hideLoading()
                if (response.resultCode == 0) {
                    block()
                    // Passes target rather than item; every caller here passes target as item, so
                    // both name the same member.
                    kickoffBlock?.invoke(target)
                } else {
                    if (response.resultInfo.isNullOrBlank().not())
                        ToastUtils.showShort(response.resultInfo)
                }
            }
        })
    }

    //任命
    private fun changePosition(
        item: FamilyMemberListItem,
        userId: String,
        level: Int,
        successful: () -> Unit
    ) {
        showLoading()
        // The request uses userId while the local update goes to item; callers pass item.userId,
        // so both refer to one member.
        viewModel.positionChange(
            userId,
            level,
            object : LiveRequestCallback<Empty>(activity) {
                override fun onFailure(status: Int, msg: String) {
                    hideLoading()
                    if (msg.isNotBlank())
                        ToastUtils.showShort(msg)
                }

                override fun onSuccessful(response: GamResponse<Empty>) {
                    hideLoading()
                    if (response.resultCode == 0) {
                        // Written before the callbacks run, so appointBlock and any later menu see
                        // the new level.
                        item.positionLevel = level
                        successful()
                        appointBlock?.invoke(item)
                    } else {
                        if (response.resultInfo.isNullOrBlank().not())
                            ToastUtils.showShort(response.resultInfo)
                    }
                }
            })
    }

    //拉入家族黑名单
    private fun addToFamilyBlackList(item: FamilyMemberListItem) {
        showLoading()
        // Sends the family id as a string with the member's id; on success only blackBlock runs,
        // with no toast.
        viewModel.optionToBlacklist(
            family.id.toString(),
            item.userId,
            0,
            object : LiveRequestCallback<Empty>(activity) {
                override fun onFailure(status: Int, msg: String) {
                    hideLoading()
                    if (msg.isNotBlank())
                        ToastUtils.showShort(msg)
                }

                override fun onSuccessful(response: GamResponse<Empty>) {
                    hideLoading()
                    if (response.resultCode == 0) {
                        blackBlock?.invoke(item)
                    } else {
                        if (response.resultInfo.isNullOrBlank().not())
                            ToastUtils.showShort(response.resultInfo)
                    }
                }
            }
        )
    }


    /**
     * Takes the fragment explicitly so the nested list dialog's listener can call it with a
     * labelled this.
     */
    private fun prohibitionMute(
        fragment: FamilyManageBottomSheetDialogFragment,
        item: FamilyMemberListItem,
        i: Int
    ) {
        fragment.showLoading()
        fragment.viewModel.mute(i, item.userId, object : LiveRequestCallback<Empty>(fragment.activity) {
            override fun onFailure(status: Int, msg: String) {
                // Unlike the other callbacks here, failure first runs the base class handling
                // before loading is hidden.
                super.onFailure(status, msg)
                fragment.hideLoading()
                if (msg.isNotBlank()) {
                    ToastUtils.showShort(msg)
                }
            }

            override fun onSuccessful(response: GamResponse<Empty>) {
                fragment.hideLoading()
                if (response.resultCode == 0) {
                    // muteStatus is updated locally so the next menu shows the matching mute or
                    // unmute label; e.g. i = 600 sets it true, i = 0 sets it false.
                    if (i <= 0) {
                        ToastUtils.showShort("${item.userBase.nickName}已被解除禁言")
                        item.muteStatus = false
                    } else {
                        ToastUtils.showShort("${item.userBase.nickName}已被禁言")
                        item.muteStatus = true
                    }
                } else {
                    if (response.resultInfo.isNullOrBlank().not()) {
                        ToastUtils.showShort(response.resultInfo)
                    }
                }
            }
        })
    }

    /**
     * Inner, so every bind and click reads the fragment's current datas rather than a copy.
     */
    inner class BottomSheetAdapter(val activity: AppCompatActivity) :
        RecyclerView.Adapter<BottomSheetHolder>() {
        override fun onBindViewHolder(holder: BottomSheetHolder, position: Int) {
            TypedValue()
            holder.mTextView.text = datas!![position]
            holder.mTextView.setOnClickListener {
                // The sheet is dismissed first, then the listener runs with this row's position;
                // datas is read again at click time.
                dismiss()
                clickItem(position, datas!![position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetHolder {
            // Inflated without attaching, since RecyclerView adds item views itself.
            val view = activity.layoutInflater.inflate(
                R.layout.common_layout_bottom_sheet_item,
                parent, false
            )
            return BottomSheetHolder(view)
        }

        override fun getItemCount(): Int {
            // datas is non-null whenever this adapter exists, since bindData creates it only from
            // the setter.
            return datas!!.size
        }

    }

    class BottomSheetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast throws ClassCastException if R.id.title in the item layout is not a TextView.
         */
        var mTextView: TextView = itemView.findViewById<View>(R.id.title) as TextView
    }
}
