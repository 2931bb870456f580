package com.zy.gamapp.business

import com.zy.gamapp.model.responseBean.GiftListBean

/** The server's answer to a gift's details: the gift itself. */
class GiftWrapper {
    var gift: GiftListBean? = null
}
