package com.zy.gamapp.ui.voiceroom.fragment;

import com.zy.gamapp.R;
import com.zy.gamapp.base.EmptyListFragment;

/** The voice parties open now (plainest form). */
public class VoicePartyListFragment extends EmptyListFragment {
    public static VoicePartyListFragment newInstance() {
        return new VoicePartyListFragment();
    }

    @Override
    protected int emptyText() {
        return R.string.party_list_empty;
    }
}
