package com.zy.gamapp.family

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.n0onNnnnn_2
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import noN00.Nnoo0no0_2
import noN00.nonn0on_2
import org.json.JSONObject

/**
 * 分页查询亲密好友
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun FamilyRepository.queryCloseFriends(
    collector: FlowCollector<GamResponse<CloseFriendsResponse>>,
    page: Int,
) {
    val body = JSONObject()
    // Sent as given, with no range check on the page number.
    body.put("pageNum", page)
    body.put("sortType", 1)
    body.put("onLine", 0)
    val requestParam = wrapRequestParam("netizen", body)
    val netRequest = n0onNnnnn_2.N0o0n(HttpManager.getUrl(50))
    netRequest.N0nnn(HttpManager.buildBody(requestParam))
    // Must precede building the request so interceptor edits are included.
    NetConfig.requestInterceptor?.interceptor(netRequest)
    // 为请求绑定期望的响应类型
    Nnoo0no0_2.N0onNN0oo(netRequest.no0N0n0(), typeOf<GamResponse<CloseFriendsResponse>>())
    val request = netRequest.nonn0on()
    val response = netRequest.nn00().newCall(request).execute()
    val result = try {
        // 使用请求绑定的转换器解析响应
        nonn0on_2.NnnNN0(response.request)
            .NnnNN0(typeOf<GamResponse<CloseFriendsResponse>>().javaType, response) as GamResponse<CloseFriendsResponse>
    } catch (e: CancellationException) {
        // Cancellation is rethrown as is so the coroutine stops normally.
        throw e
    } catch (e: NetException) {
        // Already a network error, so it is not wrapped again in ConvertException.
        throw e
    } catch (throwable: Throwable) {
        throw ConvertException(
            response,
            "An unexpected error occurred in the converter",
            throwable
        )
    }
    // Emitted once, only after a successful parse; every failure path throws first.
    collector.emit(result)
}
