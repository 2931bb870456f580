/*
 * Builds its views in onCreate, so they exist only after the dialog is created or first shown;
 * listenerCreate uses the switch being non-null to tell whether that has happened and either calls
 * the create listener at once or leaves it for onCreate. The send button and the keyboard's send
 * action both lead to send, which builds a model from the field, the switch and any pending
 * mention, and hands it to the send click callback with an ActionCallback. That callback's answer
 * goes through result to every barrage listener and then to the presenter's static sendResult; on
 * success the field and mention are cleared and the dialog closes.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The barrage input: a text field, the danmu switch and a send button. Its views exist once the
 * dialog is created; the create listener is called then, so callers can hook the switch. Sending
 * hands the message to the send click callback (which posts it to the server); its answer is
 * passed to the barrage listeners and the presenter, and a sent message closes the input.
 */
public class TUIBarrageSendView extends Dialog {
    /**
     * Null until onCreate runs, as is the switch below; send and result read both.
     */
    public EditText mEditText;
    public DanmuSwitch switchDanButton;
    /**
     * A listener added twice is told twice, and one remove drops only its first entry.
     */
    private final List<ITUIBarrageListener> barrageListeners = new ArrayList<>();
    /**
     * Kept so that onCreate can call it when it was set before the views existed.
     */
    private Handler.Callback createListener;
    private SendClickCallBack sendClickCallBack;
    private KeyboardListener keyboardListener;
    /**
     * The pending mention set by aiteTa; it is cleared only after a successful send, not on
     * dismiss or failure.
     */
    private String atUserId;
    private String atUserName;

    /** Sends a message the user typed; the callback gets the server's answer. */
    public interface SendClickCallBack {
        void sendMsgClick(TUIBarrageModel barrageModel, TUIBarrageCallBack.ActionCallback callback);
    }

    /** Told when the input (and its keyboard) shows or hides. */
    public interface KeyboardListener {
        void onKeyboardChange(boolean show, int keyboardHeight);
    }

    /** The danmu switch: setChecked(checked, false) changes it without telling its listener. */
    public static class DanmuSwitch extends SwitchCompat {
        /**
         * Kept because CompoundButton has no getter for its listener, and setChecked(checked,
         * false) must put it back.
         */
        private CompoundButton.OnCheckedChangeListener listener;

        public DanmuSwitch(Context context) {
            super(context);
        }

        @Override
        public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            this.listener = listener;
            super.setOnCheckedChangeListener(listener);
        }

        public void setChecked(boolean checked, boolean notify) {
            if (notify) {
                // With notify true the listener fires as usual if the state changes.
                setChecked(checked);
                return;
            }
            // The listener is removed around the change and then restored, so the change reaches
            // no one.
            super.setOnCheckedChangeListener(null);
            setChecked(checked);
            super.setOnCheckedChangeListener(listener);
        }
    }

    public TUIBarrageSendView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        switchDanButton = new DanmuSwitch(getContext());
        mEditText = new EditText(getContext());
        mEditText.setId(com.zy.gamapp.R.id.barrage_input);
        root.addView(switchDanButton);
        // Width 0 with weight 1 lets the field take whatever room the switch and the button leave.
        root.addView(mEditText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        root.addView(send);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEditText.setSingleLine(true);
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // A soft keyboard's action arrives with a null event; a hardware Enter comes as down
            // and up, and only the down sends, so one press sends once.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                send();
            }
            // Every editor action is consumed, so the keyboard does not run its default handling.
            return true;
        });
        setContentView(root);
        setOnShowListener(d -> {
            // A mention set by aiteTa before the views existed is written into the field here, on
            // each show; the keyboard height is reported as 0.
            applyMention();
            if (keyboardListener != null) keyboardListener.onKeyboardChange(true, 0);
        });
        setOnDismissListener(d -> {
            if (keyboardListener != null) keyboardListener.onKeyboardChange(false, 0);
        });
        if (createListener != null) {
            // Runs last in onCreate, once the field and the switch exist.
            createListener.handleMessage(Message.obtain());
        }
    }

    /** Called (with an empty message) when the dialog's views are made, at once if they are. */
    public void listenerCreate(Handler.Callback listener) {
        createListener = listener;
        // A listener set after creation is called at once; one set earlier waits for onCreate.
        // Setting another replaces the last.
        if (switchDanButton != null && listener != null) {
            listener.handleMessage(Message.obtain());
        }
    }

    public void setBarrageListener(ITUIBarrageListener listener) {
        barrageListeners.add(listener);
    }

    public void removeBarrageListener(ITUIBarrageListener listener) {
        barrageListeners.remove(listener);
    }

    public boolean isShow() {
        return isShowing();
    }

    /** Closes the input, then runs after. */
    public void dismissWith(Runnable after) {
        dismiss();
        if (after != null) after.run();
    }

    public void setSendClickCallBack(SendClickCallBack callBack) {
        sendClickCallBack = callBack;
    }

    public void removeSendClickCallBack() {
        sendClickCallBack = null;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    /** Starts the next message with a mention of the user. */
    public void aiteTa(String userId, String userName) {
        atUserId = userId;
        atUserName = userName;
        applyMention();
    }

    private void applyMention() {
        // The field is overwritten only when it does not already start with the mention: with
        // atUserName "Bo", a field holding "hello" becomes "@Bo " and the typed text is lost; "@Bo
        // hi" stays. The cursor moves to the end.
        if (mEditText != null && atUserName != null && !mEditText.getText().toString().startsWith("@" + atUserName)) {
            mEditText.setText("@" + atUserName + " ");
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    private void send() {
        String text = mEditText.getText().toString().trim();
        // Text of only spaces is ignored; without a send callback nothing happens and the text
        // stays in the field.
        if (text.isEmpty() || sendClickCallBack == null) return;
        TUIBarrageModel model = new TUIBarrageModel();
        model.content = text;
        model.message = text;
        model.isDanmu = switchDanButton.isChecked();
        // The mention goes into the model only if the text still begins with it: "@Bo hi" carries
        // atUserId and atUserValue "Bo", while a text whose "@Bo" was deleted carries neither.
        if (atUserName != null && text.startsWith("@" + atUserName)) {
            model.extInfo.put("atUserId", atUserId);
            model.extInfo.put("atUserValue", atUserName);
        }
        // One answer brings a message and reuses the model built here; the other brings a model of
        // its own and passes an empty message.
        sendClickCallBack.sendMsgClick(model, new TUIBarrageCallBack.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                result(code, msg, model);
            }

            @Override
            public void onCallback(int code, TUIBarrageModel sent) {
                result(code, "", sent);
            }
        });
    }

    private void result(int code, String msg, TUIBarrageModel model) {
        // A copy is iterated, so a listener may remove itself while it is being told.
        for (ITUIBarrageListener listener : new ArrayList<>(barrageListeners)) {
            if (code == 0) {
                listener.onSuccess(code, msg, model);
            } else {
                listener.onFailed(code, msg, model);
            }
        }
        // The presenter shows the model on its attached list only when the code is 0, and tells
        // its own send listener either way.
        TUIBarragePresenter.sendResult(code, msg, model);
        if (code == 0) {
            // On success the field empties, the mention is forgotten and the dialog closes; on
            // failure the text stays for another try.
            mEditText.setText("");
            atUserId = null;
            atUserName = null;
            dismiss();
        }
    }
}
