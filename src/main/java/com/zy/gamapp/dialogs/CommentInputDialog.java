package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.R;

/**
 * The comment box under the comment list: a comment on the moment (reply type 0), or a reply to
 * the user named. Sending hands the text to the callback and, when there is any, clears and closes.
 */
public class CommentInputDialog extends BottomPopupView {

    public interface Callback {
        void onSubmit(String content);
    }

    public Callback callback;
    public String toUserName;
    public int replyType;

    public CommentInputDialog(@NonNull Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_comment_input;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            EditText input = findViewById(R.id.et_comment);
            String content = input.getText().toString().trim();
            callback.onSubmit(content);
            if (!content.isEmpty()) {
                input.setText("");
                dismiss();
            }
        });
    }

    @Override
    public void onShow() {
        super.onShow();
        EditText input = findViewById(R.id.et_comment);
        input.setHint(replyType == 0 || toUserName == null ? "说点什么..." : "回复 @" + toUserName);
    }
}
