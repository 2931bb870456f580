/*
 * Opens one topic's moments. start packs the TopicBean into the intent under "topic", and onCreate
 * reads it back to pass NewMyDynamicActivity.showMoments a "#"-prefixed title and a MomentsPage
 * built from the topic's id, then wires the publish button.
 */
package com.zy.gamapp.ui.dynamic.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.dynamic.FateFragment;
import com.zy.gamapp.ui.dynamic.NewMyDynamicActivity;
import com.zy.gamapp.ui.photo.NewDynamicPublishActivity;

/** A topic's page: "#title" and the moments filed under it, newest first. */
public class TopicDetailsActivity extends AppCompatActivity {

    public static void start(Context context, TopicBean topic) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra("topic", topic);
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // needed there; from an Activity the page joins the caller's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopicBean topic = (TopicBean) getIntent().getSerializableExtra("topic");
        NewMyDynamicActivity.showMoments(this, "#" + topic.getTitle(), FateFragment.MomentsPage.newInstance(0, null, topic.getId()));
        findViewById(R.id.tv_publish).setOnClickListener(v ->
                NewDynamicPublishActivity.start(this, NewDynamicPublishActivity.PUBLISH_TYPE));
    }
}
