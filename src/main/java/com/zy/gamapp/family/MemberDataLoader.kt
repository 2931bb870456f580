package com.zy.gamapp.family

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.statelayout.StateLayout

/**
 * Pages the member picker's list (MultipleSelectMemberFragment): a family's members come in one
 * answer ([wholeList]), so no page follows it; the chat square's come a page at a time.
 */
class MemberDataLoader(
    adapter: BaseQuickAdapter<FamilyMemberListItem, *>,
    recyclerView: RecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout,
    stateLayout: StateLayout,
    list: ArrayList<FamilyMemberListItem>,
    wholeList: Boolean,
) : DataLoaderPresenter<FamilyMemberListItem>(adapter, recyclerView, swipeRefreshLayout, stateLayout, list) {
    init {
        if (wholeList) setPageMax(Int.MAX_VALUE)
    }
}
