package com.zy.gamapp.model.responseBean

/** The system notices and the pages they pop on (popupPositions, comma separated page numbers). */
class AnnouncementResponse {
    var systemNotices: List<Announcement> = ArrayList()

    class Announcement {
        var title: String? = null
        var content: String? = null
        var popupPositions: String = ""
        /** How often it pops; 3 keeps its positions after it is shown. */
        var popupFreq: Int = 0
    }
}
