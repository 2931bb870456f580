/*
 * Carries a gift's title, image URL, and initial and used counts, which default to zero.
 */
package com.zy.gamapp.model.responseBean

data class LiveGiftPavilionResponse(
    val initNum: Int=0,
    val usedNum: Int=0,
    val giftTitle: String,
    val giftStaticImgUrl: String,
)
