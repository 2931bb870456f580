package com.zy.gamapp.model.responseBean

/** The report types the user chooses from. */
class ReportResponse {
    var configList: List<ReportConfig>? = null

    class ReportConfig {
        /** The value sent with the report. */
        var reportType = 0
        var title: String? = null
    }
}
