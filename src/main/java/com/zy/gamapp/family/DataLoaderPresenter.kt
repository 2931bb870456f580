package com.zy.gamapp.family

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.statelayout.StateLayout

/**
 * Pages a list into its adapter: [list] is the adapter's data, [currentPage] the next page to ask
 * for. A first page replaces the list (empty: the state layout's empty view); load-more ends at an
 * empty page or once [setPageMax] pages came.
 */
open class DataLoaderPresenter<T>(
    val adapter: BaseQuickAdapter<T, *>,
    val recyclerView: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val stateLayout: StateLayout,
    val list: ArrayList<T>
) {
    var currentPage = 1
    private var pageMax = 20

    fun setPageMax(max: Int) {
        pageMax = max
    }

    fun loadDataSuccess(page: Int, data: ArrayList<T>) {
        swipeRefreshLayout.isRefreshing = false
        if (page == 1) list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
        if (list.isEmpty()) stateLayout.showEmpty() else stateLayout.showContent()
        if (data.size < pageMax) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
    }

    fun loadFalure(page: Int, msg: String?) {
        swipeRefreshLayout.isRefreshing = false
        if (page == 1) stateLayout.showError(msg) else adapter.loadMoreModule.loadMoreFail()
    }
}
