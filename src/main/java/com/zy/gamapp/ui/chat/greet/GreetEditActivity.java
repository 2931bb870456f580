/*
 * Shows the user's greeting lines and adds new text lines. Two presenters share this screen. The
 * RecordPresenter loads the lines into showRecords, and the VoicePresenter submits a new line.
 * Each successful submit or send starts a fresh load, so the list is rebuilt from the server after
 * a change.
 */
package com.zy.gamapp.ui.chat.greet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.model.responseBean.RecordResponse;

import app.chat.presenter.RecordPresenter;
import app.chat.presenter.RecordView;
import app.chat.presenter.VoicePresenter;
import app.chat.presenter.VoiceSendView;

/**
 * The greeting settings: the user's chat lines (record load, type 59: the quick messages and
 * voices offered in chats) and a new text line added (submit, type 56).
 */
public class GreetEditActivity extends BaseActivity<ViewBinding, RecordPresenter> implements RecordView, VoiceSendView {
    /**
     * Kept apart from the base class's presenter field, so it is attached by hand in
     * createPresenter.
     */
    private final VoicePresenter voicePresenter = new VoicePresenter();

    public static Intent newIntent(Context context) {
        return new Intent(context, GreetEditActivity.class);
    }

    @Override
    public void createPresenter() {
        presenter = new RecordPresenter();
        // Both presenters report back to this activity, through RecordView and VoiceSendView.
        presenter.onAttach(this);
        voicePresenter.onAttach(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greet_edit);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.greet_edit_title);
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        findViewById(R.id.tv_greet_add).setOnClickListener(v -> {
            // The new line is sent as a map holding only its trimmed text under messageName.
            ArrayMap<String, Object> line = new ArrayMap<>();
            line.put("messageName", ((EditText) findViewById(R.id.et_greet_line)).getText().toString().trim());
            voicePresenter.submitVoice(this, line);
        });
        // First load of the lines; the callbacks below load again after changes.
        presenter.loadRecord(this);
    }

    @Override
    public void showRecords(RecordResponse response) {
        LinearLayout lines = findViewById(R.id.ll_greet_lines);
        // Cleared first so that a reload replaces the rows instead of adding to them.
        lines.removeAllViews();
        for (FastMessageBean line : response.getUserSendVoices()) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_greet_line, lines, false);
            // Lines of type 2 are voices and show their duration through greet_voice_line; any
            // other type shows its text.
            row.setText(line.getType() == 2 ? getString(R.string.greet_voice_line, line.getVoiceTime()) : line.getMessageName());
            lines.addView(row);
        }
    }

    @Override
    public void onVoiceSubmitted() {
        ((EditText) findViewById(R.id.et_greet_line)).setText("");
        ToastUtil.toastShortMessage(getString(R.string.greet_line_added));
        presenter.loadRecord(this);
    }

    @Override
    public void onVoiceSent(int time, int id) {
        // A voice sent through the same presenter also refreshes the list; its time and id are not
        // used here.
        presenter.loadRecord(this);
    }
}
