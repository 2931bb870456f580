/*
 * Compresses a queue of picture files. load and loadAll collect the files, and the setters tune
 * the size threshold, filter, executor and listener. Then get or launch runs compress on each file
 * in the order loaded. launch posts one task per file, so the listener hears onStart and then
 * onSuccess or onError once for each file.
 */
package com.zy.gamapp.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Image compression before upload: a picture larger than ignoreBy KB (and passing the filter) is
 * scaled down by a power of two until its long side is at most 1280 px and saved as JPEG at
 * quality 60 in the cache; the others are handed back as they are. get() works on the calling
 * thread; launch() on the executor, telling the listener on the main thread.
 */
public class LubanBuilder {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final List<File> files = new ArrayList<>();
    private int ignoreByKb = 100;
    /**
     * The default executor has a single thread, so launched files are compressed one after
     * another.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    private CompressFilter filter = path -> true;
    private OnCompressListener listener;

    private LubanBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LubanBuilder with(Context context) {
        return new LubanBuilder(context);
    }

    public LubanBuilder load(File file) {
        files.add(file);
        return this;
    }

    public LubanBuilder loadAll(List<File> list) {
        files.addAll(list);
        return this;
    }

    public LubanBuilder ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    public LubanBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public LubanBuilder filter(CompressFilter filter) {
        this.filter = filter;
        return this;
    }

    public LubanBuilder setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The first failing file ends the call with its exception; otherwise the results follow the
     * order of the files.
     */
    public List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (File file : files) {
            results.add(compress(file));
        }
        return results;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        for (File file : files) {
            executor.execute(() -> {
                if (listener != null) main.post(listener::onStart);
                try {
                    File result = compress(file);
                    if (listener != null) main.post(() -> listener.onSuccess(result));
                } catch (IOException | RuntimeException e) {
                    if (listener != null) main.post(() -> listener.onError(e));
                }
            });
        }
    }

    private File compress(File file) throws IOException {
        if (!file.isFile()) throw new IOException("no such file: " + file);
        // The threshold is in bytes: with the default 100, a file of 102400 bytes or less comes
        // back as it is.
        if (file.length() <= ignoreByKb * 1024L || !filter.apply(file.getPath())) return file;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the size is decoded, with no pixels, so the sample can be chosen before the real
        // decode.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // Example: for a 4000x3000 picture the long side is 4000, then 2000, then 1000, so the
        // sample is 4 and the picture is decoded at 1000x750.
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) throw new IOException("not a picture: " + file);
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("no cache dir");
        // The name is the current time in milliseconds, then the source name without its
        // extension, so photo.png becomes <millis>_photo.jpg.
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            // The bitmap is recycled even when writing fails.
            bitmap.recycle();
        }
        return out;
    }
}
