package com.zy.gamapp.base;

/**
 * What every MVP view offers its presenter: loading state, messages and error reports.
 */
public interface BaseView {

    void showLoading(String... message);

    void hideLoading();

    void onError(int errorType);

    void onError(String msg);

    void networkError(int errorCode, String message);

    boolean isNetworkConnected();

    void showMessage(String message);

    void showMessage(int message);

    void hideKeyboard();
}
