/*
 * Opens a chat screen from the ChatInfo in its intent, puts a ChatFragment into fl_chat, and wires
 * the toolbar's title, back button and, for non-group chats, the menu to that fragment.
 * FastMessagePresenter loads the user's quick messages, and showFastMessages turns them into
 * chips. A tap asks the presenter to send one; its onMessageSent callback passes the chip's text
 * to ChatFragment.sendText, found again by position. onCreate calls loadFastMessages, so presenter
 * must already be set by createPresenter.
 */
package com.zy.gamapp.ui.chat.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.chat.presenter.FastMessagePresenter;
import app.chat.presenter.FastMessageView;

/**
 * A chat with one user (or, as GroupChatActivity, a group) from its "ChatInfo": the chat's name
 * and menu on top, the ChatFragment below, and the user's quick messages over the input.
 */
public class ChatActivity extends BaseActivity<ViewBinding, FastMessagePresenter> implements FastMessageView {
    /**
     * Key for the ChatInfo, both in the activity's intent and in the arguments
     * ChatFragment.newInstance builds.
     */
    public static final String CHAT_INFO = "ChatInfo";

    protected ChatInfo chatInfo;
    private ChatFragment chatFragment;
    /**
     * Only the type-1 messages that got a chip, in chip order; a chip's position indexes this
     * list, so onMessageSent can look its text up again.
     */
    private final List<FastMessageBean> fastMessages = new ArrayList<>();

    /** type: V2TIMConversation's C2C (1) or group; id: the user or group id. */
    public static void start(Context context, int type, String id, String name) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(type);
        chatInfo.setId(id);
        chatInfo.setChatName(name);
        // A group type opens GroupChatActivity, and any other type opens ChatActivity; NEW_TASK
        // lets a non-activity context start it.
        Intent intent = new Intent(context, type == V2TIMConversation.V2TIM_GROUP ? GroupChatActivity.class : ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CHAT_INFO, chatInfo);
        context.startActivity(intent);
    }

    public static void startChat(Context context, int type, String id, String name) {
        start(context, type, id, name);
    }

    @Override
    public void createPresenter() {
        presenter = new FastMessagePresenter();
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        chatInfo = (ChatInfo) getIntent().getSerializableExtra(CHAT_INFO);
        ((TextView) findViewById(R.id.toolbar_title)).setText(chatInfo.getChatName());
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself. commitNow attaches it at once, so the findFragmentById below finds it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, ChatFragment.newInstance(chatInfo)).commitNow();
        }
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.fl_chat);
        TextView more = findViewById(R.id.toolbar_tv_menu);
        // Group chats leave the menu text as laid out, with no click listener.
        if (chatInfo.getType() != V2TIMConversation.V2TIM_GROUP) {
            more.setText(R.string.chat_more);
            more.setOnClickListener(v -> chatFragment.showMenu());
        }
        // The result comes back through showFastMessages.
        presenter.loadFastMessages(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The float ball is shown on resume and removed on pause only if this activity hosts it,
        // so it follows the screen in front.
        GroupBuyFloatBallManager.Companion.getInstance().showFloatBall(this);
    }

    @Override
    protected void onPause() {
        GroupBuyFloatBallManager.Companion.getInstance().removeIfHostedBy(this);
        super.onPause();
    }

    /** The quick messages as chips over the input; a tap sends one. */
    @Override
    public void showFastMessages(List<FastMessageBean> messageBeans) {
        LinearLayout chips = findViewById(R.id.ll_chat_fast);
        chips.removeAllViews();
        fastMessages.clear();
        for (FastMessageBean bean : messageBeans) {
            // Non-type-1 entries are skipped, and positions count only kept ones: types [2, 1, 1]
            // give chips at positions 0 and 1 for the second and third entries.
            if (bean.getType() != 1) continue;
            int position = fastMessages.size();
            fastMessages.add(bean);
            TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_chat_fast, chips, false);
            chip.setText(bean.getMessageName());
            chip.setOnClickListener(v -> presenter.sendMessage(this, bean.getId(), bean.getMessageName(), position));
            chips.addView(chip);
        }
        // The chip row is hidden when no quick message was kept.
        chips.setVisibility(fastMessages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMessageSent(int position) {
        chatFragment.sendText(fastMessages.get(position).getMessageName());
    }

    @Override
    public void onVoiceUpdated(int position, String voiceId) {
        // The whole list is reloaded, which rebuilds every chip and fastMessages.
        presenter.loadFastMessages(this);
    }
}
