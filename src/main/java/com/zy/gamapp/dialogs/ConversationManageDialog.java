package com.zy.gamapp.dialogs;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.R;

/**
 * The messages page's sort and more menu: the sort (1 default, 2 online first, 3 unread first)
 * goes to onTabSelected, an action (1 mark all read, 2 manage, 3 notification settings, 4 search,
 * 5 privacy, 6 charge settings) to onTabChanged; either closes the menu.
 */
public class ConversationManageDialog extends BottomPopupView {
    private static final int[] SORTS = {R.id.rb_sort_default, R.id.rb_sort_online, R.id.rb_sort_unread};
    private static final int[] ACTIONS = {R.id.tv_mark_read, R.id.tv_manage, R.id.tv_notify_setting, R.id.tv_search,
            R.id.tv_privacy, R.id.tv_toll};
    private int sortType = 1;
    private TabChangeListener callback;

    public ConversationManageDialog(@NonNull Activity activity) {
        super(activity);
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setCallback(TabChangeListener callback) {
        this.callback = callback;
    }

    /** Lets go of the callback once the page builds a new menu. */
    public void destroy() {
        callback = null;
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_conversation_manage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RadioGroup sorts = findViewById(R.id.rg_sort);
        ((RadioButton) findViewById(SORTS[Math.max(0, Math.min(SORTS.length, sortType) - 1)])).setChecked(true);
        sorts.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < SORTS.length; i++) {
                if (SORTS[i] == checkedId && callback != null) callback.onTabSelected(i + 1);
            }
            dismiss();
        });
        for (int i = 0; i < ACTIONS.length; i++) {
            int action = i + 1;
            findViewById(ACTIONS[i]).setOnClickListener(v -> {
                if (callback != null) callback.onTabChanged(action);
                dismiss();
            });
        }
    }
}
