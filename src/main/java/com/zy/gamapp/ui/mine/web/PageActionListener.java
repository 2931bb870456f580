package com.zy.gamapp.ui.mine.web;

import com.zy.gamapp.base.BaseView;

/** What WebPresenter tells the web page screen. */
public interface PageActionListener extends BaseView {
    /** The customer-service session id is known (empty when there is none): load the page with it. */
    void onSidLoaded(String sid);
}
