/*
 * Builds the dynamic tab: two MomentsPage fragments in a pager under tabs, one for all moments and
 * one for followed users, plus a publish button. Each MomentsPage loads its list from the server
 * through load(), with its filters taken from its arguments. Page 1 replaces the list, and later
 * pages are appended through the adapter's load-more module. The list restarts from page 1 when
 * the page resumes or a publish event arrives. Taps lead to the user profile, the comments, the
 * video page or the photo viewer.
 */
package com.zy.gamapp.ui.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.FateDataBinding;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.CommentNodeListDialog;
import com.zy.gamapp.helper.PopupImageLoader;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.adapter.LazyFragmentPagerAdapter;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.ui.dynamic.dynamic.PhotoDetailsPopup;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.home.dynamic.DynamicAdapter;
import com.zy.gamapp.ui.photo.NewDynamicPublishActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zy.gamapp.ui.dynamic.adapter.DynamicImageProvider;
import com.zy.gamapp.ui.dynamic.adapter.DynamicVideoProvider;

/**
 * The home screen's dynamic tab over its binding (fragment_fate: tabs over a pager): the moments
 * of everyone and those of the users one follows, and the way to publish one.
 */
public class FateFragment extends Fragment {
    public FateDataBinding dataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = FateDataBinding.inflate(inflater, container, false);
        // Both pages are made with no user or topic filter, so they differ only in showType.
        dataBinding.fateVp.setAdapter(new LazyFragmentPagerAdapter(getChildFragmentManager(),
                Arrays.<Fragment>asList(MomentsPage.newInstance(0, null, null), MomentsPage.newInstance(1, null, null))));
        // The titles follow the order of the pages: moments first, then followed.
        dataBinding.fateTabs.setViewPager(dataBinding.fateVp, new String[]{getString(R.string.dynamic_tab_moments),
                getString(R.string.dynamic_tab_follow)});
        // The publish screen opens in its publish mode; the pages learn of the result through the
        // published event.
        dataBinding.getRoot().findViewById(R.id.tv_publish).setOnClickListener(v ->
                NewDynamicPublishActivity.start(getContext(), NewDynamicPublishActivity.PUBLISH_TYPE));
        return dataBinding.getRoot();
    }

    /**
     * A list of moments (api/userMoment/133), 10 a page, loaded again each time the page shows:
     * everyone's (showType 0), those of the users one follows (1), one user's (targetUserId) or
     * a topic's (topicId), and again when a moment was published. A photo opens the photo viewer, a video its video page, the avatar the
     * author's profile and the comment count the comments.
     */
    public static class MomentsPage extends Fragment implements DynamicAdapter.OnPhotoClickListener {
        public DynamicAdapter adapter;
        /**
         * The last page loaded successfully; load-more asks for the one after it.
         */
        public int page = 1;
        /**
         * True while the adapter holds fewer moments than the server's total.
         */
        public boolean hasNext;
        public View emptyView;

        /**
         * A null targetUserId or topicId leaves that filter out of the request.
         */
        public static MomentsPage newInstance(int showType, String targetUserId, String topicId) {
            MomentsPage page = new MomentsPage();
            Bundle args = new Bundle();
            args.putInt("showType", showType);
            args.putString("targetUserId", targetUserId);
            args.putString("topicId", topicId);
            page.setArguments(args);
            return page;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            adapter = new DynamicAdapter();
            adapter.addItemProvider(new DynamicImageProvider(this));
            adapter.addItemProvider(new DynamicVideoProvider());
            // A tapped moment opens its video page through openVideo.
            adapter.momentClickListener = this::openVideo;
            // Only the avatar and the comment count report child clicks, so the else branch below
            // handles the comment count.
            adapter.addChildClickViewIds(R.id.ivHead, R.id.tvCommentNum);
            adapter.setOnItemChildClickListener((a, view, position) -> {
                MomentData moment = adapter.getItem(position);
                if (view.getId() == R.id.ivHead) {
                    // The author's id is parsed to a long for the profile screen.
                    NewUserDetailActivity.start(getContext(), Long.parseLong(moment.getUserId()));
                } else {
                    CommentNodeListDialog dialog = new CommentNodeListDialog(getContext());
                    dialog.setMomentData(moment);
                    // When the dialog reports a change, only the tapped row is redrawn.
                    dialog.setCallback(count -> adapter.notifyItemChanged(position));
                    new XPopup.Builder(getContext()).asCustom(dialog).show();
                }
            });
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> load(page + 1));
            // The empty view is inflated now but set only once a first page arrives, so it does
            // not show during the first load.
            emptyView = inflater.inflate(R.layout.item_list_null, list, false);
            list.setAdapter(adapter);
            return list;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Runs on every resume, so returning to the tab reloads from the first page.
            load(1);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Registered only between start and stop, so a publish while the page is hidden does
            // not reload it; the reload on resume covers that case.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onStop() {
            EventBus.getDefault().unregister(this);
            super.onStop();
        }

        /** A moment just published: the list from its start again. */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageEvent event) {
            if (event.getType() == NewDynamicPublishActivity.EVENT_PUBLISHED) load(1);
        }

        public void load(int page) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("page", page);
            // requireArguments throws if the page was not made through newInstance.
            params.put("showType", requireArguments().getInt("showType"));
            if (requireArguments().getString("targetUserId") != null) {
                params.put("targetUserId", requireArguments().getString("targetUserId"));
            }
            if (requireArguments().getString("topicId") != null) {
                params.put("topicId", requireArguments().getString("topicId"));
            }
            ApiClient.request(this, 133, "userMoment", params, CheckDynamicResponse.class, new ResponseCallback<CheckDynamicResponse>() {
                @Override
                public void onSuccess(CheckDynamicResponse data) {
                    // A missing list counts as empty, so the page still updates and the empty view
                    // can show.
                    List<MomentData> moments = data.getMomentList() == null ? new ArrayList<>() : data.getMomentList();
                    // The field changes only on success, so after a failure load-more asks for the
                    // same page again.
                    MomentsPage.this.page = page;
                    if (page == 1) {
                        adapter.setEmptyView(emptyView);
                        adapter.setList(moments);
                    } else {
                        adapter.addData(moments);
                    }
                    // For example, with a total of 25, two pages of 10 leave 20 < 25, so loading
                    // continues; a third page of 5 reaches 25, and loadMoreEnd stops it.
                    hasNext = adapter.getData().size() < data.getMomentCount();
                    if (hasNext) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtil.toastShortMessage(message);
                    // Marks the load-more as failed; the rows already shown are kept.
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            });
        }

        private void openVideo(MomentData moment) {
            Bundle args = requireArguments();
            // The video page gets this list's showType and topic, with the context cast to an
            // activity.
            DynamicVideoDetailsActivity.startWithTopic((Activity) getContext(), moment, args.getInt("showType"),
                    args.getString("topicId"));
        }

        /** The photos of the moment in the viewer, from the one tapped, with the moment's actions. */
        @Override
        public void onPhotoClick(ViewGroup imageView, int position, String url, List panDatas, MomentData item) {
            List<Object> urls = new ArrayList<>();
            for (Object photo : panDatas) {
                // Each item of panDatas is taken as an ImageBean and reduced to its url.
                urls.add(((ImageBean) photo).getUrl());
            }
            PhotoDetailsPopup viewer = new PhotoDetailsPopup(getContext(), item);
            viewer.setImageUrls(urls);
            // The view at the tapped position serves as the opening view only when it is an
            // ImageView; otherwise none is passed.
            View child = imageView.getChildAt(position);
            viewer.setSrcView(child instanceof ImageView ? (ImageView) child : null, position);
            viewer.setXPopupImageLoader(new PopupImageLoader());
            viewer.setShowSaveButton(false);
            // The page indicator shows only when there is more than one photo.
            viewer.setShowIndicator(urls.size() > 1);
            new XPopup.Builder(getContext()).asCustom(viewer).show();
        }
    }
}
