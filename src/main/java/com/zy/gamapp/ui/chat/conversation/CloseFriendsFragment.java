package com.zy.gamapp.ui.chat.conversation;

import com.zy.gamapp.R;
import com.zy.gamapp.base.EmptyListFragment;

/** The close friends (plainest form). */
public class CloseFriendsFragment extends EmptyListFragment {
    @Override
    protected int emptyText() {
        return R.string.close_friends_empty;
    }
}
