/*
 * onCreate titles the page and wires the submit button. submit reads the radio buttons and two
 * text fields, sends them with the stored session token as request 70 and shows a loading
 * indicator. On success the returned profile is copied into the UserInfo singleton, home starts
 * and this screen finishes. Both failure callbacks hide the indicator and show the server's
 * message, leaving the form as it was for another try.
 */
package com.zy.gamapp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.PerfectViewBing;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.home.HomeActivity;

import java.util.Map;

/**
 * A new user's profile, asked once after registering: nickname, gender and birthday go to the
 * server (70), into UserInfo, and home follows. The server checks the values and says what is
 * missing.
 */
public class PerfectPersonDataActivity extends BaseActivity<PerfectViewBing, BasePresenter> {

    /**
     * start and launch are interchangeable; launch only forwards to start.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PerfectPersonDataActivity.class));
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_person_data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolbarTitle.setText(R.string.perfect_title);
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    public void submit() {
        // Man gives 1, woman 2, and 0 when neither radio button is checked.
        int gender = binding.rbMan.isChecked() ? 1 : binding.rbWoman.isChecked() ? 2 : 0;
        String nickName = binding.etNickname.getText().toString().trim();
        String birthday = binding.etBirthday.getText().toString().trim();
        Map<String, Object> params = new ArrayMap<>();
        params.put("token", UserInfo.getInstance().getToken());
        params.put("nickName", nickName);
        params.put("gender", gender);
        params.put("birthday", birthday);
        params.put("avatar", "");
        // Each callback path below hides this indicator again.
        showLoading();
        ApiClient.request(this, 70, "userLogin", params, UserBaseInfoBean.class, new ResponseCallback<UserBaseInfoBean>() {
            @Override
            public void onSuccess(UserBaseInfoBean info) {
                hideLoading();
                UserInfo user = UserInfo.getInstance();
                // The stored profile takes the server's returned values, not the typed ones.
                user.setName(info.getNickName());
                // "man" and "women" are the strings SplashActivity maps back to the gender codes 1
                // and 2.
                user.setGender(info.getGender() == 1 ? "man" : "women");
                user.setAge(info.getBirthday());
                user.setNewUserFlag(info.getNewUserFlag());
                startActivity(HomeActivity.createIntent(PerfectPersonDataActivity.this));
                // Finishing keeps this form out of the back stack behind home.
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                showMessage(message);
            }

            @Override
            public void onServerFailure(int code, String message) {
                // Server-side failures reuse onFailure, so they too hide the indicator and show
                // the message.
                onFailure(code, message);
            }
        });
    }

    /** The profile comes first: back leaves the app in the background instead of skipping it. */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
