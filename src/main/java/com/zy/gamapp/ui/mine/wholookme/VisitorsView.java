/*
 * Callback the presenter uses to deliver a page of visitors to the screen.
 */
package com.zy.gamapp.ui.mine.wholookme;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.NewGetTargetUsersResponse;

public interface VisitorsView extends BaseView {

    void showVisitors(NewGetTargetUsersResponse bean);
}
