package com.zy.gamapp.service;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.blankj.utilcode.util.ActivityUtils;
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
 * (the addresses under "imageUrls").
 */
public class UploadWorker extends Worker {
    /** Publishing a moment: the app names no id for it (130 and 131 are a moment's detail and likes). */
    static final int PUBLISH_MOMENT = 132;

    public UploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** The pictures are compressed for a screen that stays open (the compressor works for an activity). */
    private Context context() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (!activity.isFinishing()) return activity;
        }
        return getApplicationContext();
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
            MediaUploader.getInstance().uploadPhotosWithParams(context(), key, photos, PUBLISH_MOMENT, params, "imageUrls", "userMoment");
        } else if (filePath != null) {
            MediaUploader.getInstance().uploadFileWithParams(context(), key, new File(filePath), PUBLISH_MOMENT, params, "imageUrls", "userMoment");
        } else {
            return Result.failure();
        }
        return Result.success();
    }
}
