/*
 * Keeps one tab's user grid in step with LocationPresenter. Every load goes through
 * presenter.loadUsers with the tab code, a page number and the current filter. The presenter
 * answers through refreshUI, preRecommendData or networkError. The page counter moves only when an
 * answer arrives, so a failed load-more retries the same next page. The first load waits for
 * onFragmentResume rather than view creation, and a location grant reloads only when this fragment
 * asked for it.
 */
package com.zy.gamapp.newui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.helper.FateMatchHelper;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.home.homefragment.HomeItemDecoration;
import com.zy.gamapp.ui.home.homefragment.HomeNearbyView;
import com.zy.gamapp.ui.home.homefragment.LocationPresenter;
import com.zy.gamapp.ui.home.homefragment.NearbyAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The users of one home tab (ManHomeFragment's tab page, by tab id and code): the server's users
 * of the tab two a row (NearbyAdapter), pulled down to refresh, loaded page by page, and again with
 * the filter the home page chose (event 41). A card opens the user's profile; its button says hi,
 * or opens the chat once a greeting went out. The nearby tab (id 2) asks for the location once,
 * and loads again when it was given.
 */
public class NearbyFragmentV2 extends BaseFragment<ViewBinding, LocationPresenter> implements HomeNearbyView {
    /**
     * Only this tab id sorts with type 2 and checks the location; every other tab sorts with type
     * 1.
     */
    public static final int TAB_NEARBY = 2;

    private String code;
    private int tabId;
    /**
     * Last page shown: a fresh list resets it to 1 and each extra page adds one, so after pages 1
     * and 2 the next load-more asks for 3.
     */
    private int page = 1;
    /**
     * Set on the first resume so later resumes do not reload, and so filter events that arrive
     * earlier only store the filter.
     */
    private boolean loaded;
    /**
     * True while the location tip is pending, so the tip is not shown twice and only a grant this
     * fragment asked for reloads.
     */
    private boolean askedLocation;
    /**
     * Starts as an empty filter and is replaced by event 41; every load sends the current one.
     */
    private HomeFilterBean filter = new HomeFilterBean();
    private NearbyAdapter adapter;
    private SmartRefreshLayout refresh;
    private TextView emptyView;

    /**
     * The tab id and code travel as arguments and are read back in onViewCreated.
     */
    public static NearbyFragmentV2 newInstance(int tabId, String code) {
        NearbyFragmentV2 fragment = new NearbyFragmentV2();
        Bundle args = new Bundle();
        args.putInt("tabId", tabId);
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_child;
    }

    @Override
    public void bindPresenter() {
        if (isPresenterEmpty()) presenter = new LocationPresenter();
        presenter.onAttach(this);
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabId = requireArguments().getInt("tabId");
        code = requireArguments().getString("code");
        refresh = view.findViewById(R.id.homeRefresh);
        RecyclerView list = view.findViewById(R.id.rv_users);
        adapter = new NearbyAdapter(this);
        adapter.setSortType(tabId == TAB_NEARBY ? 2 : 1);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new HomeItemDecoration(AutoSizeUtils.dp2px(requireContext(), 5)));
        list.setAdapter(adapter);
        adapter.initPreloader(list);
        // Inflated here but attached only in refreshUI, so no empty text shows before the first
        // answer.
        emptyView = (TextView) getLayoutInflater().inflate(R.layout.item_empty_search, list, false);
        emptyView.setText(R.string.user_list_empty);
        // Asks for page + 1 without changing page; refreshUI advances it once the page arrives.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> presenter.loadUsers(this, code, page + 1, filter));
        // Pull-to-refresh always restarts at page 1 with the current filter.
        refresh.setOnRefreshListener(layout -> presenter.loadUsers(this, code, 1, filter));
        adapter.setOnItemClickListener((a, v, position) -> openProfile(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, v, position) -> onCardClick(v, adapter.getItem(position)));
    }

    /** The page is shown: its users load the first time, and the nearby tab wants the location. */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (!loaded) {
            loaded = true;
            presenter.loadUsers(this, code, 1, filter);
        }
        // Unlike the first load, the nearby tab checks the location on every resume.
        if (tabId == TAB_NEARBY) presenter.checkLocation((AppCompatActivity) requireActivity());
    }

    private void openProfile(UserBasesBean user) {
        // Null header rows and rows that carry a user guide open nothing.
        if (user != null && user.getUserGuide() == null) NewUserDetailActivity.start(requireContext(), user.getUserId(), 0);
    }

    private void onCardClick(View view, UserBasesBean user) {
        if (user == null) return;
        if (view.getId() == R.id.iv_head) {
            openProfile(user);
        } else if (view.getId() == R.id.ll_hi) {
            // A value of 1 means a greeting already went out, so the button opens the chat instead
            // of greeting again.
            if (user.getFirstSendMsg() == 1) {
                ChatActivity.start(requireContext(), 1, String.valueOf(user.getUserId()), user.getNickName());
            } else {
                presenter.sayHi(this, user, new LocationPresenter.SayHiCallback() {
                    @Override
                    public void onSaid(UserBasesBean said, String freeMsgTips) {
                        // Redraws only the greeted user's card so its button can show the new
                        // state.
                        adapter.notifyItemChanged(adapter.getItemPosition(said));
                        // Shows the server's free-message tips when it sent any, otherwise the
                        // generic said-hi text.
                        showMessage(freeMsgTips != null && !freeMsgTips.isEmpty() ? freeMsgTips : getString(R.string.home_said_hi));
                    }

                    @Override
                    public void onRefused(int code, String message) {
                        showMessage(message);
                        // Code 9 also opens the recharge dialog after the message.
                        if (code == 9) FateMatchHelper.getInstance().showRechargeDialog(requireContext());
                    }
                });
            }
        }
    }

    @Override
    public void refreshUI(NearByResponse nearByResponse, boolean isLoadMore, boolean hasMoreData) {
        // Stops the pull indicator for every answer, load-more included.
        refresh.finishRefresh();
        // A null response or user list counts as an empty page.
        List<UserBasesBean> users = nearByResponse == null || nearByResponse.getUserBases() == null
                ? new ArrayList<>() : nearByResponse.getUserBases();
        if (isLoadMore) {
            page++;
            adapter.addData(users);
        } else {
            page = 1;
            adapter.setEmptyView(emptyView); // once the server answered
            adapter.setList(users);
        }
        if (hasMoreData) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // Passes true for a first page and false after a load-more page.
            adapter.getLoadMoreModule().loadMoreEnd(!isLoadMore);
        }
    }

    /** Users recommended after the tab's own: under a header row. */
    @Override
    public void preRecommendData(NearByResponse nearByResponse) {
        // Nothing is added, not even the header, when there are no recommended users.
        if (nearByResponse == null || nearByResponse.getUserBases() == null || nearByResponse.getUserBases().isEmpty()) return;
        // A null item stands for the header row; the click handlers above skip null items.
        adapter.addData((UserBasesBean) null);
        adapter.addData(nearByResponse.getUserBases());
    }

    @Override
    public void requestLocationPermission() {
        if (askedLocation) return;
        askedLocation = true;
        presenter.showLocationTip((AppCompatActivity) requireActivity());
    }

    @Override
    public void locationPermissionSuccess() {
        // Ignores grants this fragment did not ask for, then clears the flag and loads page 1
        // again.
        if (!askedLocation) return;
        askedLocation = false;
        presenter.loadUsers(this, code, 1, filter);
    }

    @Override
    public void networkError(int errorCode, String message) {
        super.networkError(errorCode, message);
        refresh.finishRefresh();
        // Both indicators are stopped whichever load failed, and page is left unchanged for the
        // retry.
        adapter.getLoadMoreModule().loadMoreFail();
    }

    /** Event 41: the home page's filter; the list starts again with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 41 && event.getObjValue() instanceof HomeFilterBean) {
            filter = (HomeFilterBean) event.getObjValue();
            // Before the first load the filter is only kept, and the first load in
            // onFragmentResume then uses it.
            if (loaded) presenter.loadUsers(this, code, 1, filter);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the adapter's voice playback before the view is destroyed.
        adapter.releaseVoice();
        super.onDestroyView();
    }
}
