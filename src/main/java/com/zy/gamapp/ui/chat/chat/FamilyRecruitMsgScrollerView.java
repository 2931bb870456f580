/*
 * Shows queued recruit notices one at a time in a single text view. addMessage queues a notice and
 * starts showing only when no timer is pending. showNext then takes the next notice, shows it and
 * posts itself again after SHOW_TIME. When the queue runs dry, the last text stays on screen.
 */
package com.zy.gamapp.ui.chat.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.message.NotifyBarrageMessage;

import java.util.ArrayDeque;

/**
 * The chat square's bar of family recruit notices: the notices queued are shown one after the
 * other, each for three seconds; the last one stays.
 */
public class FamilyRecruitMsgScrollerView extends AppCompatTextView {
    private static final long SHOW_TIME = 3000;
    private final ArrayDeque<NotifyBarrageMessage> queue = new ArrayDeque<>();
    /**
     * Set on the first notice shown and never cleared, so hasMessages stays true from then on.
     */
    private NotifyBarrageMessage shown;
    private boolean scheduled;
    private final Runnable next = this::showNext;

    public FamilyRecruitMsgScrollerView(Context context) {
        super(context);
    }

    public FamilyRecruitMsgScrollerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasMessages() {
        return shown != null || !queue.isEmpty();
    }

    public void addMessage(NotifyBarrageMessage message) {
        queue.add(message);
        if (!scheduled) showNext();
    }

    private void showNext() {
        NotifyBarrageMessage message = queue.poll();
        // True only while a timer is pending; once the queue is empty it drops to false, so the
        // next addMessage shows its notice at once.
        scheduled = message != null;
        if (message == null) return;
        shown = message;
        setText(message.getContent());
        postDelayed(next, SHOW_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending step; notices still queued stay and start again with the next
        // addMessage.
        removeCallbacks(next);
        scheduled = false;
        super.onDetachedFromWindow();
    }
}
