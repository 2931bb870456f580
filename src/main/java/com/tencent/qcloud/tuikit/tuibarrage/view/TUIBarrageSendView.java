package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The barrage input: a text field and the danmu switch. Its views exist once the dialog is
 * created; the create listener is called then, so callers can hook the switch.
 */
public class TUIBarrageSendView extends Dialog {
    public EditText mEditText;
    public DanmuSwitch switchDanButton;
    private final List<ITUIBarrageListener> barrageListeners = new ArrayList<>();
    private OnCreateListener createListener;

    /** Called when the dialog's views are made; true when it handled the creation itself. */
    public interface OnCreateListener {
        boolean onCreate(TUIBarrageSendView view);
    }

    /** The danmu switch: setChecked(checked, false) changes it without telling its listener. */
    public static class DanmuSwitch extends SwitchCompat {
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
                setChecked(checked);
                return;
            }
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
        root.addView(switchDanButton);
        root.addView(mEditText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        setContentView(root);
        if (createListener != null) {
            createListener.onCreate(this);
        }
    }

    public void listenerCreate(OnCreateListener listener) {
        createListener = listener;
    }

    public void setBarrageListener(ITUIBarrageListener listener) {
        barrageListeners.add(listener);
    }

    public void removeBarrageListener(ITUIBarrageListener listener) {
        barrageListeners.remove(listener);
    }
}
