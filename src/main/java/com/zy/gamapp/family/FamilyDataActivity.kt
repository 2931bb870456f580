/*
 * Loads the family (without cache) and its online members in two separate requests, and both
 * answers end in show(). show() finds the viewer among the members and sets which buttons appear
 * from that member's post. The two answers share state through wrap (the last family shown) and
 * online (the online count), so whichever answer arrives second redraws with both. Requests made
 * through callback() toast a non-zero resultCode or a failure. Actions that change membership call
 * load() again to redraw the page.
 */
package com.zy.gamapp.family

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.GroupChatActivity
import family.FamilyManager

/**
 * A family's page (its id under "extraCommon"): the family, its members and who is online. A
 * visitor applies to join; a member opens the family's group chat and leaves it (the head
 * dismisses it), the head and deputies review applications, and a member's row opens the
 * member sheet (FamilyManageBottomSheetDialogFragment) for the viewer's post.
 */
open class FamilyDataActivity : AppCompatActivity() {
    private val viewModel by viewModels<FamilyViewModel>()
    /**
     * Falls back to 0 when the intent carries no "extraCommon" extra.
     */
    private val familyId by lazy { intent.getIntExtra("extraCommon", 0) }
    /**
     * Null until the first family answer arrives, so openChat returns early and manage does
     * nothing before that.
     */
    private var wrap: FamilyWrap? = null
    /**
     * Stays 0 until the online-members answer comes; show() reads it each time it writes the
     * online line.
     */
    private var online = 0

    private val members = object : BaseQuickAdapter<FamilyMemberListItem, BaseViewHolder>(R.layout.item_family_member) {
        override fun convert(holder: BaseViewHolder, item: FamilyMemberListItem) {
            holder.setText(R.id.tv_member_name, item.userBase.nickName)
            // positionLevel indexes the posts array: 1 gives its second entry, while 999 (no post)
            // or any index outside the array gives an empty text.
            holder.setText(R.id.tv_member_post, resources.getStringArray(R.array.family_posts).getOrNull(item.positionLevel) ?: "")
        }
    }

    /**
     * Shows the family itself as a single row, through the same adapter the plaza uses for its
     * lists.
     */
    private val head = SearchFamilyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_data)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.family_data)
        findViewById<View>(R.id.toolbar_back_all).setOnClickListener { finish() }
        for ((id, list) in listOf(R.id.rv_family_head to head, R.id.rv_family_members to members)) {
            findViewById<RecyclerView>(id).apply {
                layoutManager = LinearLayoutManager(this@FamilyDataActivity)
                adapter = list
            }
        }
        // Tapping a member's row leads to manage(), which ignores visitors and the viewer's own
        // row.
        members.setOnItemClickListener { _, _, position -> manage(members.getItem(position)) }
        findViewById<View>(R.id.tv_family_apply).setOnClickListener { apply() }
        findViewById<View>(R.id.tv_family_chat).setOnClickListener { openChat() }
        findViewById<View>(R.id.tv_family_applications).setOnClickListener { applications() }
        findViewById<View>(R.id.tv_family_quit).setOnClickListener { leave() }
        load()
    }

    /**
     * done runs only for resultCode 0, and may receive null data. Any other code toasts
     * resultInfo, and a failure toasts msg.
     */
    private fun <T> callback(done: (T?) -> Unit) = object : LiveRequestCallback<T>(this) {
        override fun onSuccessful(response: GamResponse<T>) {
            if (response.resultCode == 0) done(response.data) else ToastUtils.showShort(response.resultInfo)
        }

        override fun onFailure(code: Int, msg: String) = ToastUtils.showShort(msg)
    }

    private fun load() {
        // A successful answer without data shows nothing.
        viewModel.fetchFamilyByIdNoCache(familyId, callback<FamilyWrap> { it?.let(::show) })
        viewModel.queryFamilyOnlineMembers(familyId, object : LiveRequestCallback<MutableList<GroupMemberInfo>>(this) {
            override fun onSuccessful(response: GamResponse<MutableList<GroupMemberInfo>>) {
                // A null list counts as 0 online.
                online = response.data?.size ?: 0
                // Redraws only if the family already came; otherwise the family's own show() picks
                // up this count.
                wrap?.let { show(it) }
            }
        })
    }

    private fun show(wrap: FamilyWrap) {
        val family = wrap.family ?: return
        // The viewer is the member whose userId matches the signed-in user's; null means a
        // visitor, and the match is written into wrap itself.
        wrap.mine = wrap.familyMembers?.firstOrNull { it.userId == UserInfo.getInstance().userId }
        this.wrap = wrap
        // The member sheet works on the user's own family, as FamilyManager holds it
        wrap.mine?.let { FamilyManager.setFamilyWrap(wrap) }
        head.setList(listOf(family))
        findViewById<TextView>(R.id.tv_family_online).text = getString(R.string.family_id_online, family.id, online)
        val post = wrap.mine?.positionLevel
        // A visitor sees only apply. A member sees chat and quit. The head (0) and deputies (1)
        // also see applications. Example: an elder (2) sees chat and quit, but not applications.
        findViewById<View>(R.id.tv_family_apply).isVisible = post == null
        findViewById<View>(R.id.tv_family_chat).isVisible = post != null
        findViewById<View>(R.id.tv_family_applications).isVisible = post != null && post <= 1
        findViewById<TextView>(R.id.tv_family_quit).apply {
            isVisible = post != null
            // Only the head (post 0) sees the dismiss label; every other member sees quit.
            setText(if (post == 0) R.string.family_dismiss else R.string.family_quit)
        }
        // Members are redrawn from the same answer, so a reload refreshes rows and buttons
        // together.
        members.setList(wrap.familyMembers)
    }

    /**
     * The toast appears only when resultCode is 0; the JoinWays data is ignored.
     */
    private fun apply() = viewModel.applyJoin(familyId, "", System.currentTimeMillis(), callback<JoinWays?> {
        ToastUtils.showShort(R.string.family_apply_sent)
    })

    private fun openChat() {
        // Before any family is shown there is no group to open.
        val family = wrap?.family ?: return
        val chatInfo = ChatInfo().apply {
            type = V2TIMConversation.V2TIM_GROUP
            id = family.groupId
            chatName = family.familyName
        }
        startActivity(Intent(this, GroupChatActivity::class.java).putExtra("ChatInfo", chatInfo))
    }

    /** The waiting applications; one is accepted or refused from the next sheet. */
    private fun applications() = viewModel.loadNewMembersAxamine(1, callback<ApplyRecordWrap> { page ->
        val waiting = page?.applyRecords.orEmpty().filter { it.status == 0 }
        // Only page 1 is read, and only records with status 0 count as waiting. With none left, a
        // toast shows instead of the sheet.
        if (waiting.isEmpty()) return@callback ToastUtils.showShort(R.string.family_no_applications)
        BottomSheetListDialog(this).apply {
            datas = waiting.map { getString(R.string.family_application, it.userBase?.nickName) }
            // The sheet's rows are built from waiting in the same order, so index picks the
            // matching record.
            setOnItemClickListener { index, _ -> review(waiting[index]) }
        }.show()
    })

    /**
     * Row 0 (accept) sends status 1 and row 1 (refuse) sends status 2, through index + 1. A
     * successful change reloads the page.
     */
    private fun review(record: ApplyRecordWrap.ApplyRecord) = BottomSheetListDialog(this).apply {
        datas = listOf(getString(R.string.family_accept), getString(R.string.family_refuse))
        setOnItemClickListener { index, _ ->
            viewModel.changeApplyStatus(record.applyUserId, record.id, index + 1, callback<Empty> { load() })
        }
    }.show()

    private fun manage(member: FamilyMemberListItem) {
        // Nothing happens for a visitor or for the viewer's own row.
        if (wrap?.mine == null || member.userId == wrap?.mine?.userId) return
        FamilyManageBottomSheetDialogFragment(this).apply {
            target = member
            // Kicking and blacklisting reload the whole page from the server.
            kickoffBlock = { load() }
            blackBlock = { load() }
            // Appointing only redraws the existing rows, without a new request.
            appointBlock = { members.notifyDataSetChanged() }
        }.show()
    }

    /** Leaving (the head dismisses the family) is confirmed in a sheet first. */
    private fun leave() {
        // Read when the button is tapped, from the family shown at that moment.
        val isHead = wrap?.mine?.positionLevel == 0
        BottomSheetListDialog(this).apply {
            // A sheet with a single option serves as the confirmation.
            datas = listOf(getString(if (isHead) R.string.family_dismiss else R.string.family_quit))
            setOnItemClickListener { _, _ ->
                val left = { _: Any? ->
                    viewModel.clearMyFamilyCache()
                    finish()
                }
                // Both paths ignore the answer's data. On success they clear the cached own-family
                // data and close the page.
                if (isHead) viewModel.dismissFamily(callback<Empty>(left)) else viewModel.quitFamily(callback<Empty?>(left))
            }
        }.show()
    }
}
