package conversationmvp;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;

/** Confirm of "delete all records": the records go (event 44) and the conversations are loaded again. */
public final class ClearRecordsClickListener implements BaseXpopup.OnBtnClickListener {
    public final ConversationFragment fragment;

    public ClearRecordsClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        ConversationFragment.notifyClearAll();
        ConversationFragment.triggerLoadConversations(fragment);
    }
}
