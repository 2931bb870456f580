package com.zy.gamapp.newui;

import android.os.Bundle;

import com.zy.gamapp.R;
import com.zy.gamapp.base.EmptyListFragment;

/** The users of one home tab (its id and code) — plainest form. */
public class NearbyFragmentV2 extends EmptyListFragment {
    public static NearbyFragmentV2 newInstance(int tabId, String code) {
        NearbyFragmentV2 fragment = new NearbyFragmentV2();
        Bundle args = new Bundle();
        args.putInt("tabId", tabId);
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int emptyText() {
        return R.string.user_list_empty;
    }
}
