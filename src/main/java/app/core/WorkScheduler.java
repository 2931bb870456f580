/*
 * Schedules delayed, network-constrained WorkManager jobs tagged by the caller, and cancels them
 * by tag or by id. init must run first because it sets the workManager field. enqueueWork uses
 * that field unguarded, while both cancel methods do nothing while it is still null.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zy.gamapp.App;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class WorkScheduler {
    public static WorkScheduler instance = new WorkScheduler();
    public WorkManager workManager;
    public WeakReference<Context> contextRef;

    public static WorkScheduler getInstance(){
        return instance;
    }

    /**
     * Needs API 26 for java.time.Duration. Each job waits one minute, then runs only while a
     * network is connected.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enqueueWork(String tag, String roomId,Class<? extends ListenableWorker> workerClass) {
        // 设置约束条件（例如，仅在有网络连接时执行任务）
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // 创建OneTimeWorkRequest
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(constraints)
                .setInputData(buildInputData(roomId))
                .setInitialDelay(1, TimeUnit.MINUTES) // 初始延迟1分钟
                .addTag(tag)
                .setBackoffCriteria(BackoffPolicy.LINEAR,
                        Duration.ofSeconds(10)) // 设置重试避退策略
                .build();
        workManager.beginWith(workRequest).enqueue();
    }

    public void init(){
        contextRef = new WeakReference<>(App.getApp());
        workManager = WorkManager.getInstance(App.getApp());
        workManager = WorkManager.getInstance(contextRef.get());
    }

    public void cancelByTag(String tag){
        if (workManager != null){
            workManager.cancelAllWorkByTag(tag);
        }
    }

    public void cancelById(UUID id){
        if (workManager != null){
            workManager.cancelWorkById(id);
        }
    }

    public final Data buildInputData(String roomId){
        Data.Builder builder = new Data.Builder();
        builder.putString("roomId", roomId);
        // startTime is taken when the job is enqueued, so the worker sees a time at least one
        // minute before it runs.
        builder.putLong("startTime", System.currentTimeMillis());
        return builder.build();
    }
}
