package com.zy.gamapp.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.zy.gamlib.base.mvvm.vm.BaseViewModel;
import com.zy.gamlib.base.utils.BindEventBus;

import org.greenrobot.eventbus.EventBus;

import loading.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the MVVM screens. The binding class B given as type argument is inflated and shown, then
 * setStatusBar, initView, initObserve and initData run in that order. A screen marked
 * {@link BindEventBus} is registered with the EventBus until it is destroyed.
 */
public abstract class BaseMvvmActivity<B extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public B binding;
    /** Runs the screen's delayed work on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog loadingDialog;

    public abstract VM getViewModel();

    public abstract void initView();

    public abstract void initData();

    public void initObserve() {
    }

    public void setStatusBar() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getClass(), getLayoutInflater());
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(this);
        }
        setContentView(binding.getRoot());
        if (getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusBar();
        initView();
        initObserve();
        initData();
    }

    /** A loading dialog over the screen until hideLoading. */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.showLoading();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Calls the static inflate(LayoutInflater) of the first ViewBinding type argument of cls. */
    @SuppressWarnings("unchecked")
    static <T> T inflateBinding(Class<?> cls, LayoutInflater inflater) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (T) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + arg, e);
                    }
                }
            }
        }
        throw new IllegalStateException(cls + " names no binding class");
    }
}
