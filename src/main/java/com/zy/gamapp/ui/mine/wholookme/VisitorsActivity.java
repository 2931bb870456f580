/*
 * Shows a paged list of the users who viewed the signed-in user's profile. On every resume the
 * activity asks VisitorsPresenter for page 1, and the presenter's callback delivers the response
 * to showVisitors. The shared pageIndex field tells showVisitors whether to replace the list (page
 * 1) or append to it (later pages), so it must be set before each request. Tapping a row opens
 * that visitor's profile, the row's message button opens a one-to-one chat, and a separate button
 * opens the VIP purchase screen.
 */
package com.zy.gamapp.ui.mine.wholookme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.zy.gamapp.R;
import com.zy.gamapp.VisitorsDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.model.responseBean.NewGetTargetUsersResponse;
import com.zy.gamapp.model.responseBean.UserListBean;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.utils.PointReporter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VisitorsActivity extends BaseActivity<VisitorsDataBinding, VisitorsPresenter> implements VisitorsView {

    public VisitorsAdapter adapter;
    public int pageIndex;

    /**
     * Picks the screen by the current user's gender flag: when isMan() is true the intent targets
     * FemaleVisitorsActivity, otherwise this activity.
     */
    public static Intent newIntent(Context context) {
        if (UserInfo.getInstance().isMan()) {
            return new Intent(context, FemaleVisitorsActivity.class);
        } else {
            return new Intent(context, VisitorsActivity.class);
        }
    }

    /**
     * Any exception from the lookup, such as a position no longer in the adapter's data, is
     * printed and the tap is ignored.
     */
    private void openUserDetail(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            NewUserDetailActivity.start(this, adapter.getData().get(position).getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pull-to-refresh restarts at page 1 and load-more asks for the next page; both requests end
     * in showVisitors.
     */
    public final void setupRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshVisitors(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PointReporter.INSTANCE.report("whoseeme_page");
        // Registers a C2C chat entry with id "-2" as the current chat through the presenter; the
        // same id forms the key "c2c_-2" that is marked read below.
        ChatInfo mCurrentChatInfo = new ChatInfo();
        mCurrentChatInfo.setId("-2");
        mCurrentChatInfo.setChatName("谁看过我");
        mCurrentChatInfo.setTopChat(false);
        mCurrentChatInfo.setType(V2TIMConversation.V2TIM_C2C);
        presenter.setCurrentChat(mCurrentChatInfo);
        // Both gestures start disabled, so the listeners set later fire only once the layout
        // enables them.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        adapter = new VisitorsAdapter();
        binding.visitorsRv.setLayoutManager(new LinearLayoutManager(this));
        binding.visitorsRv.setAdapter(adapter);

        setupRefreshListeners();
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> openUserDetail(baseQuickAdapter, view, position));
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> openChat(baseQuickAdapter, view, position));
        // Marking read is tried only with a network connection, and a failure is only logged, so
        // the list still loads.
        if (NetworkUtils.isConnected()) {
            ConversationManagerKit.getInstance().markConversationAsRead("c2c_" + mCurrentChatInfo.getId(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e("VisitorsActivity", "processHistoryMsgs setReadMessage failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    TUIKitLog.d("VisitorsActivity", "processHistoryMsgs setReadMessage success");
                }
            });
        }
        binding.backBtn.setOnClickListener(v -> onBackClick(v));
        binding.buyVipBtn.setOnClickListener(v -> onBuyVipClick(v));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The chat registered in onCreate is torn down only when the activity is finishing, not on
        // every pause.
        if (isFinishing() && C2CChatManagerKit.getInstance() != null) {
            C2CChatManagerKit.getInstance().destroyChat();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets pageIndex to 1 before requesting, so each return to the screen reloads from the
        // first page and replaces the list.
        presenter.loadVisitors(this, pageIndex = 1);
    }

    @Override
    public void initPresenter() {
        if (this.presenter == null) {
            (this.presenter = new VisitorsPresenter()).onAttach(this);
        }
    }

    @Override
    public void showVisitors(NewGetTargetUsersResponse viewList) {
        // Stops whichever refresh or load-more animation triggered this response.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Example: after two load-mores pageIndex is 3, so the rows are appended. On page 1 the
        // list is replaced, and the empty placeholder is shown when the response is null or has no
        // rows.
        if (pageIndex > 1) {
            adapter.getData().addAll(viewList.getViewList());
            adapter.notifyDataSetChanged();
        } else {
            if (viewList == null || viewList.getViewList().size() == 0) {
                binding.visitorsRv.setVisibility(View.GONE);
                binding.listNull.setVisibility(View.VISIBLE);
            } else {
                binding.visitorsRv.setVisibility(View.VISIBLE);
                binding.listNull.setVisibility(View.GONE);
            }
            adapter.setList(viewList == null ? null : viewList.getViewList());
        }
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // The increment comes before the request so that showVisitors sees a value above 1 and
        // appends.
        presenter.loadVisitors(this, ++pageIndex);
    }

    private void openChat(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ChatActivity.start(this, V2TIMConversation.V2TIM_C2C, "" + adapter.getData().get(position).getUserId(), adapter.getData().get(position).getNickName());
    }

    private void refreshVisitors(RefreshLayout refreshLayout) {
        presenter.loadVisitors(this, pageIndex = 1);
    }

    private void onBuyVipClick(View view) {
        openBuyVip();
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitors;
    }

    public void openBuyVip() {
        startActivity(BuyVipActivity.newIntent(this));
    }

}
