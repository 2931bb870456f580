package com.zy.gamapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import loading.LoadingDialog;

/**
 * Base of the MVP screens. onCreate lays out getLayoutId() (or createViewBinding()) and keeps its
 * binding in {@link #binding}, then lets the screen create its presenter through whichever hook
 * it overrides; initView and initData are left to the screen.
 */
public abstract class BaseActivity<B extends ViewBinding, P extends BasePresenter> extends AppCompatActivity
        implements BaseView, View.OnClickListener {
    public B binding;
    public P presenter;
    /** The same binding and presenter under the names some screens use (WebActivity). */
    public B mBind;
    public P mPresenter;
    public B mDataBinding;
    public AppCompatActivity mActivity;
    private LoadingDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onCreateBefore();
        super.onCreate(savedInstanceState);
        ViewBinding viewBinding = createViewBinding();
        if (viewBinding != null) {
            binding = (B) viewBinding;
            setContentView(viewBinding.getRoot());
        } else if (getLayoutId() != 0) {
            binding = (B) DataBindingUtil.setContentView(this, getLayoutId());
            if (binding instanceof androidx.databinding.ViewDataBinding) {
                ((androidx.databinding.ViewDataBinding) binding).setLifecycleOwner(this);
            }
        }
        View back = findViewById(com.zy.gamapp.R.id.toolbar_back_all);
        if (back != null && isBackEnabled()) {
            back.setOnClickListener(v -> finish());
        }
        mBind = binding;
        mDataBinding = binding;
        mActivity = this;
        initPresenter();
        attachPresenter();
        createPresenter();
        if (presenter == null) {
            presenter = mPresenter;
        } else {
            mPresenter = presenter;
        }
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Layout of this screen; 0 when the screen sets its own content. */
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    /** A view binding to show instead of getLayoutId(), or null. */
    public ViewBinding createViewBinding() {
        return null;
    }

    /** Runs before super.onCreate and before the layout is built. */
    public void onCreateBefore() {
    }

    public void initPresenter() {
    }

    public void attachPresenter() {
    }

    public void createPresenter() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    /** Whether the screen makes its presenter in onCreateBefore. */
    public boolean usePresenter() {
        return true;
    }

    /** Whether the toolbar's back button (toolbar_back_all) closes the screen. */
    public boolean isBackEnabled() {
        return false;
    }

    public void dismissProgress() {
        hideLoading();
    }

    /** Leaves the app: every activity is finished. */
    public void exitApp() {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
    }

    /** This screen as a Context (the screens read it as `context`). */
    public Context getContext() {
        return this;
    }

    public boolean shouldCreatePresenter() {
        return presenter == null;
    }

    public boolean isPresenterEmpty() {
        return presenter == null;
    }

    /** Makes this screen the click listener of each view with one of the ids. */
    public void setClickListeners(int[] ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnClickViews(int[] ids) {
        setClickListeners(ids);
    }

    public void addClickListeners(int[] ids) {
        setClickListeners(ids);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDetach();
        }
        if (mPresenter != null && mPresenter != presenter) {
            mPresenter.onDetach();
        }
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showLoading(String... message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message != null && message.length > 0 ? message[0] : null);
        if (!isFinishing()) {
            loadingDialog.show();
        }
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
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(int message) {
        showMessage(getString(message));
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }
}
