/*
 * Keeps at most one RadioButton checked among those found anywhere beneath the group, including
 * inside nested layouts. Each child passed to addView is walked by watch, which recurses through
 * ViewGroups and hooks every RadioButton to onButtonChecked. checkedId holds the current choice,
 * and the updating flag keeps the uncheck of the previous button from re-entering onButtonChecked.
 * check(id) only sets a button checked and lets that same path do the rest.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit inside other layouts (each tab is a layout holding its
 * button): checking one button unchecks the others, and the listener hears the checked id.
 */
public class MyRadioGroup extends LinearLayout {
    /**
     * Stays NO_ID until some button is checked.
     */
    private int checkedId = View.NO_ID;
    private boolean updating;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void check(int id) {
        View view = findViewById(id);
        // findViewById searches the whole subtree; a missing id, or one that is not a RadioButton,
        // does nothing.
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        watch(child);
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(this::onButtonChecked);
            // A button already checked when added counts at once, so among several pre-checked
            // buttons the one walked last stays checked.
            if (((RadioButton) view).isChecked()) {
                onButtonChecked((RadioButton) view, true);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                watch(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        // Unchecks are ignored, and while updating is true the uncheck below is this method's own
        // doing.
        if (updating || !isChecked) return;
        updating = true;
        if (checkedId != View.NO_ID && checkedId != button.getId()) {
            // Looked up by id across the subtree; with duplicate ids, the first match is the one
            // unchecked.
            View previous = findViewById(checkedId);
            if (previous instanceof RadioButton) {
                ((RadioButton) previous).setChecked(false);
            }
        }
        updating = false;
        // The new id is recorded only after the previous button is unchecked, and then the
        // listener hears it.
        checkedId = button.getId();
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    }
}
