/*
 * Decides whether a URL points to a downloadable file by checking its path's extension against a
 * fixed list.
 */
package com.zy.gamapp.utils;

import android.net.Uri;

/** Which links are files to download rather than pages to show. */
public class DownloadHelper {
    private static final String[] FILE_TYPES = {".apk", ".zip", ".rar", ".pdf", ".doc", ".docx", ".xls", ".xlsx", ".mp4", ".mp3"};

    public static boolean isDownloadUrl(String url) {
        if (url == null) {
            return false;
        }
        // Only the path is tested, so a query or fragment after it can't hide or fake the
        // extension.
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        // Lowercased so "/files/Setup.APK" matches ".apk".
        path = path.toLowerCase();
        for (String type : FILE_TYPES) {
            if (path.endsWith(type)) {
                return true;
            }
        }
        return false;
    }
}
