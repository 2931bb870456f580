/*
 * Looks up one user by the id typed in. The search button and the keyboard's search action both
 * run the same lookup. It sends the stored token and the id through ApiClient and writes the
 * result into the result text: the user's nickname and id, or the failure message. Nothing is kept
 * between searches, and each one reads the field afresh.
 */
package com.zy.gamapp.ui.chat.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

import java.util.Map;

/** Finding a user by user id (API 71): the user's nickname and id, or what the server says. */
public class SearchActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.toolbar_title)).setText("搜索");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        ((EditText) findViewById(R.id.et_search)).setOnEditorActionListener((v, action, event) -> {
            // Only the search action is consumed; returning false for any other action leaves it
            // to the field's default handling.
            if (action == EditorInfo.IME_ACTION_SEARCH) search();
            return action == EditorInfo.IME_ACTION_SEARCH;
        });
    }

    private void search() {
        String userId = ((EditText) findViewById(R.id.et_search)).getText().toString().trim();
        TextView result = findViewById(R.id.tv_result);
        // An id that is empty after trimming, such as three spaces, gets the prompt and sends no
        // request.
        if (TextUtils.isEmpty(userId)) {
            result.setText("请输入用户ID");
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        // The token is read from the UserInfo singleton anew on each search.
        params.put("token", UserInfo.getInstance().getToken());
        params.put("toUserId", userId);
        ApiClient.request(this, 71, "userLogin", params, UserBaseInfoBean.class, new ResponseCallback<UserBaseInfoBean>() {
            @Override
            public void onSuccess(UserBaseInfoBean user) {
                // For example, nickname "abc" and id 1001 show as "abc  ID：1001".
                result.setText(user.getNickName() + "  ID：" + user.getUserId());
            }

            @Override
            public void onFailure(int code, String message) {
                result.setText(message);
            }
        });
    }
}
