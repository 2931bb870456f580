/*
 * Shared helper that launches activities for result through an ActivityResultFragment attached to
 * its activity. Both startActivityForResult overloads look up the fragment by FRAGMENT_TAG in the
 * support FragmentManager, add it if missing, and delegate to it. The result callback therefore
 * fires on the fragment, not on the activity. The singleton keeps the first activity passed to
 * getInstance until onExit clears it.
 */
package com.zy.gamapp.proxy;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 统一管理startActivityResult中间层的辅助类
 */
public class ActivityResultHelper implements LifecycleObserver {

    public static ActivityResultHelper instance = null;

    public static final String FRAGMENT_TAG = ActivityResultFragment.class.getName();

    public Activity activity;

    public ActivityResultHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Example: getInstance(A) then getInstance(B) returns the helper bound to A, because the
     * argument only counts while instance is null.
     */
    public static ActivityResultHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new ActivityResultHelper(activity);
        }
        return instance;
    }

    /**
     * Throws IllegalArgumentException for a plain Activity. commitNowAllowingStateLoss adds the
     * fragment synchronously even after state is saved, so later calls find the same fragment by
     * its tag.
     */
    public final ActivityResultFragment getOrCreateFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("The argument passed must be FragmentActivity or it's sub class");
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        ActivityResultFragment fragment = (ActivityResultFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        //fragment 为 null说明没有添加到FragmentManager中
        if (fragment == null) {
            fragment = ActivityResultFragment.newInstance();
            //透明
            fragmentManager.beginTransaction()
                    .add(fragment, FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
            // executePendingTransactions also runs any other transactions still queued on this
            // manager; it is skipped for a finishing activity.
            if (!activity.isFinishing()) {
                /*提交完事务我们需要立即执行所有待处理的事务*/
                fragmentManager.executePendingTransactions();
            }
        }
        return fragment;
    }

    public void startActivityForResult(@NonNull Intent intent, @NonNull ActivityResultFragment.ActivityResultCallback callback) {
        //找到这个关注了onActivityResult的fragment
        getOrCreateFragment(activity).startWithGeneratedCode(intent, callback);
    }

    public void startActivityForResult(@NonNull Intent intent, int requestCode, @NonNull ActivityResultFragment.ActivityResultCallback callback) {
        getOrCreateFragment(activity).startWithCode(intent, requestCode, callback);
    }

    /**
     * 当宿主销毁时释放单例
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onExit() {
        // This runs only if this object has been added as an observer to a Lifecycle. Clearing
        // instance lets the next getInstance bind to a new activity.
        instance = null;
    }

}
