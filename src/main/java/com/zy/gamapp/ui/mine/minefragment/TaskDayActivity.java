/*
 * Forwarding activity: on creation it starts DailyTaskActivity and finishes itself at once, so it
 * never shows a screen of its own. That is why getLayoutId returns 0 and initView does nothing.
 */
package com.zy.gamapp.ui.mine.minefragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.ui.daily.DailyTaskActivity;

public class TaskDayActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DailyTaskActivity.start(this);
        finish();
    }
}
