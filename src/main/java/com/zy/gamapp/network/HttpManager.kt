package com.zy.gamapp.network

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The app server's address and its URL tables. Each table is one path on the server and an id
 * picks the call in it: `{baseUrl}/{table}/{id}`, posted with the JSON body that the repositories
 * build (`{wrapperKey: params}`).
 */
object HttpManager {
    /** The server's base URL: system property `gamapp.api.url`, by default this machine on the stand-in's port. */
    const val BASE_URL_PROPERTY = "gamapp.api.url"
    const val DEFAULT_BASE_URL = "http://localhost:8787"

    private val JSON = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    val client: OkHttpClient = OkHttpClient()

    @JvmStatic
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    @JvmStatic
    fun url(table: String, id: Int): String = "$baseUrl/$table/$id"

    @JvmStatic
    fun apiUrl(id: Int) = url("apiUrl", id)

    @JvmStatic
    fun apiPath(id: Int) = url("apiPath", id)

    @JvmStatic
    fun getUrl(id: Int) = url("url", id)

    @JvmStatic
    fun getVoiceUrl(id: Int) = url("voice", id)

    @JvmStatic
    fun getLiveUrl(id: Int) = url("live", id)

    @JvmStatic
    fun getServiceUrl(id: Int) = url("service", id)

    /** The JSON text of [body] (a JSONObject, JSONArray or JSON string) as a request body. */
    @JvmStatic
    fun createRequestBody(body: Any?): RequestBody = (body?.toString() ?: "{}").toRequestBody(JSON)

    /** The text shown for a request that failed with [e] before the server answered. */
    @JvmStatic
    fun getErrorMessage(e: Throwable?): String = when (e) {
        is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        null -> "请求失败"
        else -> e.message ?: "请求失败"
    }

    /**
     * Downloads [url] to [dirPath]/[fileName] while [activity] lives, then calls [callback] on the
     * main thread with success, the HTTP code of a failed download (-1 without one) and the file.
     */
    fun downloadFile(
        activity: AppCompatActivity,
        url: String,
        dirPath: String,
        fileName: String,
        callback: (Boolean, Int, File?) -> Unit
    ) {
        activity.lifecycleScope.launch {
            val (code, file) = withContext(Dispatchers.IO) {
                try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) return@withContext response.code to null
                        val target = File(dirPath, fileName)
                        target.parentFile?.mkdirs()
                        target.outputStream().use { response.body!!.byteStream().copyTo(it) }
                        0 to target
                    }
                } catch (e: IOException) {
                    -1 to null
                }
            }
            callback(file != null, code, file)
        }
    }
}
