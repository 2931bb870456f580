/*
 * Receives the outcome of one chunk sent by reportPoints. Success logs the chunk size; failure
 * also passes the whole chunk to insertFailEvents, which raises retry counts and re-stores events
 * still under the limit.
 */
package com.zy.gamapp.utils

import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamlib.base.db.dao.PointEvent
import com.zy.gamlib.base.utils.LogUtil

class ReportPointsCallback(
    private val events: List<PointEvent>
) : ResponseCallback<BaseResponse<*>>() {
    override fun onSuccess(response: BaseResponse<*>?) {
        LogUtil.i("PointReporter", "reportPoints onSuccess:${events.size}")
    }

    override fun onFailure(code: Int, error: String) {
        LogUtil.i("PointReporter", "reportPoints onFailure:${events.size}")
        PointReporter.insertFailEvents(events)
    }
}
