package com.zy.gamapp.model.responseBean

/**
 * One entry in Gift.giftItems; all six fields must be supplied.
 */
data class GiftItem(
    val itemCount: Int,
    val itemName: String,
    val itemPropId: Int,
    val itemPropType: String,
    val itemTip: String,
    val itemIcon: String
)
