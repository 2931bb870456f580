/*
 * Pairs a list of UserBase entries with two required Int values.
 */
package com.zy.gamapp.model.responseBean

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase

data class FateMatchData(
    val freeDuration: Int,
    val userBaseList: List<UserBase>,
    val videoCost: Int
)
