/*
 * A list built entirely in code: onCreateView stacks a RecyclerView and a centred empty-text view
 * in a FrameLayout and attaches the one adapter, and onViewCreated then asks the server for page 1
 * of 20 rooms. The success callback fills the adapter and shows the empty text only when no room
 * came back. A tap on a row and a tap on its btnGoParty button both lead to openRoom, which turns
 * the room into the extras of the audience screen.
 */
package com.zy.gamapp.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity;
import com.zy.gamapp.utils.GlideKtxUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;

/**
 * The live rooms on air, from the server's room list (liveReq 3, first page); a tap opens the
 * room as its audience. liveEnterState is whether the user may go live.
 */
public class LiveListFragment extends Fragment {
    /**
     * Created with the fragment, not the view, so its data outlives a view rebuild; each
     * onCreateView hands this same adapter to a new RecyclerView.
     */
    private final BaseQuickAdapter<LiveRoomResponse.LiveRooms, BaseViewHolder> adapter =
            new BaseQuickAdapter<LiveRoomResponse.LiveRooms, BaseViewHolder>(R.layout.item_party_room_search_result) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, LiveRoomResponse.LiveRooms room) {
                    // The status text is a fixed string and is not read from the room; the id is
                    // prefixed, so user id 1234 shows "ID: 1234".
                    holder.setText(R.id.tvNickName, room.getNickName())
                            .setText(R.id.tvId, "ID: " + room.getUserId())
                            .setText(R.id.tvStatus, R.string.live_list_on_air);
                    // The row's itemView is passed to the helper along with the URL and the target
                    // ImageView.
                    GlideKtxUtils.loadIcon(holder.itemView, room.getHeadImgUrl(), holder.getView(R.id.ivHead));
                }
            };
    /**
     * Reassigned on each onCreateView; the request callback writes its visibility.
     */
    private TextView empty;

    /**
     * The flag is kept in the arguments Bundle, which the system restores when it recreates the
     * fragment.
     */
    public static LiveListFragment newInstance(boolean liveEnterState) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle args = new Bundle();
        args.putBoolean("liveEnterState", liveEnterState);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both children get FrameLayout's default match-parent size, so the text sits centred over
        // the list; it starts visible, so the empty message shows until the response decides.
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(list);
        empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.live_list_empty);
        root.addView(empty);
        // The id must be registered before the child-click listener below will be called for that
        // button.
        adapter.addChildClickViewIds(R.id.btnGoParty);
        // Item and child clicks resolve the row through the adapter and share openRoom, so the
        // button and the row open the same room.
        adapter.setOnItemClickListener((a, v, position) -> openRoom(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, v, position) -> openRoom(adapter.getItem(position)));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page 1 with 20 rooms per page; no other page is requested.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curPage", 1);
        params.put("pageSize", 20);
        // The view's lifecycle owner is passed to the request, not the fragment itself.
        ApiClient.request(getViewLifecycleOwner(), 3, "liveReq", params, LiveRoomResponse.class,
                new ResponseCallback<LiveRoomResponse>() {
                    @Override
                    public void onSuccess(LiveRoomResponse result) {
                        LiveRoomResponse rooms = result.getResponseBean();
                        // A missing response bean or a missing room list both become an empty
                        // list, which then shows the empty text.
                        adapter.setList(rooms == null || rooms.getLiveRecordList() == null
                                ? new ArrayList<>() : rooms.getLiveRecordList());
                        empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(int resultCode, String result) {
                        // Only a toast; the list and the empty text keep whatever state they had,
                        // so on the first load the empty text stays visible.
                        ToastUtil.toastShortMessage(result);
                    }
                });
    }

    /** The room's screen with the extras it reads: the IM group and room are the anchor's id. */
    private void openRoom(LiveRoomResponse.LiveRooms room) {
        // The IM group id is the anchor's user id parsed as an int; a null, non-numeric or
        // out-of-range id (for example "abc", or "3000000000", which is above 2147483647) gives 0.
        int groupId;
        try {
            groupId = Integer.parseInt(room.getUserId());
        } catch (NumberFormatException e) {
            groupId = 0;
        }
        // The nickname doubles as the room title; is_float and live_from are fixed here.
        startActivity(new Intent(requireContext(), ShowLiveAudienceActivity.class)
                .putExtra("group_id", groupId)
                .putExtra("pusher_id", room.getUserId())
                .putExtra("pusher_avatar", room.getHeadImgUrl())
                .putExtra("play_url", room.getLivePlayUrl())
                .putExtra("room_title", room.getNickName())
                .putExtra("is_float", false)
                .putExtra("live_id", room.getId())
                .putExtra("live_from", 0));
    }
}
