/*
 * Reads special link URLs shaped like "k=type&k=value" from a URLSpan. handleUrl sends types "1"
 * and "2" to presenter.showUserCardDefault together with the given anchor and live data. parseUrl
 * reports the same cases to a listener and also reports plain network URLs as type "0". Other
 * types match no branch or empty branches, and malformed input is dropped silently because
 * exceptions are caught.
 */
package app.url

import android.content.Context
import android.text.style.URLSpan
import android.webkit.URLUtil
import app.live.link.LiveRoomPresenter

/**
 * URL 链接解析工具类
 */
class UrlSpanHandler {
    companion object {
        /**
         * 解析 UrlSpan 中的链接参数
         * 类型为 1 或 2 时交给 presenter 处理
         */
        @JvmStatic
        fun handleUrl(
            context: Context,
            urlSpan: URLSpan,
            presenter: LiveRoomPresenter,
            anchorHeadImg: String?,
            liveId: String,
            anchorId: String
        ) {
            val url = urlSpan.url
            // Unlike parseUrl, a URL without '&' is ignored here even when it is a web link.
            if (!url.contains("&")) return
            
            try {
                val split = url.split("&")
                // If the first segment has no '=', typeSplit[1] throws, and the catch swallows it.
                val typeSplit = split[0].split("=")
                
                // The URL contains '&', so split always has at least two parts; in practice this
                // check only requires an '=' in the second part.
                if (split.size < 2 || !split[1].contains("=")) return

                when (typeSplit[1]) {
                    "1", "2" -> {
                        val secondSplit = split[1].split("=")
                        presenter.showUserCardDefault(
                            context,
                            secondSplit[1],
                            anchorHeadImg,
                            liveId,
                            anchorId
                        )
                    }
                    "3", "4", "5" -> {
                    }
                    "6" -> {
                    }
                }
            } catch (e: Exception) {
            }
        }
        
        /**
         * 解析URL类型
         * 类型为 1 或 2 时回调类型和参数；不带参数的网页链接以类型 "0" 回调
         */
        @JvmStatic
        fun parseUrl(urlSpan: URLSpan, listener: (String, String) -> Unit) {
            val url = urlSpan.url
            if (!url.contains("&")) {
                // 不带参数的网页链接
                if (url.isNotBlank() && URLUtil.isNetworkUrl(url))
                    listener("0", url)
                return
            }
            try {
                val split = url.split("&")
                val typeSplit = split[0].split("=")
                if (split.size < 2 || !split[1].contains("=")) return
                // For "t=2&id=42", typeSplit[1] is "2" and the listener receives ("2", "42").
                when (typeSplit[1]) {
                    "1", "2" -> {
                        val secondSplit = split[1].split("=")
                        listener(typeSplit[1], secondSplit[1])
                    }
                    "3", "4", "5" -> {
                    }
                    "6" -> {
                    }
                }

            } catch (e: Exception) {
            }
        }
    }
}
