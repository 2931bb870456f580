/*
 * Carries a live host's profile and room fields, which default to null, and a liveState code that
 * defaults to zero.
 */
package com.zy.gamapp.model.responseBean

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through Java object serialization.
 */
data class LiveInfo(
    val userId: String? = null,
    val nickName: String? = null,
    val job: String?=null,
    val age: String?=null,
    val declaration: String?=null,
    val liveName: String?=null,
    val liveCoverUrl: String?=null,

    val headImgUrl: String?=null,
    val liveState: Int = 0,
) : Serializable
