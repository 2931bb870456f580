/*
 * Lists the open voice parties in a view built in code: a list with an empty-state text stacked
 * over it in a FrameLayout. Once the view exists, page 1 is fetched through a fragment-scoped
 * VoicePartyViewModel. Each party is mapped to a SearchResultItem so that the search screen's
 * adapter can show it. A tap on a row or on its child views routes to that party by id.
 */
package com.zy.gamapp.ui.voiceroom.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.R;
import com.zy.gamapp.base.LiveRequestCallback;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel;
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyList;
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyResponse;
import com.zy.gamapp.ui.voiceroom.search.PartyRoomSearchAdapter;
import com.zy.gamapp.ui.voiceroom.search.SearchResultItem;
import com.zy.gamapp.ui.voiceroom.search.VoicePartyMappingKt;

import java.util.ArrayList;
import java.util.List;

/** The voice parties open now, from the server (first page); a tap enters the party. */
public class VoicePartyListFragment extends Fragment {
    /**
     * Created once with the fragment, so it outlives recreated views and is attached to each new
     * list in onCreateView.
     */
    private final PartyRoomSearchAdapter adapter = new PartyRoomSearchAdapter();
    private TextView empty;

    public static VoicePartyListFragment newInstance() {
        return new VoicePartyListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout file: the FrameLayout puts the text above the list, and the text stays visible
        // until a response hides it.
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(list);
        empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.party_list_empty);
        root.addView(empty);
        // Both listeners route by the partyId of the item at the tapped position, so a row and its
        // child button lead to the same room.
        adapter.setOnItemClickListener((a, v, position) -> Router.INSTANCE.routeToTalkLiveRoom(adapter.getItem(position).getPartyId()));
        adapter.setOnItemChildClickListener((a, v, position) -> Router.INSTANCE.routeToTalkLiveRoom(adapter.getItem(position).getPartyId()));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, not the activity, so this list has its own ViewModel.
        VoicePartyViewModel viewModel = new ViewModelProvider(this).get(VoicePartyViewModel.class);
        viewModel.getPartyList(1, new LiveRequestCallback<VoicePartyResponse>(getViewLifecycleOwner()) {
            @Override
            public void onSuccessful(@NonNull GamResponse<VoicePartyResponse> response) {
                List<SearchResultItem> items = new ArrayList<>();
                // A null body or null party list yields no items, which turns the empty text on.
                if (response.getData() != null && response.getData().getVoicePartyInfos() != null) {
                    for (VoicePartyList party : response.getData().getVoicePartyInfos()) {
                        items.add(VoicePartyMappingKt.toSearchResultItem(party));
                    }
                }
                // Replaces the whole list, so each response shows only that first page.
                adapter.setList(items);
                empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
