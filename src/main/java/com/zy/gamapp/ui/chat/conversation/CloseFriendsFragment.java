/*
 * Lists the user's close friends in pages and opens a one-to-one chat on tap. Each resume loads
 * page 1 and replaces the rows; load-more asks for the page after the last one that loaded and
 * appends it. One load method serves both cases. Its callback updates the page counter, the paging
 * state and the empty view, and routes bad answers into the same failure path as network errors.
 */
package com.zy.gamapp.ui.chat.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.zy.gamapp.R;
import com.zy.gamapp.base.LiveRequestCallback;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.model.responseBean.CloseFriendsResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.utils.ImageLoader;

import java.util.List;

/**
 * The friends page: the user's close friends (FamilyViewModel.queryCloseFriends, 20 a page), each
 * with avatar, name, online dot, declaration and closeness; a tap opens the chat.
 */
public class CloseFriendsFragment extends Fragment {
    private final FriendAdapter adapter = new FriendAdapter();
    private TextView emptyView;
    /**
     * The last page that loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_close_friends, container, false);
        emptyView = view.findViewById(R.id.tv_close_friends_empty);
        RecyclerView list = view.findViewById(R.id.rv_close_friends);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            CloseFriendsResponse.UserNetizen friend = adapter.getItem(position);
            ChatActivity.start(requireContext(), V2TIMConversation.V2TIM_C2C, friend.getUserId(), friend.getToUserName());
        });
        // page is read when the listener fires, so it always requests the page after the latest
        // success.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> load(page + 1));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the start on every resume, so returning to the page shows fresh rows.
        load(1);
    }

    private void load(int pageNum) {
        // ViewModelProvider(this) hands back the same FamilyViewModel for this fragment on each
        // call.
        new ViewModelProvider(this).get(FamilyViewModel.class).queryCloseFriends(pageNum, new LiveRequestCallback<CloseFriendsResponse>(this) {
            @Override
            public void onSuccessful(@NonNull GamResponse<CloseFriendsResponse> response) {
                CloseFriendsResponse data = response.getData();
                // An unsuccessful result, missing data or a missing list is handled exactly like a
                // failed request.
                if (!response.isSuccessful() || data == null || data.getUserNetizen() == null) {
                    onFailure(response.getResultCode(), response.getResultInfo());
                    return;
                }
                List<CloseFriendsResponse.UserNetizen> friends = data.getUserNetizen();
                // Updated only on success, so a failed page is asked for again with the same
                // number.
                page = pageNum;
                // Page 1 replaces the rows; any later page is appended.
                if (pageNum == 1) adapter.setList(friends);
                else adapter.addData(friends);
                // A page of 20 leaves load-more open; a page of 7 has fewer than 20 rows and ends
                // paging, with the end footer hidden.
                if (friends.size() < 20) adapter.getLoadMoreModule().loadMoreEnd(true);
                else adapter.getLoadMoreModule().loadMoreComplete();
                // The empty view shows only when the adapter holds no row after this page.
                emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, @NonNull String msg) {
                // Rows already shown stay, and loadMoreFail lets the user retry the same page.
                adapter.getLoadMoreModule().loadMoreFail();
                emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the load-more module used above.
     */
    static class FriendAdapter extends BaseQuickAdapter<CloseFriendsResponse.UserNetizen, BaseViewHolder> implements LoadMoreModule {
        FriendAdapter() {
            super(R.layout.item_close_friend);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CloseFriendsResponse.UserNetizen item) {
            holder.setText(R.id.tv_friend_name, item.getToUserName())
                    .setText(R.id.tv_friend_declaration, item.getDeclaration())
                    .setText(R.id.tv_friend_close, getContext().getString(R.string.close_friends_closeness, item.getCloseNum()))
                    .setGone(R.id.iv_friend_online, !"1".equals(item.getOnLine()));
            ImageLoader.loadImage(getContext(), (ImageView) holder.getView(R.id.iv_friend_avatar), item.getToUserImage());
        }
    }
}
