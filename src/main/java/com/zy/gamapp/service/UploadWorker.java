package com.zy.gamapp.service;

import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.proxy.UriTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Runs an upload that UploadManager queued: the photos (photosJson) or the file (filePath) go up
 * through MediaUploader, and the other input values are posted with their addresses as a moment
 * (userMoment 130, the addresses under "imageUrls").
 */
public class UploadWorker extends Worker {
    public UploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        for (Map.Entry<String, Object> e : getInputData().getKeyValueMap().entrySet()) {
            if (!e.getKey().equals("photosJson") && !e.getKey().equals("filePath")) {
                params.put(e.getKey(), e.getValue());
            }
        }
        String key = "upload_" + getId();
        String photosJson = getInputData().getString("photosJson");
        String filePath = getInputData().getString("filePath");
        if (photosJson != null) {
            ArrayList<Photo> photos = new GsonBuilder().registerTypeAdapter(Uri.class, new UriTypeAdapter()).create()
                    .fromJson(photosJson, new TypeToken<ArrayList<Photo>>() {}.getType());
            MediaUploader.getInstance().uploadPhotosWithParams(getApplicationContext(), key, photos, 130, params, "imageUrls", "");
        } else if (filePath != null) {
            MediaUploader.getInstance().uploadFileWithParams(getApplicationContext(), key, new File(filePath), 130, params, "imageUrls", "");
        } else {
            return Result.failure();
        }
        return Result.success();
    }
}
