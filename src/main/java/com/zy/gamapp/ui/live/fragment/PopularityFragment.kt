/*
 * The fragment reads rankType and mode from its arguments in onCreate, builds the list in
 * onViewCreated and then calls loadRank, which posts request 35 with rankType sent as anchorUserId
 * and mode as rankMode. The response list goes into RankAdapter, which numbers rows by their
 * position, so the order is the server's. The host picks a mode through the companion's getters
 * and newInstance, and receives taps through setOnMemberClick. A failure or an empty list shows
 * the empty view.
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
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * One popularity list of the live room's ranking panel: the anchors of one period (this or the
 * last hour, day or week, given by the mode) in rank order with their popularity. A tap on a row
 * hands its member to the click listener.
 */
class PopularityFragment : Fragment() {

    /** One ranked anchor. */
    class RankMember {
        /**
         * Filled from the rank response; any field it lacks stays at 0 or null.
         */
        var userId: Long = 0
        var liveId: Long = 0
        var nick: String? = null
        var avatar: String? = null
        var popularity: Long = 0
    }

    /**
     * The response type is its own BaseResponse parameter, and the rows are read from its list
     * field directly.
     */
    class RankResponse : BaseResponse<RankResponse>() {
        var list: List<RankMember>? = null
    }

    /**
     * Sent to the server as anchorUserId, not as a rank type.
     */
    private var rankType: String? = null
    /**
     * HOUR_LAST until onCreate reads the arguments, and also when the argument is absent.
     */
    private var mode: Int = HOUR_LAST
    /**
     * Held only in this field, not in the arguments, so a fragment the system recreates has no
     * listener until the host sets it again; taps before that do nothing.
     */
    private var onMemberClick: ((RankMember?) -> Unit)? = null
    private val adapter = RankAdapter()
    /**
     * Null until onViewCreated, hence the safe calls in the request callbacks.
     */
    private var emptyView: TextView? = null

    fun setOnMemberClick(listener: (RankMember?) -> Unit) {
        onMemberClick = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rankType = arguments?.getString(ARG_RANK_TYPE)
        // Null arguments or a missing key both fall back to HOUR_LAST.
        mode = arguments?.getInt(ARG_MODE, HOUR_LAST) ?: HOUR_LAST
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_popularity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.tvEmpty)
        val recycler = view.findViewById<RecyclerView>(R.id.rcvRank)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        // getItemOrNull returns null for a position outside the data, which is why the listener
        // takes a nullable member.
        adapter.setOnItemClickListener { _, _, position ->
            onMemberClick?.invoke(adapter.getItemOrNull(position))
        }
        loadRank()
    }

    private fun loadRank() {
        val params = ArrayMap<String, Any?>()
        params["anchorUserId"] = rankType
        params["rankMode"] = mode
        // The fragment itself is passed as the request's owner.
        ApiClient.request(this, 35, "liveReq", params, RankResponse::class.java,
            object : ResponseCallback<RankResponse>() {
                override fun onSuccess(response: RankResponse) {
                    // A missing list is treated as an empty one, so the empty view shows.
                    val list = response.list ?: emptyList()
                    adapter.setList(list)
                    emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailure(code: Int, message: String?) {
                    ToastUtil.toastShortMessage(message)
                    // The adapter is not cleared, so rows from an earlier load stay under the
                    // empty view.
                    emptyView?.visibility = View.VISIBLE
                }
            })
    }

    /**
     * A nested, not inner, class, so it holds no reference to the fragment.
     */
    private class RankAdapter : BaseQuickAdapter<RankMember, BaseViewHolder>(R.layout.item_popularity_rank) {
        override fun convert(holder: BaseViewHolder, item: RankMember) {
            // The rank is the bound position plus one: the first row shows "1" and the tenth shows
            // "10".
            holder.setText(R.id.tvRank, (holder.bindingAdapterPosition + 1).toString())
            holder.setText(R.id.tvNick, item.nick)
            // Raw number with no formatting, so 12500 shows as "12500".
            holder.setText(R.id.tvValue, item.popularity.toString())
            val avatar = holder.getView<ImageView>(R.id.ivAvatar)
            // The avatar is cropped to a circle; a null URL is handed to Glide as it is.
            Glide.with(avatar).load(item.avatar).circleCrop().into(avatar)
        }
    }

    /**
     * Last periods are odd (1, 3, 5) and current periods even (2, 4, 6); the values are private,
     * so Java callers reach them only through the getters below.
     */
    companion object {
        private const val ARG_RANK_TYPE = "rankType"
        private const val ARG_MODE = "mode"
        private const val HOUR_LAST = 1
        private const val HOUR_NOW = 2
        private const val DAY_LAST = 3
        private const val DAY_NOW = 4
        private const val WEEK_LAST = 5
        private const val WEEK_NOW = 6

        @JvmStatic fun hourLastMode() = HOUR_LAST
        @JvmStatic fun hourNowMode() = HOUR_NOW
        @JvmStatic fun dayLastMode() = DAY_LAST
        @JvmStatic fun dayNowMode() = DAY_NOW
        @JvmStatic fun weekLastMode() = WEEK_LAST
        @JvmStatic fun weekNowMode() = WEEK_NOW

        @JvmStatic
        fun newInstance(rankType: String?, mode: Int): PopularityFragment {
            val fragment = PopularityFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_RANK_TYPE, rankType)
                putInt(ARG_MODE, mode)
            }
            return fragment
        }
    }
}
