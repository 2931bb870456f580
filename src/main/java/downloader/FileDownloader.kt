/*
 * Runs downloads one at a time on a single background thread, in the order enqueued. url starts a
 * Task that gathers the user agent, target path and optional MD5; enqueue claims the address in
 * the running set, streams the body to the file, checks the digest, then frees the address and
 * posts the outcome to the main thread.
 */
package downloader

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.FileUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Downloads files in the background, one request per address at a time: the file is saved at its
 * target path and kept only when its MD5 matches the expected one; the callback is told on the
 * main thread.
 */
class FileDownloader private constructor() {
    companion object {
        private val instance by lazy { FileDownloader() }

        /**
         * The context is not used; every caller gets the same lazily made instance.
         */
        @JvmStatic
        fun getInstance(context: Context): FileDownloader = instance
    }

    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private val running: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun isDownloading(url: String): Boolean = running.contains(url)

    fun url(url: String) = Task(url)

    inner class Task(private val url: String) {
        private var userAgent = ""
        private var targetPath = ""
        private var md5: String? = null

        fun setUserAgent(agent: String) = apply { userAgent = agent }
        fun setTargetPath(path: String) = apply { targetPath = path }
        /** Progress is not reported here. */
        fun quickProgress() = this
        /** No notification shows the download. */
        fun setEnableIndicator(enable: Boolean) = this
        fun setTargetCompareMd5(expected: String?) = apply { md5 = expected }

        fun enqueue(callback: FileDownloadCallback) {
            // A second enqueue for an address still queued or running is dropped, and its callback
            // is never called.
            if (!running.add(url)) return
            executor.execute {
                val result = runCatching {
                    client.newCall(Request.Builder().url(url).header("User-Agent", userAgent).build()).execute().use { response ->
                        val body = response.body ?: throw IOException("empty body")
                        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                        // Posted only once the response succeeded with a body, so a failed request
                        // gets onResult without onStart.
                        main.post { callback.onStart(url, userAgent, response.header("Content-Disposition"), body.contentType()?.toString(), body.contentLength(), null) }
                        val file = File(targetPath).also { it.parentFile?.mkdirs() }
                        try {
                            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                        } catch (e: IOException) {
                            // The partial file is deleted only when a digest is expected.
                            if (!md5.isNullOrBlank()) file.delete()
                            throw e
                        }
                        // Compared ignoring case; with no digest set the file is kept unchecked.
                        if (!md5.isNullOrBlank() && !md5.equals(FileUtils.getFileMD5ToString(file), true)) {
                            file.delete()
                            throw IOException("md5 mismatch")
                        }
                        file
                    }
                }
                // Runs whatever the outcome, since runCatching holds any error; freed before the
                // post, so isDownloading is already false in onResult.
                running.remove(url)
                main.post { callback.onResult(result.exceptionOrNull(), result.getOrNull()?.let { Uri.fromFile(it) }, url, null) }
            }
        }
    }
}
