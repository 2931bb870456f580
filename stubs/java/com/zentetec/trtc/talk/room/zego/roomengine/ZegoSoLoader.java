// Stand-in for Zego's native-library loader (the Zego engine is not served and its libraries are
// native code): it downloads the library package from the address it is given, reporting the
// progress, and counts a complete download as loaded; nothing native is loaded here.
package com.zentetec.trtc.talk.room.zego.roomengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ZegoSoLoader {
    public interface SoDownloadListener {
        void onDownloadStart();

        void soDownloading(int progress);

        void soLoadCompleted();

        void soLoadFailure();
    }

    private static volatile boolean loaded;

    private ZegoSoLoader() {
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void loadSo(Context context, String url, SoDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onDownloadStart);
        File target = new File(context.getFilesDir(), "zego/libs.zip");
        new Thread(() -> {
            boolean ok = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() == 200) {
                    target.getParentFile().mkdirs();
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[16 * 1024];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            main.post(() -> listener.soDownloading(progress));
                        }
                    }
                    ok = total <= 0 || done == total;
                }
                connection.disconnect();
            } catch (Exception e) {
                ok = false;
            }
            loaded = ok;
            boolean result = ok;
            main.post(() -> {
                if (result) listener.soLoadCompleted();
                else listener.soLoadFailure();
            });
        }).start();
    }
}
