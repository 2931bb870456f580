/*
 * Runs the phone-number login screen: the user requests a verification code for a typed phone
 * number, enters the code and logs in. Network work goes through PhoneLoginPresenter, which
 * reports back through the PhoneLoginView callbacks implemented here. A code request checks the
 * number's format, shows a loading dialog and calls getVerifyCode; success starts a countdown on
 * the get-code view. A login first runs AntiCheatManager.getTokenB, whose callback calls
 * presenter.login. Depending on the outcome the screen goes home, goes to profile completion,
 * shows a confirmation dialog before saving the session, or shows a ban dialog.
 */
package com.zy.gamapp.ui.login;

import core.AnalyticsTracker;
import app.core.AntiCheatManager;

import app.onekey.sdk.OneKeyLoginFacade;

import callback.DialogCallback;
import callback.TextWatcherAdapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ClickListenerWrapper;
import com.zy.gamapp.databinding.PhoneCodeViewBing;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.utils.CountDownTextTimer;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;

import me.jessyan.autosize.internal.CancelAdapt;

import config.DateConstants;

import mvp.PhoneLoginView;
import mvp.PhoneLoginPresenter;

import loading.LoadingDialog;

public class PhoneLoginActivity extends BaseActivity<PhoneCodeViewBing, PhoneLoginPresenter> implements PhoneLoginView, CancelAdapt {


    public EditText phoneInput;
    public TextView titleView;
    public Button loginButton;
    public EditText codeInput;
    public TextView getCodeView;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void attachPresenter() {
        // The null check means repeated calls reuse one presenter and attach it only once.
        if (presenter == null) {
            presenter = new PhoneLoginPresenter();
            presenter.onAttach(this);
        }
    }

    /**
     * Must run before setClickListeners and the text watchers in onCreate, because those read
     * these fields.
     */
    public final void initViews() {
        titleView = findViewById(R.id.toolbar_title);
        phoneInput = findViewById(R.id.ed_phone);
        loginButton = findViewById(R.id.btn_login);
        codeInput = findViewById(R.id.ed_code);
        getCodeView = findViewById(R.id.btn_get_code);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setClickListeners();
        SoftKeyBoardUtil.getInstance().calculateHeight(this);
        // Each phone edit is routed to onPhoneChanged, which hides the keyboard once 11 characters
        // are entered.
        phoneInput.addTextChangedListener(new TextWatcherAdapter(this::onPhoneChanged));
        binding.nameTv.setText(String.format("您好, 欢迎来到%s", getString(R.string.app_name)));
        codeInput.addTextChangedListener(new TextWatcher() {
            public int beforeTextLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the offset where the edit begins, not the old length. Typing a fourth
                // digit after "123" gives start 3, and pasting "1234" into an empty field gives
                // start 0.
                beforeTextLength = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Auto-submits when an edit that began before offset 4 leaves exactly 4
                    // characters. With "123" and start 3, typing "4" fires one click. Adding a
                    // fifth digit gives length 5, so no click fires.
                    if (s.length() == 4 && beforeTextLength < 4) {
                        loginButton.performClick();
                    }
                    // The button is enabled for any non-empty code. Its alpha tracks the enabled
                    // state, with 0.5 shown while no code is entered.
                    loginButton.setEnabled(true);
                    loginButton.setAlpha(1f);
                } else {
                    loginButton.setEnabled(false);
                    loginButton.setAlpha(0.5f);
                }
            }
        });
        loadingDialog = new LoadingDialog(this);
        // Starts disabled because the code field is empty until the watcher above sees input.
        loginButton.setEnabled(false);
        loginButton.setAlpha(0.5f);

        // Prefills the number that onLoginResult saves after a confirmed login, with the cursor
        // placed at its end.
        String localNumber = SPUtils.getInstance().getString("sp_login_phone");
        if (!StringUtils.isEmpty(localNumber)) {
            phoneInput.setText(localNumber);
            phoneInput.setSelection(localNumber.length());
            phoneInput.clearFocus();
        }

        // The keyboard is shown through a 200 ms delayed post instead of being called directly.
        ThreadUtils.postDelayed(this::showPhoneKeyboard, 200L);
        PointReporter.INSTANCE.trackPointOnly("login_phone_page");
    }

    @Override
    public void onDestroy() {
        // Stops the shared countdown, which holds getCodeView, before the activity goes away.
        CountDownTextTimer.cancelInstance();
        SoftKeyBoardUtil.getInstance().cleanRootView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(phoneInput);
    }

    /**
     * Each click goes through ClickListenerWrapper to a method that forwards to click(v), which
     * then switches on the view id.
     */
    public final void setClickListeners() {
        findViewById(R.id.toolbar_back_all).setOnClickListener(new ClickListenerWrapper(this::onBackClick));
        findViewById(R.id.btn_get_code).setOnClickListener(new ClickListenerWrapper(this::onGetCodeClick));
        findViewById(R.id.btn_login).setOnClickListener(new ClickListenerWrapper(this::onLoginClick));
    }

    private void onLoginClick(View v) {
        click(v);
    }

    private void onGetCodeClick(View v) {
        click(v);
    }

    private void onBackClick(View v) {
        click(v);
    }

    /**
     * Counts raw characters, so spaces are included at this point, while getPhone trims them.
     */
    private void onPhoneChanged(Editable s) {
        //输入手机号之后自动隐藏软键盘
        if (s.length() == 11) {
            hideKeyboard();
        }
    }

    @Override
    public void onCodeRequestStart() {
        hideKeyboard();
        hideLoading();
    }

    @Override
    public void onSendCodeSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AnalyticsTracker.getInstance().trackEvent(this, "send_verifyCode_success");
        ToastUtil.toastShortMessage("已发送");
        getCodeView.setTextColor(Color.parseColor("#8C000000"));
        // Cancelling first stops any countdown left from an earlier send. The new timer runs 60000
        // ms and ticks every 1000 ms, which is 60 ticks.
        CountDownTextTimer.cancelInstance();
        CountDownTextTimer.getInstance(getCodeView, 60 * 1000L, 1000L, null).start();
    }

    @Override
    public void onSendCodeFailed(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AnalyticsTracker.getInstance().trackEventFail(this, "send_verifyCode_fail", msg);
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onUserBanned(BannedRecord record) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Only cancel does anything here: it finishes every activity and ends the process. Dismiss
        // and confirm are empty.
        DialogHelper.getInstance().showBannedDialog(this, record, new DialogCallback<Object>() {
            @Override
            public void cancel() {
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onConfirm(Object info) {
            }
        });
    }

    @Override
    public void onRegisterSuccess() {
        AnalyticsTracker.getInstance().trackEvent(this, "phone_register_success");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        LogUtils.e("进入完善资料页");
        PerfectPersonDataActivity.start(this);
        finish();
    }

    @Override
    public void onRegisterFailed(String msg) {
        AnalyticsTracker.getInstance().trackEventFail(this, "phone_register_fail", msg);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoginSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Releases OneKeyLoginFacade resources before handing over to HomeActivity and closing
        // this screen.
        OneKeyLoginFacade.getInstance().releaseResources();
        startActivity(HomeActivity.createIntent(this));
        finish();
    }

    @Override
    public void onLoginResult(String mobile, final LoginResponse response) {
        loadingDialog.dismiss();
        // Nothing is stored until the user confirms. On confirm the response fills UserInfo and
        // SharedPreferences, then onLoginSuccess navigates home.
        DialogHelper.getInstance().showLoggingOutDialog(this, mobile, new DialogCallback() {
            @Override
            public void onConfirm(final Object info) {
                UserInfo.getInstance().setUserId(String.valueOf(response.getUserId()));
                UserInfo.getInstance().setUserSig(response.getSinVal());
                UserInfo.getInstance().setToken(response.getToken());
                UserInfo.getInstance().setRegData(response.getRegDate());
                UserInfo.getInstance().setNewUserFlag(response.getNewUserFlag());
                UserInfo.getInstance().setPhone(getPhone());
                SPUtils.getInstance().put("sp_is_real_name", response.isRealNameAuthPassed());
                SPUtils.getInstance().put("sp_last_login", DateConstants.lastLoginTime);
                // This saved number is what onCreate prefills on the next visit.
                SPUtils.getInstance().put("sp_login_phone", getPhone());
                SPUtils.getInstance().put("sp_url_cos_head", response.getCosFileHost());
                SPUtils.getInstance().put("sp_url_cos_source_head", response.getGetSourceHost());
                // A gender of 0 leaves UserInfo's gender unchanged, 1 maps to "man", and any other
                // value maps to "women".
                if (response.getUserGender() != 0) {
                    UserInfo.getInstance().setGender(response.getUserGender() == 1 ? "man" : "women");
                }
                onLoginSuccess();
            }
        });
    }

    /**
     * The parameter holds whatever string getTokenB passes to its callback, and it is sent on as
     * presenter.login's second argument.
     */
    private void sendCodeRequest(String phone) {
        presenter.login(this, phone);
    }

    private void showPhoneKeyboard() {
        KeyboardUtils.showSoftInput(phoneInput);
    }


    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_all:
                finish();
                break;
            case R.id.btn_login:
                // Login only requires a non-empty number. Unlike the get-code branch, it does not
                // run the format check.
                hideKeyboard();
                if (StringUtils.isEmpty(getPhone())) {
                    showMessage("请输入手机号码");
                    return;
                }

                if (loadingDialog != null) {
                    loadingDialog.show("登录中");
                    loadingDialog.showNow();
                }

                // The anti-cheat tracking on the login button happens just before submitLogin
                // starts the token request.
                AntiCheatManager.trackView(loginButton, AntiCheatManager.sceneTextB);
                submitLogin();
                break;
            case R.id.btn_get_code:
                // Both failure paths below report "login_phonecode_click" with result "fail" and
                // the shown message as the detail. The request is sent only after both checks
                // pass.
                if (StringUtils.isEmpty(getPhone())) {
                    showMessage("请输入手机号码");
                    ArrayMap map = new ArrayMap();
                    map.put("result", "fail");
                    map.put("result_detail", "请输入手机号码");
                    PointReporter.INSTANCE.trackEvent("login_phonecode_click", map);
                    return;
                }

                if (!RegexUtils.isMobileExact(getPhone())) {
                    showMessage("请输入正确的电话号码");
                    ArrayMap map = new ArrayMap();
                    map.put("result", "fail");
                    map.put("result_detail", "请输入正确的电话号码");
                    PointReporter.INSTANCE.trackEvent("login_phonecode_click", map);
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.show("发送中");
                    loadingDialog.showNow();
                }
                presenter.getVerifyCode(this);
                break;

        }
    }


    @Override
    public String getPhone() {
        // Trimmed, so a number entered with surrounding spaces still passes the empty check and
        // the format check.
        return phoneInput.getText().toString().trim();
    }

    public void submitLogin() {
        // The check hands its result string on to the login request
        AntiCheatManager.getTokenB(this::sendCodeRequest);
    }

    @Override
    public String getVerifyCode() {
        // Returned untrimmed, exactly as the text watcher counted it.
        return codeInput.getText().toString();
    }
}
