package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The TUIKit conversation list view: the place in a layout where the conversation list goes, a
 * list of the rows its adapter draws; a tap on a row goes to the item click listener.
 */
public class ConversationLayout extends FrameLayout {
    private final ConversationListAdapter adapter = new ConversationListAdapter();

    /** Told which conversation was tapped. */
    public interface OnItemClickListener {
        void onItemClick(ConversationInfo info);
    }

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows these conversations, in this order. */
    public void setConversations(List<ConversationInfo> conversations) {
        adapter.setList(new ArrayList<>(conversations));
    }

    public List<ConversationInfo> getConversations() {
        return adapter.getData();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener((a, view, position) -> listener.onItemClick(adapter.getItem(position)));
    }
}
