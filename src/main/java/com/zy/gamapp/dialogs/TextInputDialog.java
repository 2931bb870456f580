/*
 * Collects one line of text in a bottom popup, with optional length and emoji filters built in
 * onCreate from the stored settings. Both callback shapes end up as a Click, because the OnConfirm
 * overload wraps its listener in a Click whose cancel does nothing. Each button reports to the
 * Click, if one is set, and then dismisses the popup.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line text input above the keyboard (programme names, wish thank-you texts, room names).
 * setMaxLength, setFilterEmoji, setContent and setClickCallBack must run before show: onCreate
 * reads them once. Confirm hands the typed text to the callback and closes the popup.
 */
public class TextInputDialog extends BottomPopupView {

    /** Told of both buttons. */
    public interface Click {
        void cancel(android.view.View view);

        void confirm(android.view.View view, String content);
    }

    /** Told of the confirmed text only. */
    public interface OnConfirm {
        void onConfirm(String content);
    }

    /**
     * 0 or below means no length limit is added.
     */
    private int maxLength = 0;
    private boolean filterEmoji = false;
    /**
     * Null or empty leaves the field blank.
     */
    private String content;
    private Click click;
    private EditText editText;

    public TextInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_text_input;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setFilterEmoji(boolean filterEmoji) {
        this.filterEmoji = filterEmoji;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setClickCallBack(Click click) {
        this.click = click;
    }

    /**
     * Replaces any Click set before; both overloads share one field, so only the last call counts.
     */
    public void setClickCallBack(OnConfirm onConfirm) {
        this.click = new Click() {
            @Override
            public void cancel(android.view.View view) {
            }

            @Override
            public void confirm(android.view.View view, String content) {
                onConfirm.onConfirm(content);
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        editText = findViewById(R.id.etContent);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        List<InputFilter> filters = new ArrayList<>();
        if (maxLength > 0) filters.add(new InputFilter.LengthFilter(maxLength));
        if (filterEmoji) filters.add(EMOJI_FILTER);
        // setFilters replaces the EditText's existing filters, so any limit set in the layout is
        // dropped here; with no settings the array is empty and input is not filtered.
        editText.setFilters(filters.toArray(new InputFilter[0]));
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            // Puts the cursor after the preset text.
            editText.setSelection(editText.getText().length());
        }
        tvCancel.setOnClickListener(v -> {
            if (click != null) click.cancel(v);
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            // The text is trimmed before it is handed on, so "  abc " arrives as "abc" and an
            // entry of only spaces arrives empty.
            if (click != null) click.confirm(v, editText.getText().toString().trim());
            dismiss();
        });
    }

    /** Drops emoji: surrogate pairs and the "other symbol" characters. */
    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // Returning null keeps the inserted text unchanged; otherwise only the kept characters go
        // in. For example, "a😀b" becomes "ab" because both halves of the surrogate pair are
        // dropped.
        return changed ? kept.toString() : null;
    };
}
