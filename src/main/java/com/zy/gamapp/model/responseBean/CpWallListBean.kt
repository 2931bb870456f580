package com.zy.gamapp.model.responseBean

/** The TV wall's couple records: who showed their love to whom, the text shown and when. */
class CpWallListBean {
    var onTvCpRecords: List<CpEventBean>? = null

    class CpEventBean {
        var fromHeadImg: String? = null
        var fromNickName: String? = null
        var toHeadImg: String? = null
        var toNickName: String? = null
        var loopDes: String? = null
        var dateFormat: String? = null
        /** The card's background, 0..3; set by the wall from the record's place in the list. */
        var bgType: Int? = null
    }
}
