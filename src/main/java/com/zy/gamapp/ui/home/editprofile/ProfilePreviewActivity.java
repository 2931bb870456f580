/*
 * Shows the user's own profile page. onCreate sets the fixed title and the back and edit buttons.
 * Each onResume calls userMoment (API 137) with an empty parameter map and fills in the name, ID,
 * fan count and both levels. Because the fetch runs on every resume, coming back from
 * NewEditProfileActivity shows the saved nickname.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ProfilePreviewDataBinding;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

/** One's own profile as others see it (userMoment 137 for oneself), with the way to edit it. */
public class ProfilePreviewActivity extends BaseActivity<ProfilePreviewDataBinding, BasePresenter> {

    public static Intent newIntent(Context context) {
        return new Intent(context, ProfilePreviewActivity.class);
    }

    /**
     * Gives the same intent as newIntent; either name works.
     */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_preview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText("个人主页");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.editBtn.setText("编辑资料");
        binding.editBtn.setOnClickListener(v -> startActivity(NewEditProfileActivity.createIntent(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiClient.request(this, 137, "userMoment", new ArrayMap<String, Object>(), UserDetailResponse.class, new ResponseCallback<UserDetailResponse>() {
            @Override
            public void onSuccess(UserDetailResponse data) {
                // getUserBaseInfo and getUserInfo are read without null checks, so a successful
                // answer must carry both.
                binding.userName.setText(data.getUserBaseInfo().getNickName());
                binding.userId.setText("ID:" + data.getUserInfo().getUserId());
                binding.tvFansNum.setText(String.valueOf(data.getFansNum()));
                // Levels read "Lv." plus the number, e.g. level 3 shows Lv.3.
                binding.richLevelTv.setText("Lv." + data.getUserInfo().getRichLevel());
                binding.charmLevelTv.setText("Lv." + data.getUserInfo().getCharmLevel());
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure only shows the message and leaves the last loaded values on screen.
                showMessage(message);
            }
        });
    }
}
