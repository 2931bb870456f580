/*
 * Rotates one text view through a list of conversations. setMessages resets to the first entry and
 * schedules the Runnable only when there are two or more. Each run advances index modulo the size,
 * redraws and reposts itself, so a single chain runs until removeCallbacks in setMessages or
 * onDetachedFromWindow stops it.
 */
package com.zy.gamapp.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The unread chats, one at a time: "name (unread): last message", the next one every three
 * seconds.
 */
public class NewMessageLoopView extends AppCompatTextView {
    public static final long LOOP_MS = 3000;
    /**
     * Filled by setMessages from the caller's list, so later changes to that list do not reach the
     * loop.
     */
    private final List<ConversationInfo> messages = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (messages.isEmpty()) return;
            // With 3 chats, the index runs 0, 1, 2, 0, and so on.
            index = (index + 1) % messages.size();
            showCurrent();
            postDelayed(this, LOOP_MS);
        }
    };

    public NewMessageLoopView(Context context) {
        super(context);
    }

    public NewMessageLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMessages(Activity activity, List<ConversationInfo> unread) {
        // Stops any earlier chain before the list changes, so only one chain runs and index never
        // points past the new list.
        removeCallbacks(next);
        messages.clear();
        if (unread != null) messages.addAll(unread);
        index = 0;
        showCurrent();
        if (messages.size() > 1) postDelayed(next, LOOP_MS);
    }

    private void showCurrent() {
        if (messages.isEmpty()) {
            setText("");
            return;
        }
        ConversationInfo info = messages.get(index);
        // With no last message there is no suffix.
        Object last = info.getLastMessage() == null ? null : info.getLastMessage().getExtra();
        String text = info.getTitle() + " (" + info.getUnRead() + ")";
        // Produces, for example, "title (2): hi"; an empty extra leaves just "title (2)".
        if (last != null && !TextUtils.isEmpty(last.toString())) text += ": " + last;
        setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
