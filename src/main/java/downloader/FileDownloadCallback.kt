package downloader

import android.net.Uri
import com.download.library.Extra

/** Told when a download starts, and how it ended: [throwable] null and the saved file's [path] on success. */
interface FileDownloadCallback {
    fun onStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long, extra: Extra?)

    fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean
}
