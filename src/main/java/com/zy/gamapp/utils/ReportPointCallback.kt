/*
 * Receives the outcome of a single-event upload made by reportPoint. Success and failure both only
 * log the event's non-default fields, so a failed event is neither retried nor stored again.
 */
package com.zy.gamapp.utils

import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamlib.base.db.dao.PointEvent

class ReportPointCallback(
    private val event: PointEvent
) : ResponseCallback<BaseResponse<*>>() {
    override fun onSuccess(response: BaseResponse<*>?) {
        PointReporter.logNonDefaultFields("PointReporter", "reportPoint onSuccess", event)
    }

    override fun onFailure(code: Int, error: String) {
        PointReporter.logNonDefaultFields("PointReporter", "reportPoint onFailure", event)
    }
}
