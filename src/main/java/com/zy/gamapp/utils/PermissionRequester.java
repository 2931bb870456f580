/*
 * Static helpers that turn a permission request into one call on PermissionCallback. A request
 * first checks each permission against the app's grants and reports success at once when none is
 * missing. Only then does it run blankj's request chain, whose rationale step, granted result and
 * denied result map onto the callback. The named arrays are the permission sets passed in as
 * varargs, several of them one array under two names. The two launchers open the system pages
 * where the user can turn permissions or notifications on by hand.
 */
package com.zy.gamapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zy.gamlib.base.BaseApplication;

import java.util.List;

/**
 * Runtime permission requests with one callback for every outcome, on blankj's PermissionUtils,
 * and the permission sets that the screens ask for. PermissionHelper and PermissionUtils of this
 * package are the same class under the names other screens use.
 */
public class PermissionRequester {

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The same array object as STORAGE_PERMISSIONS under another name, as STORAGE_DES_PERMISSIONS,
     * MIC_PERMISSIONS and LINK_PERMISSIONS are for theirs; a change to an element shows through
     * every name.
     */
    public static final String[] storagePermissions = STORAGE_PERMISSIONS;
    public static final String[] STORAGE_DES_PERMISSIONS = STORAGE_PERMISSIONS;
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] MICROPHONE_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    public static final String[] MIC_PERMISSIONS = MICROPHONE_PERMISSIONS;
    public static final String[] LIVE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final String[] LINK_PERMISSIONS = LIVE_PERMISSIONS;
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PHONE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /** What the explanation shown while the system asks is about (DialogHelper.showPermissionDesDialog). */
    public static final String[] TYPE_STORAGE = STORAGE_PERMISSIONS;
    /**
     * Camera with both storage permissions and the microphone: four permissions, where
     * CAMERA_PERMISSIONS has one.
     */
    public static final String[] TYPE_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    public static final String[] TYPE_MICROPHONE = MICROPHONE_PERMISSIONS;

    public interface PermissionCallback {
        /** All were granted. */
        void onRequestSuccess();

        /** Some were refused, none for good. */
        void onRequestFail();

        /** Some were refused before: told before they are asked again. Nothing by default. */
        default void onExplainResult(List<String> deniedList) {
        }

        /** Some were refused for good: only the settings page can grant them now. Nothing by default. */
        default void onForwardToSettings(List<String> deniedList) {
        }
    }

    /**
     * False at the first permission not granted: with READ granted and WRITE not,
     * STORAGE_PERMISSIONS gives false on its second entry. With no permissions given the loop is
     * empty and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same check against the application's context, for callers without an activity at hand.
     */
    public static boolean isGranted(String... permissions) {
        return hasPermissions(BaseApplication.context, permissions);
    }

    public static void request(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        // When all are held, the callback hears success at once on the calling thread, and
        // blankj's chain is never started.
        if (hasPermissions(activity, permissions)) {
            callback.onRequestSuccess();
            return;
        }
        com.blankj.utilcode.util.PermissionUtils.permission(permissions)
                .explain((transActivity, denied, shouldRequest) -> {
                    // Runs for permissions refused before: the callback is told, then start(true)
                    // goes on with the system request, so the explanation never stops it.
                    callback.onExplainResult(denied);
                    shouldRequest.start(true);
                })
                .callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        callback.onRequestSuccess();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A refusal for good wins: when any permission is in deniedForever, only
                        // onForwardToSettings runs, and onRequestFail is not called even if others
                        // were only refused.
                        if (!deniedForever.isEmpty()) {
                            callback.onForwardToSettings(deniedForever);
                        } else {
                            callback.onRequestFail();
                        }
                    }
                })
                .request();
    }

    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        request(activity, callback, permissions);
    }

    public static void requestPermissions(Fragment fragment, PermissionCallback callback, String... permissions) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        request(fragment.requireActivity(), callback, permissions);
    }

    public static void launchAppDetailsSettings() {
        com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
    }

    /** This app's notification settings page. */
    public static void launchNotificationSettings() {
        Context context = BaseApplication.context;
        // NEW_TASK is needed because the start is made from the application context, not from an
        // activity.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
