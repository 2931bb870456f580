/*
 * Shows the memorial screen for another user. start() puts that user's id into the Intent under
 * "targetUserId", and onCreate reads it back under the same key. onCreate binds the views, wires
 * the list to a MemorialAdapter, and passes the id to the presenter. showMemorial then fills the
 * two head images, the day-count sentence, the date line and the anniversary list from a
 * MemorialResponse. initViews runs before any other step in onCreate because every view field
 * stays null until it does.
 */
package com.zy.gamapp.ui.home.guard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.MemorialDayDataBindingView;
import com.zy.gamapp.model.responseBean.MemorialResponse;
import com.zy.gamapp.utils.GlideKtxUtils;

import memorial.MemorialPresenter;
import memorial.MemorialView;

public class MemorialDayActivity extends BaseActivity<MemorialDayDataBindingView, MemorialPresenter> implements MemorialView {

    public TextView titleView;
    public ImageView backButton;
    public CircleImageView leftHead;
    public CircleImageView rightHead;
    public TextView loveDateView;
    public TextView loveDaysView;
    public RecyclerView recyclerView;
    public MemorialAdapter adapter;
    public ImageView topImage;
    public RelativeLayout headRl;

    /**
     * The extra key must match the one read in onCreate, or the presenter gets a null id.
     */
    public static void start(Context context, String s) {
        Intent intent = new Intent(context, MemorialDayActivity.class);
        intent.putExtra("targetUserId",s);
        context.startActivity(intent);
    }
    @Override
    public void showMemorial(MemorialResponse memorialResponse) {



        GlideKtxUtils.loadImageWithPlaceholder(this,memorialResponse.getUserHeadImg(),leftHead,0);
        GlideKtxUtils.loadImageWithPlaceholder(this,memorialResponse.getToUserHeadImg(),rightHead,0);

        // String concatenation turns the day value into text, for example 52 becomes "52", so the
        // result is never null.
        String days= memorialResponse.getLoversDay()+"";
        if(!TextUtils.isEmpty(days)){
            String contentStr="我们已经相恋"+days+"天";
            // Passes the full sentence, the day-count substring and a hex color, so the count can
            // be styled within the sentence.
            SpannableStringBuilder ssb = ColorTextUtils.setSignalSpanClick(contentStr,days, "#E4296B",null);
            loveDaysView.setText(ssb);
            loveDateView.setText(memorialResponse.getLoversDate()+"在一起");
        }

        // A null or empty list returns before setList, so the adapter keeps whatever list it
        // already had.
        if(memorialResponse.getGuardLoversAnniversary()==null||memorialResponse.getGuardLoversAnniversary().isEmpty()){
            return;
        }
        adapter.setList(memorialResponse.getGuardLoversAnniversary());
    }



    public final void initViews() {
        // Initialize UI elements
        topImage = findViewById(R.id.top_iv);
        backButton = findViewById(R.id.toolbar_back_all);
        titleView = findViewById(R.id.toolbar_title);
        leftHead = findViewById(R.id.left_head);
        rightHead = findViewById(R.id.right_head);
        headRl= findViewById(R.id.head_rl);
        loveDaysView = findViewById(R.id.in_love_days_tv);
        loveDateView = findViewById(R.id.in_love_date_tv);
        recyclerView = findViewById(R.id.memorial_rcv);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: titleView, recyclerView and backButton are dereferenced below.
        initViews();
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();

        titleView.setText("纪念日");

        String targetUserId = getIntent().getStringExtra("targetUserId");

        // The adapter is created and attached before the presenter gets the target user, so a
        // later showMemorial call finds adapter already set.
        adapter=new MemorialAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemorialDayActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置线性布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        presenter.setTargetUser(this,targetUserId);
        // Set OnClickListener for the backButton
        backButton.setOnClickListener(view -> {
            finish();
        });
    }


    @Override
    public void attachPresenter() {
        // Keeps an existing presenter and only creates one when none is set, then attaches this
        // activity as its view either way.
        if (presenter == null) {
            presenter = new MemorialPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memorial_day;
    }




}
