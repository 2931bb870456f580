package cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's video cache: list items play a video from the device once it has been fetched. The
 * first ask for an address starts fetching it in the background into the cache folder and answers
 * the address itself; once the whole file is there, the address of the local file is the answer.
 * One for the app.
 */
public class ProxyCache {
    private static ProxyCache instance;
    private final File dir;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<>());

    private ProxyCache(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
    }

    public static synchronized ProxyCache get(Context context) {
        if (instance == null) {
            instance = new ProxyCache(context.getApplicationContext());
        }
        return instance;
    }

    /** The local file's address when url is cached whole, else url (and it starts being fetched). */
    public String getProxyUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        File file = new File(dir, EncryptUtils.encryptMD5ToString(url));
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (fetching.add(url)) {
            worker.execute(() -> fetch(url, file));
        }
        return url;
    }

    /** Writes to a part file and renames it only when complete, so a broken fetch is never served. */
    private void fetch(String url, File file) {
        File part = new File(dir, file.getName() + ".part");
        try {
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            part.renameTo(file);
        } catch (Exception e) {
            part.delete();
        } finally {
            fetching.remove(url);
        }
    }
}
