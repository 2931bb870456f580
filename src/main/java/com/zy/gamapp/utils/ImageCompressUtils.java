/*
 * Compresses images and videos and reports through CompressCallback, which offers a list success,
 * a single-file success and a failure. Image paths go through LubanBuilder on ThreadPoolProvider's
 * executor, with a filter that accepts only non-empty paths not ending in .gif. compressImage runs
 * that step synchronously on an AsyncTask thread, passes the first output through Compressor into
 * a JPEG of at most 250×250 in the external cache directory, and returns to the UI thread through
 * ThreadUtils before calling back. Video output goes to a new file named from a random UUID and
 * the current user id.
 */
package com.zy.gamapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.login.UserInfo;
import com.vincent.videocompressor.VideoCompress;
import com.zy.gamapp.luban.CompressFilter;
import com.zy.gamapp.luban.LubanBuilder;
import com.zy.gamapp.luban.OnCompressListener;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.utils.ListUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.camera.ThreadPoolProvider;

public class ImageCompressUtils {

    public final static String TAG = "";

    /**
     * compressImage uses the list form both for a GIF and for an empty compression result, and the
     * single-file form for a compressed image. The listener-based methods use whichever form their
     * listener reaches.
     */
    public interface CompressCallback {
        void OnDone(List<File> files);

        void OnDone(File file);

        void OnFail();
    }

    /**
     * 图片压缩
     */
    public static void compressImage(final Context context, final File file, final CompressCallback callback) {
        AppLogger.debug(ImageCompressUtils.getTag(), "start compression");
        // context must be an Activity, since the cast below throws otherwise. When it is null or
        // finishing, the method returns without calling the callback, so the caller gets no result
        // at all.
        if (context == null) {
            AppLogger.debug(ImageCompressUtils.getTag(), " compression  return");
            return;
        }
        if (((Activity) context).isFinishing()) {
            AppLogger.debug(ImageCompressUtils.getTag(), " Activity Finish  return");
            return;
        }

        // The toLowerCase check matches any case of the extension. A GIF is handed back unchanged
        // as a one-element list, without any compression.
        if (file.getPath().toLowerCase().endsWith(".gif")) {
            AppLogger.debug(ImageCompressUtils.getTag(), " compression  return");
            if (callback != null)
                callback.OnDone(Collections.singletonList(file));
            return;
        }

        final List<File> results = new ArrayList<>();
        // results is filled on the background thread and read only inside runnables posted after
        // it is filled.
        AsyncTask.execute(() -> compressInBackground(context, file, callback, results));
    }

    public static void compressInBackground(Context context, File file, CompressCallback callback, List<File> results) {
        List<File> files = null;
        try {
            // get() runs the Luban step on the current thread. An IOException leaves files null,
            // and that is handled the same as an empty result.
            files = LubanBuilder.with(context).load(file).ignoreBy(100).setExecutor(ThreadPoolProvider.get())
                    .filter(path -> isCompressibleFile(path)).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This path reports success with the still-empty results list, not OnFail.
        if (ListUtils.isEmpty(files)) {
            // 没有压缩结果时回调空列表
            ThreadUtils.runOnUiThread(() -> notifySuccessList(callback, results));
            return;
        }
        File resultFile = files.get(0);
        File compressedFile = null;
        try {
            // Only the first Luban output is used. Any IOException is swallowed, leaving
            // compressedFile null, which leads to OnFail. The output directory comes from
            // BaseApplication.context rather than the context parameter.
            compressedFile = new Compressor(context)
                    .setMaxWidth(250)
                    .setMaxHeight(250)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(BaseApplication.context.getExternalCacheDir().getPath())
                    .compressToFile(resultFile);
        } catch (IOException e) {
        }

        if (compressedFile != null) {
            results.add(compressedFile);
            ThreadUtils.runOnUiThread(() -> notifySuccess(callback, results));
        } else {
            ThreadUtils.runOnUiThread(() -> notifyFailure(callback));
        }
    }

    public static File compressImageFile(Context context, File file) {
        try {
            // Runs synchronously on the caller's thread, caps the image at 480×480 JPEG in the
            // public Pictures directory, and returns null on any exception. The logged size is
            // whole kilobytes.
            File newFile = new Compressor(context)
                    .setMaxWidth(480)
                    .setMaxHeight(480)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()).compressToFile(file);
            AppLogger.debug("Compressor压缩成功,文件大小" + newFile.length() / 1024 + "");
            return newFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 图片压缩
     */
    public static void compressImageFullQuality(Context context, File file, CompressCallback callback) {
        // The listener calls the callback without a null check, so callback must be non-null here.
        LubanBuilder.with(context).load(file).ignoreBy(100).setExecutor(ThreadPoolProvider.get())
                .filter(new CompressFilter() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                callback.OnDone(file);
            }

            @Override
            public void onError(Throwable e) {
                callback.OnFail();
            }
        }).launch();
    }

    /**
     * 本地图片压缩
     */
    public static void compressFiles(Context context, final List<File> files, final CompressCallback callback) {
        AppLogger.debug(ImageCompressUtils.getTag(), "start compression");
        if (context == null) {
            AppLogger.debug(ImageCompressUtils.getTag(), " compression  return");
            return;
        }
        if (((Activity) context).isFinishing()) {
            AppLogger.debug(ImageCompressUtils.getTag(), " Activity Finish  return");
            return;
        }

        final List<File> results = new ArrayList<>();
        // Each success is appended to results. OnDone fires only when the count equals the input
        // size, so an input that ends in onError keeps the list short and the caller gets OnFail
        // instead, once per error.
        LubanBuilder.with(context).loadAll(files).ignoreBy(60).setExecutor(ThreadPoolProvider.get())
                .filter(s -> isCompressibleImage(s)).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                results.add(file);
                if (results.size() == files.size()) {
                    if (callback != null) {
                        callback.OnDone(results);
                    }
                }
                AppLogger.debug(getTag() + "" + file.length() / 1024);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.debug(getTag() + e.toString());
                if (callback != null) {
                    callback.OnFail();
                }
            }
        }).launch();
    }

    public static void compressFileList(Context context, List<File> files, CompressCallback callback) {
        AppLogger.debug(ImageCompressUtils.getTag(), "start compression");
        if (context == null) {
            AppLogger.debug(ImageCompressUtils.getTag(), " compression  return");
            return;
        }
        if (((Activity) context).isFinishing()) {
            AppLogger.debug(ImageCompressUtils.getTag(), " Activity Finish  return");
            return;
        }

        final List<File> results = new ArrayList<>();
        // Same flow as compressFiles, using isCompressiblePath as the filter.
        LubanBuilder.with(context).loadAll(files).ignoreBy(60).setExecutor(ThreadPoolProvider.get())
                .filter(s -> isCompressiblePath(s)).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                results.add(file);
                if (results.size() == files.size()) {
                    if (callback != null) {
                        callback.OnDone(results);
                    }
                }
                AppLogger.debug(getTag() + "" + file.length() / 1024);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.debug(getTag() + e.toString());
                if (callback != null) {
                    callback.OnFail();
                }
            }
        }).launch();
    }

    public static void compressVideo(File file, ImageCompressUtils.CompressCallback callback) {
        File sourceFile = file;
        // The random UUID keeps each call's output path distinct even for the same user.
        String videoUrl = PathUtils.getFilesPathExternalFirst() + "/" +
                UUID.randomUUID() + "_" + UserInfo.getInstance().getUserId() + "";

        VideoCompress.n0onNnnnn(sourceFile.getPath(), videoUrl, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFail() {
                // This path calls the callback without a null check, unlike onSuccess.
                callback.OnFail();
                AppLogger.info("");
            }

            @Override
            public void onProgress(float fraction) {
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    File compressFile = new File(videoUrl);
                    AppLogger.info(getTag() + "视频压缩成功==" + compressFile.length() / 1024f);
                    // The output is accepted only if it exists and is larger than 50 bytes.
                    // Otherwise the callback gets OnFail and the user sees a toast.
                    if (compressFile.exists() && compressFile.length() > 50) {
                        callback.OnDone(compressFile);
                    } else {
                        callback.OnFail();
                        ToastUtils.showShort("获取视频失败，您可以重试一次,或者换个视频哦！");
                    }
                }
            }
        });
    }

    public static void compressImageLuban(Context context, File file, ImageCompressUtils.CompressCallback callback) {
        // Same flow as compressImageFullQuality, except for ignoreBy(60) instead of 100.
        LubanBuilder.with(context).load(file).ignoreBy(60)
                .setExecutor(ThreadPoolProvider.get()).filter(new CompressFilter() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                callback.OnDone(file);
            }

            @Override
            public void onError(Throwable e) {
                callback.OnFail();
            }
        }).launch();
    }

    public static void notifySuccess(CompressCallback callback, List<File> results) {
        if (callback != null) {
            // Only called after results.add, so the list holds exactly the one compressed file.
            callback.OnDone(results.get(0));
        }
    }

    public static void notifySuccessList(CompressCallback callback, List<File> results) {
        if (callback != null) {
            callback.OnDone(results);
        }
    }

    public static void notifyFailure(CompressCallback callback) {
        if (callback != null) {
            callback.OnFail();
        }
    }


    /**
     * All three predicates share one rule: "PHOTO.GIF" gives false, and "photo.jpg" gives true.
     */
    public static boolean isCompressibleImage(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    public static boolean isCompressibleFile(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    public static boolean isCompressiblePath(String s) {
        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
    }


    public static String getTag() {
        return TAG;
    }
}
