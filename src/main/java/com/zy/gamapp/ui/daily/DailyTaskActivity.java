/*
 * Shows the daily tasks as text built by taskText. The tasks come from an entity passed in the
 * intent, or, when none is passed, from a BusinessViewModel query whose result replaces the page
 * body.
 */
package com.zy.gamapp.ui.daily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zy.gamapp.base.LiveRequestCallback;
import com.zy.gamapp.base.TitlePageActivity;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.business.DailyTaskEntity;
import com.zy.gamapp.network.model.GamResponse;

/** The day's tasks as they were loaded (extra "dailyTask"); started without them, it loads them. */
public class DailyTaskActivity extends TitlePageActivity {
    public static final String EXTRA_DAILY_TASK = "dailyTask";

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, DailyTaskEntity dailyTask) {
        context.startActivity(new Intent(context, DailyTaskActivity.class).putExtra(EXTRA_DAILY_TASK, dailyTask));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A task entity in the intent is shown through pageBody and needs no query.
        if (getIntent().getSerializableExtra(EXTRA_DAILY_TASK) != null) return;
        new ViewModelProvider(this).get(BusinessViewModel.class).queryDailyTasks(new LiveRequestCallback<DailyTaskEntity>(this) {
            @Override
            public void onSuccessful(@NonNull GamResponse<DailyTaskEntity> response) {
                bodyView.setText(taskText(response.getData()));
            }
        });
    }

    @Override
    protected CharSequence pageTitle() {
        return "每日任务";
    }

    @Override
    protected CharSequence pageBody() {
        DailyTaskEntity entity = (DailyTaskEntity) getIntent().getSerializableExtra(EXTRA_DAILY_TASK);
        // With no extra the body is null, and the query result fills it later.
        return entity == null ? null : taskText(entity);
    }

    private static CharSequence taskText(DailyTaskEntity entity) {
        // A null entity, or one with no tasks, gives the placeholder text instead of an empty
        // page.
        if (entity == null || entity.getTasks().isEmpty()) return "暂无任务";
        StringBuilder body = new StringBuilder();
        for (DailyTaskEntity.DailyTask task : entity.getTasks()) {
            if (body.length() > 0) body.append('\n');
            body.append(task.getTaskName());
            if (task.getRewardDesc() != null) body.append("  ").append(task.getRewardDesc());
            // Statuses 5 and 4 each add their own label after the task; any other status adds
            // none. For example, a task "A" with reward "10" and status 4 becomes "A  10  可领取".
            body.append(task.getStatus() == 5 ? "  已领取" : task.getStatus() == 4 ? "  可领取" : "");
        }
        return body;
    }
}
