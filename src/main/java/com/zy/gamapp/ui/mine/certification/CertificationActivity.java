package com.zy.gamapp.ui.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.zy.gamapp.R;

/**
 * Certification: whether this account is certified as a real person and real-name verified (as
 * login and the face check stored it), and the way to the face verification while one is not.
 */
public class CertificationActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CertificationActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ((TextView) findViewById(R.id.toolbar_title)).setText("真人认证");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        findViewById(R.id.btn_certify).setOnClickListener(v -> startActivity(VerifiedActivity.createIntent(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean realPerson = SPUtils.getInstance().getBoolean("sp_has_real_certification", false);
        boolean realName = SPUtils.getInstance().getBoolean("sp_is_real_name", false);
        ((TextView) findViewById(R.id.tv_real_person)).setText("真人认证：" + (realPerson ? "已认证" : "未认证"));
        ((TextView) findViewById(R.id.tv_real_name)).setText("实名认证：" + (realName ? "已认证" : "未认证"));
        findViewById(R.id.btn_certify).setVisibility(realPerson && realName ? View.GONE : View.VISIBLE);
    }
}
