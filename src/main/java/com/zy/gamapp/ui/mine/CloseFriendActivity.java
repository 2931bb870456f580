/*
 * Shows the activity_close_friend layout with no data setup; start opens it from any Context, and
 * onCreate only defers to the base class.
 */
package com.zy.gamapp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;

public class CloseFriendActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_friend;
    }

    @Override
    public void initData() {

    }

    public static void start(Context context){
        context.startActivity(new Intent(context,CloseFriendActivity.class));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
