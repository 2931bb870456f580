package com.zy.gamapp.ui.live;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/**
 * The page a viewer lands on when the anchor has left the live room (plainest form): who the
 * anchor is, as the room passes it (its cover, then the anchor's name).
 */
public class AnchorLeaveActivity extends TitlePageActivity {

    public static void start(Context context, String liveId, String roomId, String coverUrl, String nickName,
                             int age, int gender, int expLevel, boolean followed) {
        Intent intent = new Intent(context, AnchorLeaveActivity.class);
        intent.putExtra("live_id", liveId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("cover_url", coverUrl);
        intent.putExtra("nick_name", nickName);
        intent.putExtra("age", age);
        intent.putExtra("gender", gender);
        intent.putExtra("exp_level", expLevel);
        intent.putExtra("followed", followed);
        context.startActivity(intent);
    }

    @Override
    protected CharSequence pageTitle() {
        return "直播已结束";
    }

    @Override
    protected CharSequence pageBody() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("nick_name");
        int gender = intent.getIntExtra("gender", 0);
        return (name == null ? "" : name) + "\n"
                + (gender == 1 ? "男" : gender == 2 ? "女" : "") + " " + intent.getIntExtra("age", 0) + "岁"
                + "  Lv." + intent.getIntExtra("exp_level", 0) + "\n"
                + (intent.getBooleanExtra("followed", false) ? "已关注" : "未关注") + "\n主播已离开直播间";
    }
}
