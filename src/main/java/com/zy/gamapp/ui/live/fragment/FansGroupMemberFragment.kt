/*
 * Shows one paged list of fans group members and passes taps on a member to a listener.
 * newInstance is how the fragment is built: it sets the anchor, the live, the member count, the
 * list type and an optional first page, and onViewCreated reads them. page holds the last page
 * shown. The load-more callback asks for page + 1, and showPage both records the page and decides
 * whether more pages remain. A first page handed in is shown without a request; every later page
 * is fetched from the server.
 */
package com.zy.gamapp.ui.live.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.FansGroupMemberResponse
import com.zy.gamapp.model.responseBean.FansGroupMemberResponse.FansGroupMember
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.utils.ImageLoader

/**
 * One list of an anchor's fans group members (API 53/requestParam): type 1 the members whose
 * badge is not lit, 2 the daily list, 3 the overall list; 30 a page, more on scrolling to the end.
 * A list handed in by the panel stands for page 1. Tapping a member tells the user-card listener
 * (userId, nickName).
 */
class FansGroupMemberFragment : Fragment() {

    private var anchorUserId: String? = null
    private var liveId: String? = null
    /**
     * Shown as the total above the list; 0 hides it.
     */
    private var memberNum = 0
    /**
     * 2 unless newInstance sets another type; type 1 also hides the total.
     */
    private var type = 2
    /**
     * Used only as page 1, when the view is created.
     */
    private var preloaded: List<FansGroupMember>? = null
    private var onUserCardListener: ((String?, String?) -> Unit)? = null
    /**
     * The last page shown. It starts at 1 and is set by showPage rather than loadPage, so a failed
     * load leaves it unchanged and the next load-more asks for the same page again.
     */
    private var page = 1
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again if the
     * view is rebuilt.
     */
    private val adapter = MemberAdapter()

    companion object {
        private const val PAGE_SIZE = 30

        @JvmStatic
        fun newInstance(anchorUserId: String?, liveId: String?, memberNum: Int, type: Int,
                        list: List<FansGroupMember>?): FansGroupMemberFragment =
            FansGroupMemberFragment().also {
                it.anchorUserId = anchorUserId
                it.liveId = liveId
                it.memberNum = memberNum
                it.type = type
                it.preloaded = list
            }
    }

    fun setUserCardListener(onUserCardListener: (String?, String?) -> Unit) {
        this.onUserCardListener = onUserCardListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fans_group_member, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val numView = view.findViewById<TextView>(R.id.tvMemberNum)
        numView.text = "共${memberNum}人"
        // Hidden for type 1 or a zero count: type 2 with 45 members shows 共45人.
        numView.visibility = if (type != 1 && memberNum > 0) View.VISIBLE else View.GONE
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val member = adapter.getItem(position)
            // The member's userId and nickName go to the listener as stored; if no listener is
            // set, nothing happens.
            onUserCardListener?.invoke(member.userId, member.nickName)
        }
        // Asks for the page after the last one shown: after page 2 has been shown, this requests
        // page 3.
        adapter.loadMoreModule.setOnLoadMoreListener { loadPage(page + 1) }
        val first = preloaded
        if (first != null) {
            showPage(1, first)
        } else {
            loadPage(1)
        }
    }

    private fun loadPage(curPage: Int) {
        val requestParam: MutableMap<String, Any?> = ArrayMap()
        requestParam["anchorUserId"] = anchorUserId
        requestParam["liveId"] = liveId
        requestParam["type"] = type
        // The viewer's own id is sent along with the anchor's.
        requestParam["userId"] = UserInfo.getInstance().userId
        requestParam["curPage"] = curPage
        requestParam["pageSize"] = PAGE_SIZE
        ApiClient.request(this, 53, "requestParam", requestParam, FansGroupMemberResponse::class.java,
            object : ResponseCallback<FansGroupMemberResponse>() {
                override fun onSuccess(data: FansGroupMemberResponse) {
                    // The list is read from responseBean when present, else from the response
                    // itself. A missing list counts as an empty page, which ends loading.
                    showPage(curPage, (data.responseBean ?: data).list ?: emptyList())
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtil.toastShortMessage(msg)
                    // The load-more footer is marked failed; page keeps its value.
                    adapter.loadMoreModule.loadMoreFail()
                }
            })
    }

    private fun showPage(curPage: Int, members: List<FansGroupMember>) {
        page = curPage
        // Page 1 replaces the adapter's data, while later pages are appended.
        if (curPage == 1) adapter.setList(members) else adapter.addData(members)
        // view is null if the page arrives after the view is gone, and the ?. calls then skip the
        // empty hint.
        view?.findViewById<TextView>(R.id.tvEmpty)?.visibility =
            if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        // A short page is taken as the last one: 30 members means more may follow, and 12 means
        // the end. A full final page ends loading only when the next request returns fewer.
        if (members.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd(true)
        else adapter.loadMoreModule.loadMoreComplete()
    }

    private class MemberAdapter : BaseQuickAdapter<FansGroupMember, BaseViewHolder>(R.layout.item_fans_group_member),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: FansGroupMember) {
            // The rank is the row's position plus one, so the first member reads 1; it follows
            // list order, not a field of the member.
            holder.setText(R.id.tvRank, (holder.layoutPosition + 1).toString())
            holder.setText(R.id.tvName, item.nickName)
            holder.setText(R.id.tvFansLevel, "Lv.${item.fansLevel}")
            ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.ivAvatar), item.headImgUrl)
        }
    }
}
