package com.zy.gamapp.family

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.n0onNnnnn_2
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
 * 按类型查询家族横幅
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun FamilyRepository.queryFamilyBanner(
    collector: FlowCollector<GamResponse<FamilyBanner>>,
    type: Int,
) {
    val body = JSONObject()
    body.put("type", type)
    val requestParam = wrapRequestParam("appBanner", body)
    val netRequest = n0onNnnnn_2.N0o0n(HttpManager.getUrl(93))
    netRequest.N0nnn(HttpManager.buildBody(requestParam))
    // Applied before the request is built, otherwise its edits would be lost.
    NetConfig.requestInterceptor?.interceptor(netRequest)
    // 为请求绑定期望的响应类型
    Nnoo0no0_2.N0onNN0oo(netRequest.no0N0n0(), typeOf<GamResponse<FamilyBanner>>())
    val request = netRequest.nonn0on()
    val response = netRequest.nn00().newCall(request).execute()
    val result = try {
        // 使用请求绑定的转换器解析响应
        nonn0on_2.NnnNN0(response.request)
            .NnnNN0(typeOf<GamResponse<FamilyBanner>>().javaType, response) as GamResponse<FamilyBanner>
    } catch (e: CancellationException) {
        // Kept unwrapped so coroutine cancellation is not reported as a parse failure.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (throwable: Throwable) {
        // Any remaining error becomes a ConvertException holding the response.
        throw ConvertException(
            response,
            "An unexpected error occurred in the converter",
            throwable
        )
    }
    // Reached only when parsing succeeded; the collector gets exactly one value.
    collector.emit(result)
}
