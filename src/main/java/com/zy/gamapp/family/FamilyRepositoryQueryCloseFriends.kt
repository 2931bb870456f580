package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 分页查询亲密好友
 */
internal suspend fun FamilyRepository.queryCloseFriends(
    collector: FlowCollector<GamResponse<CloseFriendsResponse>>,
    page: Int,
) {
    val body = JSONObject()
    // page is sent as given, with no bounds check here.
    body.put("pageNum", page)
    // Fetches one page of close friends: sortType 1 and onLine 0 are fixed. The body is wrapped
    // under the netizen key, posted to URL 50, and the parsed response is emitted once.
    body.put("sortType", 1)
    body.put("onLine", 0)
    val requestParam = wrapRequestParam("netizen", body)
    val result = Net.post(HttpManager.getUrl(50)).apply {
        this.body = HttpManager.createRequestBody(requestParam)
    }.execute<GamResponse<CloseFriendsResponse>>()
    collector.emit(result)
}
