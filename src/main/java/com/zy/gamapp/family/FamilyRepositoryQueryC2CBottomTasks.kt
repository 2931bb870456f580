package com.zy.gamapp.family

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.n0onNnnnn_2
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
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
 * 查询C2C会话底部任务
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun FamilyRepository.queryC2CBottomTasks(
    collector: FlowCollector<GamResponse<FamilyTasks>>,
    toUserId: String,
) {
    val body = JSONObject()
    body.put("groupKey", "chat_session_button")
    body.put("toUserId", toUserId)
    val requestParam = wrapRequestParam("requestParam", body)
    val netRequest = n0onNnnnn_2.N0o0n(HttpManager.getServiceUrl(272))
    netRequest.N0nnn(HttpManager.buildBody(requestParam))
    // Runs before the request is built below, so any change the interceptor makes reaches the sent
    // call.
    NetConfig.requestInterceptor?.interceptor(netRequest)
    // 为请求绑定期望的响应类型
    Nnoo0no0_2.N0onNN0oo(netRequest.no0N0n0(), typeOf<GamResponse<FamilyTasks>>())
    val request = netRequest.nonn0on()
    // Blocking call on the current thread; the parser is then looked up from the request this
    // response carries.
    val response = netRequest.nn00().newCall(request).execute()
    val result = try {
        // 使用请求绑定的转换器解析响应
        nonn0on_2.NnnNN0(response.request)
            .NnnNN0(typeOf<GamResponse<FamilyTasks>>().javaType, response) as GamResponse<FamilyTasks>
    } catch (e: CancellationException) {
        // Rethrown unwrapped so coroutine cancellation still propagates instead of becoming a
        // conversion error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (throwable: Throwable) {
        // Other failures carry the response for diagnosis; nothing is emitted on any failure.
        throw ConvertException(
            response,
            "An unexpected error occurred in the converter",
            throwable
        )
    }
    collector.emit(result)
}
