/*
 * Hosts two screens in fragment_container: one for binding a phone number and one showing the
 * current number with a change option. onCreate reads jumpType, picks up fragments the
 * FragmentManager restored, creates any missing ones, and on a fresh start picks which to show.
 * Each show method hides the other fragment if visible, then shows or adds its own, each step in
 * its own transaction. Back press reads a per-user stored flag to choose between a confirmation
 * dialog and a normal back.
 */
package com.zy.gamapp.ui.mine.bindphone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.ActivityBindPhoneBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupHelper;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.utils.PointReporter;

public class BindPhoneActivity extends BaseActivity {
    /**
     * Read with a default of 0 in onCreate, so start() without the extra behaves like jumpType 0.
     */
    public static final String EXTRA_JUMP_TYPE = "jumpType";

    public BindPhoneFragment bindPhoneFragment;
    public ChangeBindPhoneFragment changeBindPhoneFragment;
    public FragmentTransaction fragmentTransaction;
    public Fragment currentFragment;
    public BaseXpopup dialog;
    /**
     * A non-zero value forces the binding screen; the value 2 combined with a stored flag of 2
     * sends the user to SplashActivity when they confirm exit.
     */
    public int jumpType;

    public static void startWithJumpType(Context context, int jumpType) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(EXTRA_JUMP_TYPE, jumpType);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding createViewBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    /**
     * Fragment切换，不操作布局文件
     */
    public final void switchFragment(Fragment targetFragment) {
        // Acts only once currentFragment is set; with it null the transaction is begun but never
        // committed and nothing changes.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
            //判断fragment是否已经添加
            if (!targetFragment.isAdded()) {
                //没有添加到事务中
                fragmentTransaction.add(R.id.frameLayout, targetFragment).show(targetFragment).commit();
            } else {
                //显示Fragment 并切换
                fragmentTransaction.show(targetFragment).commit();
            }
            currentFragment = targetFragment;
        }
    }

    public void showChangeFragment() {
        if (bindPhoneFragment != null && bindPhoneFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(bindPhoneFragment).commit();
        }
        if (changeBindPhoneFragment != null && changeBindPhoneFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(changeBindPhoneFragment).commit();
        } else {
            // initFragments runs in onCreate before any show call, so the fragment added here is
            // non-null.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, changeBindPhoneFragment).commit();
        }
    }

    public void showBindPhoneFragment() {
        if (changeBindPhoneFragment != null && changeBindPhoneFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(changeBindPhoneFragment).commit();
        }
        if (bindPhoneFragment != null && bindPhoneFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(bindPhoneFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, bindPhoneFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Preferences are kept per user id; getInt returns 0 when "sp_bind_phone" is absent, which
        // allows a normal back.
        int flag = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_bind_phone");
        if (flag != 0) {
            showExitDialog(flag);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window pans to keep the focused input visible instead
        // of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        jumpType = getIntent().getIntExtra(EXTRA_JUMP_TYPE, 0);

        if (savedInstanceState != null) {
            // After recreation the FragmentManager has already re-added the old fragments; reusing
            // them keeps initFragments from creating duplicates.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof BindPhoneFragment) {
                    bindPhoneFragment = (BindPhoneFragment) f;
                } else if (f instanceof ChangeBindPhoneFragment) {
                    changeBindPhoneFragment = (ChangeBindPhoneFragment) f;
                }
            }
        }
        // Creates only the fragments not recovered above.
        initFragments();

        // Any non-zero jumpType always opens binding; with 0, an empty phone opens binding and a
        // known phone opens the change screen. Restored fragments keep their own shown state.
        if (savedInstanceState == null) {
            if (jumpType!=0){
                showBindPhoneFragment();
            }else {
                if (TextUtils.isEmpty(UserInfo.getInstance().getPhone())) {
                    //显示绑定手机页面
                    showBindPhoneFragment();
                } else {
                    //显示切换绑定手机页面
                    showChangeFragment();
                }
            }
        }

        // Runs on every onCreate, including recreation.
        PointReporter.INSTANCE.trackPointOnly("phone_page");
    }


    /**
     * 退出前的确认弹窗
     */
    public final void showExitDialog(int type) {
        // Keeps a second dialog from stacking while one is showing.
        if (dialog != null && dialog.isShow()) {
            return;
        }
        dialog = new BaseXpopup(this);
        dialog.setTitle("温馨提示");
        dialog.setContent("您距离交友只差一步了，确定退出吗？");
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");

        dialog.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                // Goes to the splash screen only when both the stored flag and jumpType are 2;
                // otherwise a visible binding screen handles the exit. The activity finishes in
                // every case.
                if (type==2&&jumpType==2){
                    SplashActivity.start(BindPhoneActivity.this,true);
                }else if (bindPhoneFragment != null && bindPhoneFragment.isVisible()) {
                    bindPhoneFragment.onConfirmExit();
                }
                finish();
            }

            @Override
            public void cancel() {
                PopupHelper.cancel(this);
            }
        });


        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }


    public void initFragments() {
        if (bindPhoneFragment == null) {
            bindPhoneFragment = BindPhoneFragment.Companion.newInstance(jumpType);
        }
        // Set even on a restored fragment; this callback does nothing and returns null.
        bindPhoneFragment.setCallback(()->{
            return null;
        });

        if (changeBindPhoneFragment == null) {
            changeBindPhoneFragment = ChangeBindPhoneFragment.newInstance();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }
}
