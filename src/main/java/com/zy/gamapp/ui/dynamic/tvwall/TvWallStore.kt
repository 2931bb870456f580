/*
 * A process-wide singleton holding a CP wall list and an untyped extra value.
 */
package com.zy.gamapp.ui.dynamic.tvwall

import com.zy.gamapp.model.responseBean.CpWallListBean

object TvWallStore {
    var cpWallList: CpWallListBean?=null
    var extraData: Any? = null
}
