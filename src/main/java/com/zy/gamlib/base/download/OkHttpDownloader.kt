/*
 * Streams the remote file into a sibling ".part" file while reporting percent progress, then
 * hashes the result and only moves it over the save path when the digest equals file.md5. An
 * existing file at the save path with the matching digest skips the network entirely. A failed
 * response, a digest mismatch or any exception during the transfer leaves no ".part" file behind,
 * and the method returns false.
 */
package com.zy.gamlib.base.download

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.security.MessageDigest

/**
 * Downloads a DynamicFile to its save path and keeps it only when its MD5 matches. Blocking: call
 * it off the main thread.
 */
class OkHttpDownloader(private val client: OkHttpClient = OkHttpClient()) {

    interface Callback {
        fun onProgress(file: DynamicFile, progress: Int, currentSize: Long, totalSize: Long)
    }

    /** True when the file is (or already was) on disk with the expected MD5. */
    fun download(file: DynamicFile, callback: Callback): Boolean {
        // A file already on disk counts as done only if its MD5 matches.
        if (file.savePath.isFile && md5(file.savePath) == file.md5) return true
        // Writing to a ".part" file keeps a half-written download from ever sitting at the save
        // path.
        val part = File(file.savePath.path + ".part")
        return try {
            client.newCall(Request.Builder().url(file.url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                part.parentFile?.mkdirs()
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // Example: 32768 of 65536 bytes gives 50. If contentLength is -1 (size
                            // unknown), progress stays 0 while done keeps growing.
                            val progress = if (total > 0) (done * 100 / total).toInt() else 0
                            callback.onProgress(file, progress, done, total)
                        }
                    }
                }
            }
            if (md5(part) != file.md5) {
                part.delete()
                false
            } else {
                // The old file is removed first so the rename can take its place; the rename's own
                // result becomes the return value.
                file.savePath.delete()
                part.renameTo(file.savePath)
            }
        } catch (e: Exception) {
            part.delete()
            false
        }
    }

    private fun md5(f: File): String {
        val digest = MessageDigest.getInstance("MD5")
        f.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // The digest is lower-case hex, two characters per byte, and is compared to file.md5 as an
        // exact string.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
