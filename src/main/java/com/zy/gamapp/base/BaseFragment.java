package com.zy.gamapp.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import loading.LoadingDialog;

/**
 * Base of the MVP fragments. onCreateView inflates getLayoutId() and keeps its binding in
 * {@link #dataBinding}, then bindPresenter() lets the fragment create its presenter.
 * onFragmentResume runs each time the fragment is resumed or shown again.
 */
public abstract class BaseFragment<B extends ViewBinding, P extends BasePresenter> extends Fragment
        implements BaseView, View.OnClickListener {
    public B dataBinding;
    public P presenter;
    /** Runs delayed work on the main thread; cleared when the view goes. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public void bindPresenter() {
    }

    public boolean openEventBus() {
        return false;
    }

    /** Binds views of the created view by hand; called from onViewCreated. */
    public void butterknife(View view) {
    }

    public void onFragmentResume() {
    }

    /** Makes this fragment (onClick) the click listener of the views with these ids. */
    public void setUpClickEvent(int[] ids) {
        View root = getView();
        if (root == null) return;
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) view.setOnClickListener(this);
        }
    }

    public boolean isPresenterEmpty() {
        return presenter == null;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root;
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (viewDataBinding != null) {
            viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
            dataBinding = (B) viewDataBinding;
            root = viewDataBinding.getRoot();
        } else {
            root = inflater.inflate(getLayoutId(), container, false);
        }
        bindPresenter();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        butterknife(view);
        if (openEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onFragmentResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onFragmentResume();
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoading(String... message) {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(message != null && message.length > 0 ? message[0] : null);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(int errorType) {
    }

    @Override
    public void onError(String msg) {
        showMessage(msg);
    }

    @Override
    public void networkError(int errorCode, String message) {
        hideLoading();
        showMessage(message);
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    @Override
    public void showMessage(String message) {
        if (getContext() != null && message != null && !message.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(int message) {
        showMessage(getString(message));
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }
}
