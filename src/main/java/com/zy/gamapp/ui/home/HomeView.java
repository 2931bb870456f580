/*
 * Declares the callbacks through which a home screen, as a BaseView, receives login data, counts,
 * update and token checks, bans, push calls, live rooms, sign-in tasks, user fates, guides,
 * dialling results and errors. As an interface it holds no state and fixes no call order; each
 * implementer decides how a result changes the UI.
 */
package com.zy.gamapp.ui.home;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.model.responseBean.CheckUpdateResponse;
import com.zy.gamapp.model.responseBean.DiallingResponse;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.UserFateResponse;
import com.zy.gamapp.model.responseBean.UserGuideBean;

import java.util.List;

/**
 * Results the home screen receives. Each method delivers one kind of server response or UI state
 * change.
 */
public interface HomeView extends BaseView {
    /**
     * 登录结果回调
     */
    void onLoginResult(String uid, String token, int veri, String heads, boolean nick);

    void onCountLoaded(int count);

    void onCheckUpdate(CheckUpdateResponse response);

    void onRefreshComplete();

    void onCheckToken(CheckTokenBean bean);

    void onNotice(String online);

    void onBanned(BannedRecord bannedRecord);

    void onPushCall(PushCallResponse pushCallResponse);

    void onLiveRoom(LiveRoomResponse response);

    void onSignIn(SignInResponse response);

    /**
     * Takes the nested DaySignTasksBean of SignInResponse rather than the whole response, with a
     * boolean passed alongside it.
     */
    void onDaySignTask(SignInResponse.DaySignTasksBean tasksBeans, boolean show);

    void showRealNameDialog();

    void onMessage(String message);

    void updateUnread(int count);

    void onUserFates(List<UserFateResponse.UserFate> list);

    void onError2(String message);

    void onUserGuide(UserGuideBean userGuideBean);

    void hideLoading();

    /**
     * Carries an int prompt and a String billType beside the response, so they arrive as separate
     * values.
     */
    void onDialling(DiallingResponse response, int prompt, String billType);

    void onAuthRefresh();
}
