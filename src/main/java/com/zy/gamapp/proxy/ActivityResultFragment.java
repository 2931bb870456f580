/*
 * Fragment with no view that starts activities for result and sends each result to a callback.
 * Callbacks wait in pendingCallbacks under their request code, which is either the caller's
 * (startWithCode) or a random unused one (startWithGeneratedCode). onActivityResult removes the
 * entry and calls onSuccess for RESULT_OK or onFailure for RESULT_CANCELED.
 */
package com.zy.gamapp.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Random;

/**
 * 透明Fragment来收取startActivityResult的回调的，用于解耦Activity
 */

public class ActivityResultFragment extends Fragment {

    public interface ActivityResultCallback {
        void onSuccess(Intent intent);

        void onFailure(Intent intent);
    }

    public SparseArray<ActivityResultCallback> pendingCallbacks = new SparseArray<>();

    public Random random = new Random();

    public void startWithCode(@NonNull Intent intent,
                              int requestCode, @NonNull ActivityResultCallback callback) {
        pendingCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    /**
     * nextInt(0xFFFF) gives 0 to 65534, within the 16 bits FragmentActivity allows for a request
     * code. If all 10 draws hit pending codes, the last one is returned anyway, and storing it
     * replaces the earlier callback.
     */
    public final int generateRequestCode() {
        int code;
        int retryCount = 0;
        //重试10次还找不到才break
        do {
            code = random.nextInt(0xFFFF);
            retryCount++;
        } while (pendingCallbacks.indexOfKey(code) >= 0
                && retryCount < 10);

        return code;
    }

    /*自动生成requestCode*/
    public void startWithGeneratedCode(@NonNull Intent intent, @NonNull ActivityResultCallback callback) {
        int requestCode = generateRequestCode();
        pendingCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //找到对应的callback
        ActivityResultCallback callback = pendingCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        pendingCallbacks.remove(requestCode);

        // Any other result code, such as RESULT_FIRST_USER, removes the callback without calling
        // it.
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onFailure(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps pendingCallbacks across activity recreation, but only in
        // memory.
        setRetainInstance(true);//页面被销毁时候保存
    }

    public static ActivityResultFragment newInstance() {
        return new ActivityResultFragment();
    }
}
