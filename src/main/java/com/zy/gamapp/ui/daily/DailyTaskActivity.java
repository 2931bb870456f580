package com.zy.gamapp.ui.daily;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;
import com.zy.gamapp.business.DailyTaskEntity;

/** The day's tasks as they were loaded (extra "dailyTask"); none yet when started without them. */
public class DailyTaskActivity extends TitlePageActivity {
    public static final String EXTRA_DAILY_TASK = "dailyTask";

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, DailyTaskEntity dailyTask) {
        context.startActivity(new Intent(context, DailyTaskActivity.class).putExtra(EXTRA_DAILY_TASK, dailyTask));
    }

    @Override
    protected CharSequence pageTitle() {
        return "每日任务";
    }

    @Override
    protected CharSequence pageBody() {
        DailyTaskEntity entity = (DailyTaskEntity) getIntent().getSerializableExtra(EXTRA_DAILY_TASK);
        if (entity == null || entity.getTasks().isEmpty()) return "暂无任务";
        StringBuilder body = new StringBuilder();
        for (DailyTaskEntity.DailyTask task : entity.getTasks()) {
            if (body.length() > 0) body.append('\n');
            body.append(task.getTaskName());
            if (task.getRewardDesc() != null) body.append("  ").append(task.getRewardDesc());
            body.append(task.getStatus() == 5 ? "  已领取" : task.getStatus() == 4 ? "  可领取" : "");
        }
        return body;
    }
}
