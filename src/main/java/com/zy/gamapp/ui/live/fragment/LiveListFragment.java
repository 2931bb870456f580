package com.zy.gamapp.ui.live.fragment;

import android.os.Bundle;

import com.zy.gamapp.R;
import com.zy.gamapp.base.EmptyListFragment;

/** The live rooms on air (plainest form); liveEnterState is whether the user may go live. */
public class LiveListFragment extends EmptyListFragment {
    public static LiveListFragment newInstance(boolean liveEnterState) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle args = new Bundle();
        args.putBoolean("liveEnterState", liveEnterState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int emptyText() {
        return R.string.live_list_empty;
    }
}
