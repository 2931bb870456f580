/*
 * Wires the settings screen's toolbar and two rows. One opens PermissionSettingActivity. The other
 * asks for confirmation in a SignOutSureDialog shown through XPopup, and only after that logs out
 * through DialogHelper.
 */
package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.SignOutSureDialog;
import com.zy.gamapp.helper.DialogHelper;

/** The settings page: the friend-making permission guide, and logging out once confirmed. */
public class SettingActivity extends AppCompatActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.toolbar_title)).setText("设置");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        findViewById(R.id.permission_setting_tv).setOnClickListener(v -> startActivity(PermissionSettingActivity.createIntent(this)));
        // A new dialog is built on each tap, so its callback always closes the dialog that was
        // actually shown.
        findViewById(R.id.sign_out_tv).setOnClickListener(v -> {
            SignOutSureDialog dialog = new SignOutSureDialog(this).setTitle("确定退出登录吗？");
            dialog.setCallBack(() -> {
                // Dismissed first, so the popup is gone before logout runs.
                dialog.dismiss();
                DialogHelper.getInstance().logout(this);
            });
            new XPopup.Builder(this).asCustom(dialog).show();
        });
    }
}
