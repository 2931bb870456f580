/*
 * Lists topics in a paged popup where the user may mark at most two, and hands the whole topic
 * list to TopicSelectedCallback on close. Topics come from setList or from ApiClient pages of 20
 * rows, fetched by pull-to-refresh (page 1) or by load-more (next page); onTopicsLoaded uses the
 * page field to choose between replacing and appending. Selection is kept in two places changed
 * together: the selectedTopicIds map, which enforces the limit, and each TopicBean's deleted flag,
 * which the adapter redraws. A LifecycleOwner must be set before any load, since every request is
 * bound to it.
 */
package com.zy.gamapp.dialogs;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.TalkTagResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.adapter.TalkTagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class TalkTagDialog extends BasePopupView {
    public List<TopicBean> topics;
    public RecyclerView topicRecycler;
    public ImageView backImage;
    public TalkTagAdapter adapter;
    public TextView confirmBtn;
    public TopicSelectedCallback callback;
    public SmartRefreshLayout refreshLayout;
    /**
     * Keys are topic ids and the limit checks only whether a key is present; setTopicIdsMap can
     * replace the map to start with ids already counted.
     */
    public Map<String,Object> selectedTopicIds=new HashMap<>();
    public LifecycleOwner lifecycleOwner;
    /**
     * Last page requested; load-more raises it before asking and a failed load-more lowers it
     * back.
     */
    public int page = 1;

    public interface TopicSelectedCallback {
        void onTopicsSelected(List<TopicBean> topic);
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.dialog_talktag;
    }

    public TalkTagDialog(@NonNull Context context) {
        super(context);

    }

    /**
     * Tapping a row toggles it: with two ids already in the map, tapping a third shows a toast and
     * changes nothing, while tapping one of those two removes it and flips its flag back.
     */
    private void toggleTopic(BaseQuickAdapter adapter, View view, int index) {
        String userId = ((TopicBean) this.adapter.getData().get(index)).getId();
        boolean isCheck = ((TopicBean) this.adapter.getData().get(index)).isDeleted();
        if (selectedTopicIds.get(userId) == null && selectedTopicIds.size() >= 2) {
            ToastUtil.toastShortMessage("最多选两个话题");
            return;
        }
        //多选
        if (selectedTopicIds.get(userId) != null) { //取消
            selectedTopicIds.remove(userId);
        } else {
            selectedTopicIds.put(userId, !isCheck);    //选中
        }
        // The flag is written to both the topics list and the adapter data, then the row is
        // rebound with a "select" payload instead of a full rebind.
        topics.get(index).setDeleted(!isCheck);
        ((TopicBean) this.adapter.getData().get(index)).setDeleted(!isCheck);
        this.adapter.notifyItemChanged(index, "select");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        topicRecycler = findViewById(R.id.talk_topic_rcv);
        backImage = findViewById(R.id.back_iv);
        confirmBtn = findViewById(R.id.confirm_btn);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new TalkTagAdapter(R.layout.item_talktag);
        topicRecycler.setLayoutManager(layoutManager);
        adapter.setAnimationEnable(true);
        topicRecycler.setAdapter(adapter);
        // topics may still be null at this point; setList fills the adapter later once it exists.
        adapter.setList(topics);
        adapter.setTextColor("#000000");
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.setOnItemClickListener(this::toggleTopic);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment, so after page 1 the first load-more asks for page 2.
                loadTopics(lifecycleOwner, ++page);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadTopics(lifecycleOwner, page);
            }
        });
        backImage.setOnClickListener(v -> {
            dismiss();
        });
        confirmBtn.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setCallback(TopicSelectedCallback callback) {
        this.callback = callback;
    }

    /**
     * Back and confirm both close through here, so the callback receives the full topics list,
     * with selections marked by their flags, whichever button was used.
     */
    @Override
    public void dismiss() {
        if (callback != null) {
            callback.onTopicsSelected(topics);
        }
        super.dismiss();
    }



    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_talktag;
    }

    public void setList(List<TopicBean> topics) {
        // Null entries are removed from the caller's list in place before it is stored and shown.
        if (topics != null) {
            Iterator<TopicBean> iterator = topics.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    iterator.remove();
                }
            }
        }
        this.topics = topics;
        if (adapter != null) {
            adapter.setList(topics);
        }
    }

    public void loadTopics(LifecycleOwner lifecycleOwner, int page) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("rows", 20);
        ApiClient.request(lifecycleOwner, 117, "topic", params, TalkTagResponse.class, new ResponseCallback<TalkTagResponse>() {
            @Override
            public void onSuccess(TalkTagResponse response) {
                onTopicsLoaded(response.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                // Cleanup follows the page this request asked for: if page 3 fails while the field
                // is still 3, the field returns to 2 so the next load-more asks for 3 again, and
                // if a refresh has already reset the field it is left alone.
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    if (TalkTagDialog.this.page == page) {
                        TalkTagDialog.this.page = page - 1;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onServerFailure(int code, String msg) {
                onFailure(code, msg);
            }
        });
    }

    public void onTopicsLoaded(TalkTagResponse body) {
        // Branches on the page field, not on the page the response was requested for.
        if (page == 1) {
            refreshLayout.finishRefresh();
            if (body == null || body.getTopics() == null || body.getTopics().isEmpty()) {
                // An empty first page clears the adapter, resets topics to a new empty list and
                // shows the empty-state layout.
                adapter.setList(null);
                topics = new ArrayList<>();
                adapter.setEmptyView(R.layout.item_list_null);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                setList(body.getTopics());
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (body == null || body.getTopics() == null || body.getTopics().isEmpty()) {
                // An empty later page ends paging, with true hiding the load-more footer.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                // Appended to both topics and the adapter, so the list handed over on dismiss
                // includes the new rows.
                topics.addAll(body.getTopics());
                adapter.addData(body.getTopics());
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    public void setTopicIdsMap(Map<String, Object> topicIdsMap) {
        this.selectedTopicIds = topicIdsMap;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner=lifecycleOwner;
    }
}
