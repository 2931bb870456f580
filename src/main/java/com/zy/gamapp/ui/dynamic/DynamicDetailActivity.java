/*
 * Shows one moment on its own page and opens its comments straight away. It reuses the moments
 * layout from NewMyDynamicActivity without a fragment and puts its own one-row list in the moments
 * frame. That row is redrawn whenever the comment dialog reports a change.
 */
package com.zy.gamapp.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.CommentNodeListDialog;
import com.zy.gamapp.ui.home.dynamic.DynamicAdapter;

import java.util.Collections;

import com.zy.gamapp.ui.dynamic.adapter.DynamicImageProvider;
import com.zy.gamapp.ui.dynamic.adapter.DynamicVideoProvider;

/** A moment's page: the moment as in the list, with its comments open under it. */
public class DynamicDetailActivity extends AppCompatActivity {
    public MomentData moment;
    public DynamicAdapter adapter;

    public static Intent newIntent(Context context, MomentData moment) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("moment", moment);
        // Starting an activity from a context that is not an activity needs the new-task flag.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moment = (MomentData) getIntent().getSerializableExtra("moment");
        // A null page means no fragment is added, leaving the frame free for the list below.
        NewMyDynamicActivity.showMoments(this, "动态详情", null);
        findViewById(R.id.tv_publish).setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicAdapter();
        // The image provider gets no photo listener here.
        adapter.addItemProvider(new DynamicImageProvider(null));
        adapter.addItemProvider(new DynamicVideoProvider());
        adapter.setList(Collections.singletonList(moment));
        list.setAdapter(adapter);
        ((FrameLayout) findViewById(R.id.fl_moments)).addView(list);
        // Posted so the comment popup opens after the page has been laid out.
        findViewById(R.id.fl_moments).post(this::showComments);
    }

    public void showComments() {
        CommentNodeListDialog dialog = new CommentNodeListDialog(this);
        dialog.setMomentData(moment);
        // Row 0 is the only row, so it is redrawn, for example with its new comment count.
        dialog.setCallback(count -> adapter.notifyItemChanged(0));
        new XPopup.Builder(this).asCustom(dialog).show();
    }
}
