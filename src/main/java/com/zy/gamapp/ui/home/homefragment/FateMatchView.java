/*
 * Callback contract through which a presenter pushes fate-match data, counts, errors, empty and
 * loading states to its screen.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.FateMatchResponse;

public interface FateMatchView extends BaseView {
    void showFateMatch(FateMatchResponse beans);
    void setRefreshing(boolean value);
    void showFateMatchResult(FateMatchResponse matchResult);
    void showCount(int count);
    void showError(String userId);
    void showEmpty();
    void hideLoading();
}
