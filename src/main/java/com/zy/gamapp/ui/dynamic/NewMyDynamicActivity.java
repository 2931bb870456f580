/*
 * Shows the current user's moments through a MomentsPage filtered by the user's id. showMoments
 * lays out the shared moments screen, used here and by the detail page.
 */
package com.zy.gamapp.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.photo.NewDynamicPublishActivity;

/** The user's own moments, newest first, and the way to publish another. */
public class NewMyDynamicActivity extends AppCompatActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, NewMyDynamicActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses showType 0, with the user's id as the target filter.
        showMoments(this, "我的动态", FateFragment.MomentsPage.newInstance(0, UserInfo.getInstance().getUserId(), null));
        findViewById(R.id.tv_publish).setOnClickListener(v ->
                NewDynamicPublishActivity.start(this, NewDynamicPublishActivity.PUBLISH_TYPE));
    }

    /** Lays out a page of moments under a tool bar with the title and back. */
    public static void showMoments(AppCompatActivity activity, CharSequence title, FateFragment.MomentsPage page) {
        activity.setContentView(R.layout.activity_moment_list);
        ((TextView) activity.findViewById(R.id.toolbar_title)).setText(title);
        activity.findViewById(R.id.toolbar_back_all).setOnClickListener(v -> activity.finish());
        // When the activity is recreated, the fragment manager brings back the earlier page, so a
        // new one is added only when the frame holds none.
        if (page != null && activity.getSupportFragmentManager().findFragmentById(R.id.fl_moments) == null) {
            // commitNow adds the page before this returns, so the caller finds it in place.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_moments, page).commitNow();
        }
    }
}
