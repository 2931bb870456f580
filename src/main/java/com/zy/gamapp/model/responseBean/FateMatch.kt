/*
 * Wraps one required Int count; as a data class, equality compares it.
 */
package com.zy.gamapp.model.responseBean

data class FateMatch(
    val videoCouponNum: Int
)
