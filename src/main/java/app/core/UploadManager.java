/*
 * Queues one-time WorkManager jobs that upload a file or a photo list. Each enqueue method packs
 * its arguments into WorkManager Data through buildInputData, then starts a request for
 * UploadWorker or a given worker class. init must run first: it creates WorkManager when needed
 * and fills the workManager field that every enqueue method dereferences.
 */
package app.core;

import android.net.Uri;
import android.util.ArrayMap;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.App;
import com.zy.gamapp.proxy.UriTypeAdapter;
import com.zy.gamapp.service.UploadWorker;

import java.io.File;
import java.util.ArrayList;

public class UploadManager {

    public static UploadManager instance = new UploadManager();
    public WorkManager workManager;

    public static UploadManager getInstance (){
        return instance;
    }

    public void init(){
        // The app declares no WorkManager initializer: the first upload sets it up.
        if (!WorkManager.isInitialized()) {
            // WorkManager.initialize throws if WorkManager is already initialized, hence the check
            // first.
            WorkManager.initialize(App.getApp(), new Configuration.Builder().build());
        }
        workManager = WorkManager.getInstance(App.getApp());
    }

    public void enqueueUpload(File file, ArrayMap<String, Object> params) {
        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadWorker.class)
                .setInputData(buildInputData(file, null, params))
                .build();
        workManager.beginWith(uploadWorkRequest).enqueue();
    }

    public void enqueueUploadWorker(File file, ArrayMap<String, Object> params,Class<? extends ListenableWorker> workerClass) {
        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(workerClass)
                .setInputData(buildInputData(file, null, params))
                .build();
        workManager.beginWith(uploadWorkRequest).enqueue();
    }


    public final Data buildInputData(File file, ArrayList<Photo> paths, ArrayMap<String, Object> params) {
        // Without params no Data is built and null is returned, even when a file or photos are
        // given.
        if (params == null) return null;
        Data.Builder builder = new Data.Builder();
        if (paths != null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Uri.class, new UriTypeAdapter())
                    .create();
            // The custom Gson writes any Uri values in the photos through UriTypeAdapter.
            String json = GsonUtils.toJson(gson, paths);
            builder.putString("photosJson", json);
        }
        // A missing file or a directory is left out without error, so the worker finds no filePath
        // key.
        if (file != null && file.exists() && file.isFile()) {
            builder.putString("filePath", file.getAbsolutePath());
        }
        // params are added last, so a params entry named filePath or photosJson replaces the value
        // set above; Data accepts only primitive, String and array values.
        builder.putAll(params);
        return builder.build();
    }

    public void enqueuePhotoUpload(ArrayList<Photo> paths, ArrayMap<String, Object> params) {
        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadWorker.class)
                .setInputData(buildInputData(null, paths, params))
                .build();
        workManager.beginWith(uploadWorkRequest).enqueue();
    }

}
