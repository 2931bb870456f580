package com.zy.gamapp.ui.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.zy.gamapp.R;
import com.zy.gamapp.ui.daily.DailyTaskActivity;

/** The floating task ball of a tab page: shown once the page binds it; a tap opens the day's tasks. */
public class TaskBollView extends AppCompatTextView {
    private Fragment host;

    public TaskBollView(Context context) {
        this(context, null);
    }

    public TaskBollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.task_ball);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (host != null && host.getActivity() != null) DailyTaskActivity.start(host.getActivity());
        });
    }

    public void bindHost(Fragment fragment) {
        host = fragment;
        setVisibility(VISIBLE);
    }

    public void bindOwner(Fragment fragment) {
        bindHost(fragment);
    }
}
