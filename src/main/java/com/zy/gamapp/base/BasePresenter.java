package com.zy.gamapp.base;

/**
 * Base of the MVP presenters: holds the attached view as mvpView until it is detached.
 */
public class BasePresenter<V extends BaseView> {
    public V mvpView;

    public void onAttach(V view) {
        mvpView = view;
    }

    public void onDetach() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public void handleApiError(Exception e) {
    }
}
