package com.zy.gamapp.ui.home.topview

import com.zy.gamapp.model.HomeTop

/** A view of home top entries. */
interface HomeTopDataView {
    fun setData(data: ArrayList<HomeTop>?)

    fun setSpanCount(spanCount: Int)
}
