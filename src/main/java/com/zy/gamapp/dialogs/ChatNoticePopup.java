package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;

/**
 * Base of the chat's notice popups (layout dialog_chat_popup): a subclass fills the title, the
 * line, the avatars or the input in {@link #bindViews()} and acts in {@link #onConfirm()}.
 * Cancel closes; confirm runs onConfirm and closes unless it returns false.
 */
public abstract class ChatNoticePopup extends CenterPopupView {
    protected TextView titleView;
    protected TextView contentView;
    protected EditText inputView;
    protected TextView cancelView;
    protected TextView confirmView;

    public ChatNoticePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_chat_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.popup_title);
        contentView = findViewById(R.id.popup_content);
        inputView = findViewById(R.id.popup_input);
        cancelView = findViewById(R.id.popup_cancel);
        confirmView = findViewById(R.id.popup_confirm);
        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            if (onConfirm()) dismiss();
        });
        bindViews();
    }

    /** Fills the views from the popup's data; runs once, when it is first shown. */
    protected abstract void bindViews();

    /** The confirm button's action; true closes the popup. */
    protected boolean onConfirm() {
        return true;
    }

    /** Shows the two avatars (left, right) loaded round from their urls. */
    protected void showAvatars(String leftUrl, String rightUrl) {
        findViewById(R.id.popup_avatars).setVisibility(View.VISIBLE);
        loadAvatar(findViewById(R.id.popup_avatar_left), leftUrl);
        loadAvatar(findViewById(R.id.popup_avatar_right), rightUrl);
    }

    /** A single button: the cancel button is hidden and confirm reads [text]. */
    protected void singleButton(String text) {
        cancelView.setVisibility(View.GONE);
        confirmView.setText(text);
    }

    private void loadAvatar(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        Glide.with(view).load(url).circleCrop().placeholder(R.drawable.zentetec_default_head).into(view);
    }
}
