/*
 * Callback contract through which a presenter fills the home screen's top banner, tasks, topics,
 * fate match, gift ticker and banners, and clears loading.
 */
package com.zy.gamapp.ui.home.homefragment;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.HomeTop;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.TaskResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.model.responseBean.TvLoopResponse;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends BaseView {
    void showTopBanner(ArrayList<HomeTop> homeTopList);

    void showTasks(TaskResponse beans);

    void showTopics(TopicResponse beans);

    void showFateMatch(FateMatchResponse beans);

    void showTvLoop(List<TvLoopResponse.GiftTvListBean> beans, boolean isShow);

    void showBanners(List<BannerBean> beans);

    void hideLoading();
}
