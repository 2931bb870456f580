package com.zy.gamapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zy.gamapp.R;

import callback.DialogCallback;

/**
 * Asks for a whole number (a custom gift count). Confirm with a number above zero hands it to the
 * callback and closes; an empty or zero entry is refused.
 */
public class NumberInputDialog extends Dialog {

    private DialogCallback<Integer> callback;

    public NumberInputDialog(@NonNull Context context) {
        super(context);
    }

    public void setCallback(DialogCallback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number_input);
        EditText etNumber = findViewById(R.id.etNumber);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String text = etNumber.getText().toString().trim();
            int number;
            try {
                number = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                number = 0;
            }
            if (number <= 0) {
                etNumber.setError("请输入数量");
                return;
            }
            if (callback != null) callback.onConfirm(number);
            dismiss();
        });
    }
}
