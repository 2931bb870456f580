package com.zy.gamapp.ui.chat.conversation;

import com.zy.gamapp.R;
import com.zy.gamapp.base.EmptyListFragment;

/** The conversations (plainest form). */
public class NewConversationFragment extends EmptyListFragment {
    @Override
    protected int emptyText() {
        return R.string.conversation_empty;
    }
}
