/*
 * Loads the signed-in user's base info with only the token (API 71) and fills the nickname, gender
 * and birthday views. On save it posts the edited nickname and birthday, with the loaded gender
 * and avatar, through API 70. Both calls share one request path, and the message it is given tells
 * them apart: only a save, which has a non-empty message, copies the answer into UserInfo and
 * shows a toast.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

import java.util.Map;

/**
 * Editing one's profile: the server's nickname and birthday (API 71) can be changed and saved
 * with the profile call (API 70); the gender stays as registered. Saved values go into UserInfo.
 */
public class NewEditProfileActivity extends AppCompatActivity {
    public static final String EXTRA_SOURCE = "source";

    private UserBaseInfoBean info;

    public static Intent createIntent(Context context) {
        return new Intent(context, NewEditProfileActivity.class);
    }

    /** source: the page it was opened from. */
    public static Intent newIntent(Context context, String source) {
        return createIntent(context).putExtra(EXTRA_SOURCE, source);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_edit_profile);
        ((TextView) findViewById(R.id.toolbar_title)).setText("编辑资料");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // The empty message marks this call as the first load, so onSuccess only fills the views.
        request(71, params(), "");
    }

    private Map<String, Object> params() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("token", UserInfo.getInstance().getToken());
        return params;
    }

    private void save() {
        // Info is null until the first load succeeds, so a tap before then, or after a failed
        // load, does nothing. Gender and avatar have no input views and can only come from info.
        if (info == null) return;
        Map<String, Object> params = params();
        params.put("nickName", ((EditText) findViewById(R.id.et_nickname)).getText().toString().trim());
        params.put("gender", info.getGender());
        params.put("birthday", ((EditText) findViewById(R.id.et_birthday)).getText().toString().trim());
        params.put("avatar", info.getAvatar() == null ? "" : info.getAvatar());
        request(70, params, "保存成功");
    }

    private void request(int id, Map<String, Object> params, String done) {
        ApiClient.request(this, id, "userLogin", params, UserBaseInfoBean.class, new ResponseCallback<UserBaseInfoBean>() {
            @Override
            public void onSuccess(UserBaseInfoBean data) {
                show(data);
                // An empty done means the load, so UserInfo is changed only after a save succeeds.
                if (!done.isEmpty()) {
                    UserInfo.getInstance().setName(data.getNickName());
                    // setAge gets the birthday string exactly as the server returned it; no age is
                    // worked out here.
                    UserInfo.getInstance().setAge(data.getBirthday());
                    Toast.makeText(NewEditProfileActivity.this, done, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                Toast.makeText(NewEditProfileActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every success, load or save, replaces info here, so the next save sends the server's latest
     * gender and avatar. Gender 1 shows 男, 2 shows 女, and any other value shows 未设置.
     */
    private void show(UserBaseInfoBean data) {
        info = data;
        ((EditText) findViewById(R.id.et_nickname)).setText(data.getNickName());
        ((TextView) findViewById(R.id.tv_gender)).setText("性别：" + (data.getGender() == 1 ? "男" : data.getGender() == 2 ? "女" : "未设置"));
        ((EditText) findViewById(R.id.et_birthday)).setText(data.getBirthday());
    }
}
