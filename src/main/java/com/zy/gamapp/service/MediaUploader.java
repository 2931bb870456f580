/*
 * Queues photo or single-file uploads under caller keys, compresses each file, sends it to COS,
 * then hands the resulting URLs either to the registered callback or to a network request built
 * from the caller's params. A key stays in taskMap from enqueue until its background task
 * succeeds, is cancelled or fails, and a second enqueue with that key is ignored meanwhile. Photo
 * uploads share one urls list: each photo contributes one entry, a URL or null, and the request
 * goes out once the entry count equals the photo count. The singleton holds one callback and the
 * last context passed to execute.
 */
package com.zy.gamapp.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.internal.LinkedHashTreeMap;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.utils.ImageCompressUtils;

import app.core.CosUploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 媒体上传器
public class MediaUploader {

    /**
     * Single shared instance, so the callback and context fields below are shared by every caller.
     */
    public static MediaUploader instance = new MediaUploader();
    public Context context;
    /**
     * Maps a caller key to its task; used for the duplicate check in enqueue and for lookup in
     * cancel.
     */
    public LinkedHashTreeMap<String, UploadTask> taskMap = new LinkedHashTreeMap<>();

    /**
     * Only one callback exists at a time; a later setCallback replaces it for every upload still
     * pending.
     */
    public UploadCallback callback;

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public static MediaUploader getInstance() {
        return instance;
    }

    public interface UploadCallback{
        void success(String response);
        void onError(String code);
        void onFilesUploaded(List<String > fileUrls);
    }

    public void uploadFile(Context context, String key, File file) {
        // Code -1 with resultKey "file_urlKey" makes sendRequest skip the network call and pass
        // the URLs to onFilesUploaded.
        enqueue(context, key, new UploadTask(key, null, file, -1, new ArrayMap<>(), "", "file_urlKey"));
    }

    /**
     * resultKey names the params entry that receives the URL list; suffix is stored on the task
     * and later passed as the api argument.
     */
    public void uploadFileWithParams(Context context, String key, File file, int code, ArrayMap<String, Object> params, String resultKey, String suffix) {
        enqueue(context, key, new UploadTask(key, null, file, code, params, suffix, resultKey));
    }

    // 上传照片
    public void uploadPhotos(Context context, String key, ArrayList<Photo> photos) {
        enqueue(context, key, new UploadTask(key, photos, null, -1, new ArrayMap<>(), "", "file_urlKey"));
    }

    // 上传照片
    public void uploadPhotosWithParams(Context context, String key, ArrayList<Photo> photos, int code, ArrayMap<String, Object> params, String resultKey, String suffix) {
        enqueue(context, key, new UploadTask(key, photos, null, code, params, suffix, resultKey));
    }

    public final void enqueue(Context context, String key, UploadTask task) {
        // While a task with this key is still mapped, the new task is dropped and nothing is
        // reported.
        if (taskMap.get(key) != null) {
            return;
        }

        taskMap.put(key, task);
        execute(context, task);
    }

    /**
     * size is the total number of entries expected in urls; whichever callback adds the last entry
     * sends the request.
     */
    public final void uploadToCos(File file, String suffix, List<String> urls, int size, int code, ArrayMap<String, Object> params, String api, String resultKey) {
        CosUploadManager.getInstance().upload(file, new CosUploadManager.CosUploadCallback() {
            @Override
            public void cosUploadSuccess(String url) {
                // 拼接数据
                url = url + suffix;
                urls.add(url);
                if (urls.size() == size) {
                    List<String> filterList = removeEmptyPaths(urls);
                    params.put(resultKey, filterList);
                    sendRequest(code, params, api);
                }
            }

            @Override
            public void cosUploadFail() {
                // Adding null keeps the count moving so the request still fires; removeEmptyPaths
                // later drops it. With 3 photos and one failed upload, the request carries 2 URLs.
                urls.add(null);
                if (urls.size() == size) {
                    List<String> filterList = removeEmptyPaths(urls);
                    params.put(resultKey, filterList);
                    sendRequest(code, params, api);
                }
            }


            @Override
            public void cosUploadSuccess(List<String> paths) {

            }
        });
    }

    // 过滤空路径
    public final List<String> removeEmptyPaths(List<String> inputPaths) {
        // Drops null and empty entries and keeps the rest in their original order.
        List<String> nonEmptyPaths = new ArrayList<>();
        for (String path : inputPaths) {
            if (!TextUtils.isEmpty(path)) {
                nonEmptyPaths.add(path);
            }
        }
        return nonEmptyPaths;
    }

    /**
     * URLs land in the list in the order entries are added by the callbacks, which need not match
     * the photo order.
     */
    public final void compressAndUploadPhotos(List<Photo> photoList, int code, ArrayMap<String, Object> params, String api, String resultKey) {
        if (photoList != null && !photoList.isEmpty()) {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                Photo item = photoList.get(i);
                // A null photo or one without a path counts as a failed entry; if it is the last
                // entry counted, the request is sent from here.
                if (item == null || TextUtils.isEmpty(item.path)) {
                    urls.add(null);
                    if (urls.size() == photoList.size()) {
                        params.put(resultKey, removeEmptyPaths(urls));
                        sendRequest(code, params, api);
                    }
                    continue;
                }
                File file = new File(item.path);
                if (!file.exists()) {
                    urls.add(null);
                    if (urls.size() == photoList.size()) {
                        params.put(resultKey, removeEmptyPaths(urls));
                        sendRequest(code, params, api);
                    }
                } else {
                    ImageCompressUtils.compressImage(context, file, new ImageCompressUtils.CompressCallback() {
                        @Override
                        public void OnDone(File newFile) {
                            // Width and height fall back to 300 when not positive; a 1080 by 0
                            // photo gives "#1080_300".
                            String suffix = "#" + (item.width > 0 ? item.width : 300) + "_" + (item.height > 0 ? item.height : 300);
                            uploadToCos(newFile, suffix, urls, photoList.size(), code, params, api, resultKey);
                        }

                        @Override
                        public void OnDone(List<File> fileList) {}

                        @Override
                        public void OnFail() {
                            urls.add(null);
                            if (urls.size() == photoList.size()) {
                                List<String> filterDatas = removeEmptyPaths(urls);
                                params.put(resultKey, filterDatas);
                                sendRequest(code, params, api);
                            }
                        }
                    });
                }
            }
        } else {
            // With a null or empty photo list the request is sent without anything stored under
            // resultKey.
            sendRequest(code, params, api);
        }
    }

    /**
     * The file is compressed as video and uploaded with size 1, so the first COS result sends the
     * request.
     */
    public final void uploadCompressedFile(File file, int code, ArrayMap<String, Object> params, String api, String resultKey) {
        List<String> urls = new ArrayList<>();

        ImageCompressUtils.compressVideo(file, new ImageCompressUtils.CompressCallback() {
            @Override
            public void OnDone(File newFile) {
                uploadToCos(newFile, "", urls, 1, code, params, api, resultKey);
            }

            @Override
            public void OnDone(List<File> fileList) {}

            @Override
            public void OnFail() {
                // A compression failure reports an error through the callback and sends no
                // request.
                if (callback != null) {
                    callback.onError("上传失败");
                }
            }
        });
    }

    public final void execute(Context context, UploadTask task) {
        // Read by compressAndUploadPhotos; each later execute overwrites it for all tasks.
        this.context = context;
        // ThreadUtils single-thread executor, so the tasks' doInBackground calls run one after
        // another.
        ThreadUtils.executeBySingle(task);
    }

    public void sendRequest(int code, ArrayMap<String, Object> params, String api) {
        // Only code -1 with a callback set skips the network; any other case, including -1 with no
        // callback, goes through ApiClient.
        if (code == -1 && callback != null) {
            // uploadFile and uploadPhotos set resultKey to "file_urlKey", so this reads the URL
            // list just stored there.
            List<String> filePaths = (List<String>) params.get("file_urlKey");
            callback.onFilesUploaded(filePaths);
        } else {
            ApiClient.request(this, code, api, params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse result) {
                    if (callback != null) {
                        callback.success(result.getData());
                    }
                }
                @Override
                public void onFailure(int code, String message) {
                    if (callback != null) {
                        callback.onError(message);
                    }
                }
            });
        }
    }

    public void cancel(String key) {
        // An unknown key does nothing.
        if(taskMap.get(key) != null) {
            cancelTask(taskMap.get(key));
        }
    }

    public final void cancelTask(UploadTask task) {
        ThreadUtils.cancel(task);
    }

    /**
     * Inner class, so it calls the outer instance's upload methods and removes its key from
     * taskMap.
     */
    public class UploadTask extends ThreadUtils.Task {
        public String key;
        public List<Photo> photos;
        public File file;
        public int code;
        public ArrayMap<String, Object> params;
        public String suffix;
        public String resultKey;

        public UploadTask(String key, List<Photo> photoList, File file, int code, ArrayMap<String, Object> params, String suffix, String resultKey) {
            this.key = key;
            this.photos = photoList;
            this.file = file;
            this.code = code;
            this.params = params;
            this.suffix = suffix;
            this.resultKey = resultKey;
        }

        @Override
        public Object doInBackground() throws Throwable {
            // 同时只能有一个，先处理照片，否则处理文件
            if (file == null && photos != null) {
                // The task's suffix field is what reaches the api parameter here.
                compressAndUploadPhotos(photos, code, params, suffix, resultKey);
            } else if (file != null) {
                uploadCompressedFile(file, code, params, suffix, resultKey);
            }
            return null;
        }

        @Override
        public void onSuccess(Object result) {
            // Removing the key lets the same key be enqueued again.
            taskMap.remove(key);
        }

        @Override
        public void onCancel() {
            taskMap.remove(key);
        }

        @Override
        public void onFail(Throwable throwable) {
            taskMap.remove(key);
        }
    }
}
