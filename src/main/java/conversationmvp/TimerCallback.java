package conversationmvp;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;

/**
 * The "conversation_time" timer: once it has run out (the friends page shown with a sort chosen),
 * the sort goes back to the default and the lists are told (event 90).
 */
public final class TimerCallback implements TimerDispatchHelper.OnTimerDispatchListener {
    public final ConversationFragment fragment;

    public TimerCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeEnd(String key) {
        ConversationFragment.callResetSortAndNotify(fragment, key);
    }
}
