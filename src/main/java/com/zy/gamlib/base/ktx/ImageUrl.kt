package com.zy.gamlib.base.ktx

import com.zy.gamapp.network.HttpManager

/**
 * The server hands image paths either as full URLs or as paths on its own host; a path is made a
 * URL on the app server's base address; a file of this device stays its path. Null or blank gives null.
 */
fun String?.toImageUrl(): String? {
    val url = this?.trim()
    return when {
        url.isNullOrEmpty() -> null
        url.contains("://") -> url
        url.startsWith("//") -> "https:$url"
        java.io.File(url).isFile -> url
        else -> HttpManager.baseUrl.trimEnd('/') + "/" + url.trimStart('/')
    }
}

fun getFullImageUrl(url: String?): String? = url.toImageUrl()

fun toFullUrl(url: String?): String? = url.toImageUrl()

fun String?.toIconUrl(): String? = toImageUrl()

/** An image on the mirror host: here the app server serves the images itself. */
fun String?.toMirrorImageUrl(): String? = toImageUrl()
