/*
 * Runs the match screen. onCreate marks the session busy and starts a match, which shows the
 * matching state and asks FateMatchHelper to register its anti-cheat token. The result comes back
 * later as a main-thread EventBus MessageEvent of type 138. A FateMatchResponse in that event goes
 * to showFateMatchResult, which shows either the empty text or the count, the price and a
 * VideoMatchDialog; any other payload is handled as a failure. The again view is hidden while
 * matching and restarts the cycle, and the busy flag is cleared in onDestroy.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.VideoMatchDialog;
import com.zy.gamapp.helper.FateMatchHelper;
import com.zy.gamapp.helper.TRTCCallHelper;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.SessionState;

/**
 * The random video match: on opening it asks for a match (FateMatchHelper: the anti-cheat token,
 * then API 60) and waits for its answer (event 138): the users met and the price are shown, the
 * users one by one in VideoMatchDialog (greet, call, next); none met, or a failure, is said, and
 * too few diamonds opens the recharge. "再匹配一次" asks again. While it is open no other match starts.
 */
public class FateMatchActivity extends BaseActivity<ViewBinding, BasePresenter> implements FateMatchView {
    private TextView stateView;
    private TextView countView;
    private TextView priceView;
    private View againView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fate_match;
    }

    /**
     * This must stay true, because the match result reaches onMessageEvent only through the event
     * bus.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the first match and cleared only in onDestroy, so it covers the whole life of
        // the screen.
        SessionState.setBusy(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.fate_match);
        stateView = findViewById(R.id.tv_match_state);
        countView = findViewById(R.id.tv_match_count);
        priceView = findViewById(R.id.tv_match_price);
        againView = findViewById(R.id.tv_match_again);
        againView.setOnClickListener(v -> match());
        match();
    }

    private void match() {
        // The matching state is ended only by a type 138 event, so if none arrives the screen
        // stays in matching.
        setRefreshing(true);
        FateMatchHelper.getInstance().registerAntiCheatToken();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Other event types are ignored. In a type 138 event, any payload that is not a
        // FateMatchResponse, null included, counts as a failure.
        if (event.getType() != 138) return;
        if (event.getObjValue() instanceof FateMatchResponse) {
            showFateMatchResult((FateMatchResponse) event.getObjValue());
        } else {
            showError(null);
            if (event.getIntValue() == -2) FateMatchHelper.getInstance().showRechargeDialog(this);
        }
    }

    @Override
    public void showFateMatch(FateMatchResponse beans) {
        // A positive freeDuration wins and shows the free text. Otherwise the cost text shows,
        // e.g. freeDuration 0 and videoCost 30 format the cost string with 30.
        priceView.setText(beans.getFreeDuration() > 0
                ? getString(R.string.fate_match_free, beans.getFreeDuration())
                : getString(R.string.fate_match_cost, beans.getVideoCost()));
        // The match answer is copied into the PushCallResponse that VideoMatchDialog.setUserInfo
        // takes, carrying cost, free duration and the user list.
        PushCallResponse users = new PushCallResponse();
        users.setVideoCost(beans.getVideoCost());
        users.setFreeDuration(beans.getFreeDuration());
        users.setUserBaseList(beans.getUserBaseList());
        VideoMatchDialog dialog = new VideoMatchDialog(this);
        dialog.setUserInfo(users);
        // Whatever callType the dialog passes, the call starts with the same fixed arguments (1,
        // false, 1) for the chosen userId.
        dialog.setCallback((userId, callType) -> TRTCCallHelper.getInstance().startCall(this, userId, 1, false, 1));
        dialog.showPop();
    }

    @Override
    public void setRefreshing(boolean value) {
        // True shows the matching text and hides the again button. False shows the done text and
        // brings the button back, so no second match can be asked for from here while one is
        // running.
        stateView.setText(value ? R.string.fate_matching : R.string.fate_match_done);
        againView.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showFateMatchResult(FateMatchResponse matchResult) {
        setRefreshing(false);
        // A null response, a null list and an empty list are all treated as empty.
        // setRefreshing(false) has already run, so the again button shows in every case.
        if (matchResult == null || matchResult.getUserBaseList() == null || matchResult.getUserBaseList().isEmpty()) {
            showEmpty();
            return;
        }
        showCount(matchResult.getUserBaseList().size());
        showFateMatch(matchResult);
    }

    @Override
    public void showCount(int count) {
        countView.setText(getString(R.string.fate_match_count, count));
    }

    @Override
    public void showError(String userId) {
        // Ends the matching state so the again button comes back, then replaces the count with the
        // failure text and clears the price.
        setRefreshing(false);
        countView.setText(R.string.fate_match_failed);
        priceView.setText(null);
    }

    @Override
    public void showEmpty() {
        // Leaves the matching state alone; its caller has already ended it.
        countView.setText(R.string.fate_match_empty);
        priceView.setText(null);
    }

    @Override
    public void onDestroy() {
        // Released however the screen ends: after a match, after a failure, or while still
        // waiting.
        SessionState.setBusy(false);
        super.onDestroy();
    }
}
