package com.drake.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.lang.reflect.Type

/**
 * Stand-in for drake Net (com.drake:net, not served): the members the app calls, over the served
 * OkHttp. `Net.post(url).apply { body = ... }.execute<T>()` posts the body synchronously and
 * reads the JSON answer into T with Gson (a String T gets the text as it is).
 */
object Net {
    internal val client = OkHttpClient()
    internal val gson = Gson()

    @JvmStatic
    fun post(url: String) = PostRequest(url)
}

class PostRequest(val url: String) {
    var body: RequestBody? = null

    /** Sends the request on the calling thread; an HTTP error status is thrown as IOException. */
    fun execute(type: Type): Any? {
        val request = Request.Builder().url(url).post(body ?: ByteArray(0).toRequestBody()).build()
        Net.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val text = response.body!!.string()
            return if (type == String::class.java) text else Net.gson.fromJson<Any?>(text, type)
        }
    }

    inline fun <reified T> execute(): T = execute(object : TypeToken<T>() {}.type) as T
}
