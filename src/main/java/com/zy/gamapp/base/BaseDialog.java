/*
 * Base class for dialog fragments that act as the view side of a presenter. Each subclass names
 * its layout and may name a window style. onCreate applies the style, and onCreateView inflates
 * the layout, calls bindPresenter, then passes the new view to initView. Loading hooks do nothing
 * here. Errors and messages become short toasts, dropped when the fragment has no context or the
 * text is null or empty.
 */
package com.zy.gamapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * Base of the MVP dialog fragments: inflates getLayoutId() in getThemeResId()'s style, then calls
 * bindPresenter() and initView(view).
 */
public abstract class BaseDialog extends DialogFragment implements BaseView {

    /**
     * Must be a layout resource id, because it goes straight to LayoutInflater.inflate.
     */
    public abstract int getLayoutId();

    /**
     * Runs inside onCreateView, before getView() returns this view, so subclasses should find
     * children on the view passed in.
     */
    public abstract void initView(View view);

    /**
     * Runs before initView, so a presenter made here exists by the time listeners are wired.
     */
    public void bindPresenter() {
    }

    /** Style of the dialog window; 0 keeps the default. */
    public int getThemeResId() {
        // With 0, onCreate skips setStyle, and the dialog keeps DialogFragment's default style and
        // title.
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment only applies it when it later builds
        // the dialog.
        if (getThemeResId() != 0) {
            setStyle(DialogFragment.STYLE_NO_TITLE, getThemeResId());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container; DialogFragment places it in its dialog itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        bindPresenter();
        initView(view);
        return view;
    }

    @Override
    public void showLoading(String... message) {
    }

    @Override
    public void hideLoading() {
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
        // Only shows the message, because showLoading shows nothing that would need hiding.
        showMessage(message);
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    @Override
    public void showMessage(String message) {
        // getContext() is null once the fragment is detached, and in that case the toast is
        // skipped.
        if (getContext() != null && message != null && !message.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(int message) {
        // Needs the fragment to be attached, since Fragment.getString reads resources through
        // requireContext.
        showMessage(getString(message));
    }

    @Override
    public void hideKeyboard() {
        // A detached fragment has no activity, so nothing is hidden in that case.
        if (getActivity() != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }
}
