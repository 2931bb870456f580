/*
 * Login screen that signs a user in through the one-key auth page driven by AppInitializer,
 * through WeChat authorization, or through a separate phone-login screen, with a privacy-protocol
 * checkbox in front of the manual paths. onCreate starts SDK init, and when both init and the
 * phone-info prefetch return 1022, isPhoneInfoReady is set and tryOneKeyLogin opens the auth page;
 * the same attempt is retried on resume and after the privacy dialog closes. The auth page reports
 * back through two callbacks, and a successful token is paired with a device token from
 * AntiCheatManager and handed to LoginPresenter.oneKeyLogin. The presenter answers through the
 * LoginView methods: handleLoginResponse, onAccountBanned and onLogout. The flags loginType,
 * isProtocolChecked, isPaused and isDialogCancelled are shared between click handlers, lifecycle
 * methods and dialog callbacks.
 */
package com.zy.gamapp.ui.login;

import app.core.AnalyticsManager;
import app.core.AntiCheatManager;
import app.core.AppInitializer;
import app.core.ScreenSizeMonitor;

import app.pay.WxApiManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.LoginActivityDataBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.PermissionHelper;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import config.DateConstants;
import common.DynamicPresenter;

import push.OfflineMessageHelper;

import presenter.LoginPresenter;
import presenter.LoginView;

import loading.LoadingDialog;

import callback.DialogCallback;

import config.LiveConfig;

import api.ActivityStack;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements LoginView so the attached LoginPresenter can report results here; AndroidAutoSize
 * skips its screen adaptation for activities that implement CancelAdapt.
 */
public class NewLoginActivity extends BaseActivity<LoginActivityDataBinding, LoginPresenter> implements LoginView, CancelAdapt {

    public static final String TAG = NewLoginActivity.class.getSimpleName();
    /**
     * Created in onCreate and released in onDestroy; only the WeChat branch of performLogin shows
     * it, without a null check, so that branch relies on being called between those two points.
     */
    public LoadingDialog loadingDialog;

    /**
     * 登录类型
     * 1,微信登录
     * 2,手机号登录
     */
    public int loginType = 0;
    /**
     * Kept in sync with cbAgree by onProtocolChecked, including the setChecked calls made from the
     * privacy dialog callbacks.
     */
    public boolean isProtocolChecked = false;
    /**
     * 屏幕高度,默认 375
     */
    public int baseScreenHeight = 375;

    /**
     * Becomes true only after the phone-info prefetch returns 1022 and is never reset here, so
     * tryOneKeyLogin stays a no-op until that prefetch succeeds.
     */
    public boolean isPhoneInfoReady = false;
    /**
     * Set by the privacy dialog's cancel callback and consumed, then reset, in its onDismiss
     * callback.
     */
    public boolean isDialogCancelled = false;
    /**
     * Keeps the auth page from being opened while this screen is in the background; cleared at the
     * start of onResume.
     */
    public boolean isPaused = false;

    /**
     * Reacts to the outcome of a permission request: an explained denial or a failure records
     * sp_denied as true, and success goes on to performLogin, so the current loginType picks the
     * path.
     */
    public PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onExplainResult(List<String> list) {
            LogUtils.e("权限申请被拒绝");
            SPUtils.getInstance().put("sp_denied", true);
        }

        @Override
        public void onForwardToSettings(List<String> list) {
            LogUtils.e("权限申请不再提醒");
            // Shows one confirm popup for each permanently denied permission among the three
            // checked here; any other permission string gets no popup, and several denied
            // permissions produce several popups.
            for (String permission : list) {
                // 被永久拒绝的权限，引导用户去设置页开启
                if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    new XPopup.Builder(NewLoginActivity.this)
                            .asConfirm("权限说明",
                                    "为了保证您正常安全地使用，需获取存储空间权限。",
                                    "", "去设置", () -> {
                                        // Opening the app settings page and then finishing this
                                        // screen means the user comes back to the app only after
                                        // changing the permission.
                                        PermissionUtils.launchAppDetailsSettings();
                                        NewLoginActivity.this.finish();
                                    }, null, true, R.layout.base_confim_popup)
                            .show();
                } else if (permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
                    new XPopup.Builder(NewLoginActivity.this)
                            .asConfirm("权限说明",
                                    "为了准确的找到附近的人，需要获取定位权限。",
                                    "", "去设置", () -> {
                                        PermissionUtils.launchAppDetailsSettings();
                                        NewLoginActivity.this.finish();
                                    }, null, true, R.layout.base_confim_popup)
                            .show();
                } else if (permission.equals("android.permission.READ_PHONE_STATE")) {
                    new XPopup.Builder(NewLoginActivity.this)
                            .asConfirm("权限说明",
                                    "为了保证您正常安全的使用，需要获取设备信息权限。",
                                    "", "去设置", () -> {
                                        PermissionUtils.launchAppDetailsSettings();
                                        NewLoginActivity.this.finish();
                                    }, null, true, R.layout.base_confim_popup)
                            .show();
                }
            }
        }

        @Override
        public void onRequestFail() {
            SPUtils.getInstance().put("sp_denied", true);
            LogUtils.e("权限申请失败");
        }

        @Override
        public void onRequestSuccess() {
            LogUtils.e("权限申请成功");
            performLogin();
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The presenter exists only when usePresenter() returns true; startPresenterLogin dereferences
     * it without a check.
     */
    @Override
    public void onCreateBefore() {
        if (usePresenter()) {
            presenter = new LoginPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons, content drawn under it, and keyboardEnable so
        // the layout adjusts when the soft keyboard opens.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
        // Paired with unregister in onDestroy; because onMessageEvent is a sticky subscriber, any
        // pending sticky MessageEvent is delivered as soon as this runs.
        EventBusHelper.getDefault().register(this);

        // Initialization is asynchronous; the one-key chain continues in handleInitResult.
        initLoginSdk();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("登录中");

        // 初始化屏幕高度
        ScreenSizeMonitor.getInstance().attach(this);

        // 加载背景图片
        loadBackground();

        ((LoginActivityDataBinding) binding).cbAgree.setOnCheckedChangeListener(this::onProtocolChecked);

        // 隐藏手机号登录
        ((LoginActivityDataBinding) binding).include.loginPhone.setVisibility(View.GONE);
        ((LoginActivityDataBinding) binding).cbAgree.setChecked(false);

        // The clicked substring is passed to onAgreementClick, which compares it with these same
        // two literals, so the text here and there must match exactly.
        String content = "登录即同意《隐私政策》和《用户协议》";
        ((LoginActivityDataBinding) binding).tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        ((LoginActivityDataBinding) binding).tvPrivacy.setText(ColorTextUtils.setSpanClick(content, R.color.white, this::onAgreementClick,
                new String[]{"《隐私政策》", "《用户协议》"}));
        ((LoginActivityDataBinding) binding).tvPhone.setOnClickListener(this::onPhoneLoginClick);
        ((LoginActivityDataBinding) binding).include.ivWechat.setOnClickListener(this::onWechatLoginClick);

        // Only the stored phone or WeChat value shows a last-used marker; a missing key or any
        // other stored value shows neither.
        int sp_last_login = SPUtils.getInstance().getInt("sp_last_login");
        if (sp_last_login == DateConstants.LOGIN_TYPE_PHONE) {
            ((LoginActivityDataBinding) binding).include.ivPhoneLast.setVisibility(View.VISIBLE);
        } else if (sp_last_login == DateConstants.LOGIN_TYPE_WECHAT) {
            ((LoginActivityDataBinding) binding).include.ivWechatLast.setVisibility(View.VISIBLE);
        }

        // screenSize[0] is used as the height. Values under 100 are ignored and only values above
        // 375 replace baseScreenHeight, so 812 sets it to 812 while 300 keeps the previous value.
        ScreenSizeMonitor.getInstance().setListener(this, new ScreenSizeMonitor.ScreenSizeListener() {
            @Override
            public void onScreenSizeChanged() {
                int[] screenSize = ScreenSizeMonitor.getScreenSize(NewLoginActivity.this);
                int screenHeight = screenSize[0];
                if (screenHeight < 100) {
                    return;
                }
                if (screenHeight > 375) {
                    baseScreenHeight = screenHeight;
                }
            }

            @Override
            public void onWindowAttached() {

            }

            @Override
            public void onWindowDetached() {

            }

            @Override
            public void onSoftInputChanged(boolean isSoftOpen) {

            }
        });
    }

    /**
     * Sets loginType before the protocol check, because performLogin may run later from the dialog
     * and reads the type then.
     */
    private void onPhoneLoginClick(View view) {
        // 跳转到手机号登录页面
        loginType = 2;
        checkProtocolThenLogin();
    }

    private void onWechatLoginClick(View view) {
        // 微信登录
        loginType = 1;
        checkProtocolThenLogin();
    }

    /**
     * Stores the checkbox state that checkProtocolThenLogin and handleOpenLoginAuthResult read.
     */
    private void onProtocolChecked(CompoundButton buttonView, boolean isChecked) {
        isProtocolChecked = isChecked;
    }

    /**
     * 初始化登录SDK
     */
    public final void initLoginSdk() {
        // Passes the application context and routes the init result to handleInitResult.
        AppInitializer.getInstance().init(App.getContext(), (code, result) -> handleInitResult(code, result));
    }

    /**
     * Any code other than 1000 only logs innerDesc. On 1000, a protocol already agreed on this
     * screen is copied to the auth page's checkbox before the page is marked as opened and
     * updated.
     */
    private void handleOpenLoginAuthResult(int code, String result) {
        LogUtils.d(TAG, String.format("openLoginAuth code=%s, result=%s", code, result));
        if (code != 1000) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String desc = jsonObject.optString("innerDesc");
                LogUtils.d(TAG, " result!=1000" + desc);
            } catch (Exception e) {
                LogUtils.d(TAG, " openLoginActivity getOpenLoginAuthStatus error=" + e.toString());
                e.printStackTrace();
            }
            return;
        }
        if (isProtocolChecked) {
            Log.d(TAG, "fk:set select");
            AppInitializer.getInstance().setCheckBoxValue(true);
        }
        Log.d(TAG, "fk:openLoginAuth succ");
        try {
            // The result is parsed before markAuthPageOpened, so an unparseable string skips both
            // markAuthPageOpened and updateAuthPage.
            JSONObject jsonObject = new JSONObject(result);
            String desc = jsonObject.optString("innerDesc");
            LogUtils.d(TAG, " result==1000" + desc);
            AppInitializer.getInstance().markAuthPageOpened();
            AppInitializer.getInstance().updateAuthPage(App.getContext());
        } catch (Exception e) {
            LogUtils.d(TAG, " openLoginActivity getOpenLoginAuthStatus error=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Three outcomes: 1000 sends the token on to the server login, 1011 closes the auth page and
     * this screen and posts MessageEvent 124, and any other code only hides the auth page's
     * loading view. Any JSON error is caught and logged.
     */
    private void handleOneKeyLoginResult(int code, String result) {
        try {
            if (code == 1000) {  // 登录成功
                JSONObject jsonObject = new JSONObject(result);
                // optString yields an empty string when the key is absent, and that empty token is
                // still passed on.
                String token = jsonObject.optString("token");
                handleToken(token);
                LogUtils.d(TAG, " result==1000");
            } else if (code == 1011) { // 切换其他登录方式
                // Closing and finishing happen before the JSON parse, so a bad result string
                // cannot stop the switch.
                AppInitializer.getInstance().finishAuthActivity();
                EventBusHelper.getDefault().post(new MessageEvent(124));
                finish();
                // Zero animation resources make the finish happen without a transition.
                overridePendingTransition(0, 0);
                JSONObject jsonObject = new JSONObject(result);
                String desc = jsonObject.optString("innerDesc");
                LogUtils.d(TAG, " result==1011" + desc);

            } else { // 拉取失败
                LogUtils.d(TAG, " result===" + code + new JSONObject(result).optString("innerDesc"));
                AppInitializer.getInstance().setLoadingVisibility(false);
            }
        } catch (Exception e) {
            LogUtils.d(TAG, " openLoginActivity  OneKeyLoginListener error" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The device token arrives asynchronously, and only then does the presenter login start with
     * both tokens.
     */
    public void handleToken(String token) {
        AntiCheatManager.getTokenB(deviceToken -> startPresenterLogin(token, deviceToken));
    }

    private void startPresenterLogin(String token, String deviceToken) {
        presenter.oneKeyLogin(NewLoginActivity.this, token, deviceToken);
    }


    /**
     * Runs on the main thread. Type 17 dismisses the loading dialog and toasts the event string,
     * but only while the dialog exists; type 52 exits the app. Every event, handled or not, is
     * then removed from the sticky store so it is not delivered again on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == 17) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                ToastUtil.toastShortMessage(messageEvent.getStringValue());
            }
        } else if (messageEvent.getType() == 52) {
            exitApp();
        }
        EventBusHelper.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be cleared before tryOneKeyLogin, whose isPaused check would otherwise return
        // early.
        isPaused = false;
        tryOneKeyLogin("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the loading dialog from staying on screen when the user returns
        // from the WeChat authorization.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        isPaused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The monitor is also released in onDestroy, and attach happens only in onCreate.
        ScreenSizeMonitor.getInstance().release();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops later events from reaching a destroyed
        // screen.
        EventBusHelper.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        super.onDestroy();
        ScreenSizeMonitor.getInstance().release();
    }

    /**
     * Back sends the whole task to the background instead of finishing this screen.
     */
    @Override
    public void onBackPressed() {
        // 返回时退到后台
        moveTaskToBack(true);
        // 不调用 super.onBackPressed()
    }

    /**
     * Skipping the memory cache and keeping only the source data on disk means the background
     * bitmap is decoded again on each load rather than held in memory.
     */
    public final void loadBackground() {
        // 使用 Glide 加载背景图，不使用内存缓存
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter() // 保持图片比例
                .skipMemoryCache(true) // 禁用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA); // 磁盘只缓存原始数据

        Glide.with(this)
                .load(R.mipmap.login_bg) // 资源ID
                .apply(requestOptions)
                .into(((LoginActivityDataBinding) binding).bgLogin);
    }

    /**
     * Both pages open with their URLs built by buildUrlWithParams; any other string does nothing.
     */
    private void onAgreementClick(String type) {
        if (type.equals("《隐私政策》")) {
            WebActivity.startWithUrlAndTitle(this, WebUrlUtils.buildUrlWithParams(WebUrlUtils.privacyProtocolUrl), "隐私政策");
        } else if (type.equals("《用户协议》")) {
            WebActivity.startWithUrlAndTitle(this, WebUrlUtils.buildUrlWithParams(WebUrlUtils.agreementProtocolUrl), "用户协议");
        }
    }

    /**
     * Without agreement the privacy dialog is shown, and its confirm callback checks the box and
     * calls performLogin, so both branches end in the same place.
     */
    public final void checkProtocolThenLogin() {
        if (!isProtocolChecked) {
            showPrivacyDialog2();
        } else {
            performLogin();
        }
    }

    /**
     * A loginType of 0 does nothing. WeChat requires the app to be installed, logs the event,
     * shows the loading dialog and sends the authorization request; phone logs its own event and
     * opens PhoneLoginActivity.
     */
    public final void performLogin() {

        if (loginType == 1) {
            if (!WxApiManager.getInstance().isWxInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }
            AnalyticsManager.getInstance().onEvent(this, "wx_login_btn");
            loadingDialog.show();
            WxApiManager.getInstance().sendLoginAuth();
        } else if (loginType == 2) {
            AnalyticsManager.getInstance().onEvent(this, "phone_btn");
            // 进入手机号登录页面
            ActivityUtils.startActivity(PhoneLoginActivity.class);
        }
    }

    /**
     * Hides the auth page's loading view, then shows msg on the top activity; user data is saved
     * and home is opened only if that dialog is confirmed.
     */
    @Override
    public void handleLoginResponse(String msg, LoginResponse data) {
        AppInitializer.getInstance().setLoadingVisibility(false);
        DialogHelper.getInstance().showLoggingOutDialog(ActivityUtils.getTopActivity(), msg, new DialogCallback() {
            @Override
            public void onConfirm(Object o) {
                // 保存登录信息,并跳转到主页
                UserInfo.getInstance().setUserId(String.valueOf(data.getUserId()));
                UserInfo.getInstance().setUserSig(data.getSinVal());
                UserInfo.getInstance().setToken(data.getToken());
                UserInfo.getInstance().setRegData(data.getRegDate()); // 保存注册时间
                UserInfo.getInstance().setNewUserFlag(data.getNewUserFlag()); // 保存新用户类型
                SPUtils.getInstance().put("sp_is_real_name", data.isRealNameAuthPassed()); // 保存是否实名认证状态
                // LOGIN_TYPE_ONE_KEY is stored whatever path led to this response.
                SPUtils.getInstance().put("sp_last_login", DateConstants.LOGIN_TYPE_ONE_KEY);
                SPUtils.getInstance().put("sp_url_cos_head", data.getCosFileHost()); // 保存文件地址
                SPUtils.getInstance().put("sp_url_cos_source_head", data.getGetSourceHost()); // 保存资源地址
                // 0 leaves the stored gender untouched; 1 stores man and any other non-zero value
                // stores women.
                if (data.getUserGender() != 0) {
                    UserInfo.getInstance().setGender(data.getUserGender() == 1 ? "man" : "women");//保存性别
                }
                // 保存直播开关状态
                LiveConfig.isLiveOpen = data.isLiveOpenState();
                onNavigateHome();
            }
        });
    }

    /**
     * Any init code other than 1022 ends the one-key chain here; on 1022 the phone number is
     * prefetched next.
     */
    private void handleInitResult(int code, String result) {
        LogUtils.d(TAG, "初始化： code==" + code + "   result==" + result);
        if (code != 1022) {
            return;
        }
        AppInitializer.getInstance().getPhoneInfo((code1, result1) -> {
            handleGetPhoneInfoResult(code1, result1);
        });
    }

    private void handleGetPhoneInfoResult(int code, String result) {
        try {
            Log.d(TAG, "预取号1： code==" + code + "   result1==" + result);
            if (code != 1022) {
                Log.d(TAG, "fk:预取号1： code==" + code + "   result1==" + result);
                return;
            }
            // Sets the shared DynamicPresenter flag as well as this screen's own flag before
            // trying the auth page.
            DynamicPresenter.phoneInfoFetched = true;
            isPhoneInfoReady = true;
            tryOneKeyLogin("getPhoneInfoSucc");
        } catch (Exception e) {
            LogUtils.d(TAG, "getPhoneInfo： error=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * scene is used only for logging. The auth page opens only if the prefetch succeeded, the
     * screen is not paused, and this class is the top activity by simple name, so it does not open
     * over PhoneLoginActivity or WebActivity.
     */
    public final void tryOneKeyLogin(String scene) {
        Log.d(TAG, "fk:checkGoToOnKeyLogin: " + scene);
        if (!isPhoneInfoReady) {
            Log.d(TAG, "fk:isGetPhoneInfofail");
            return;
        }
        if (isPaused) {
            Log.d(TAG, "fk:isPaused");
            return;
        }
        String currentClassName = ActivityStack.Companion.getTopActivityName();
        if (!currentClassName.equals(NewLoginActivity.class.getSimpleName())) {
            Log.d(TAG, "fk:current:" + currentClassName);
            return;
        }

        // Full-screen mode and the theme are set before every open, so each attempt uses a freshly
        // built theme config.
        AppInitializer.getInstance().setFullScreen(false);
        AppInitializer.getInstance().setAuthThemeConfig(AppInitializer.getInstance().getAuthThemeConfig(App.getContext()));
        startOpenLoginAuth();
    }


    /**
     * A fast double click is ignored. Cancel unchecks the box and sets isDialogCancelled; confirm
     * checks the box and calls performLogin. If onDismiss runs, it retries the one-key page for a
     * phone click, or for a WeChat click only after a cancel, so an agreed WeChat login is not
     * covered by the auth page.
     */
    public void showPrivacyDialog2() {
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        DialogHelper.getInstance().showPrivacyDialog(NewLoginActivity.this, getString(R.string.dialog_protocol_text1), true, new DialogCallback<Object>() {

            @Override
            public void onDismiss() {
                DialogCallback.super.onDismiss();
                Log.d(TAG, "fk:dialogDismiss: loginType:" + loginType + " isCancel:" + isDialogCancelled);
                // Example: WeChat click, then cancel sets isDialogCancelled, then onDismiss resets
                // it and calls tryOneKeyLogin; WeChat click then confirm leaves the flag false, so
                // nothing is retried.
                if (loginType == 2 || (loginType == 1 && isDialogCancelled)) {
                    isDialogCancelled = false;
                    tryOneKeyLogin("dismiss");
                }
            }

            @Override
            public void cancel() {
                isDialogCancelled = true;
                ((LoginActivityDataBinding) binding).cbAgree.setChecked(false);
                AnalyticsManager.getInstance().onEvent(NewLoginActivity.this, "refuse_protocol");
                Log.d(TAG, "fk:cancel");
            }

            @Override
            public void onConfirm(Object obj) {
                AnalyticsManager.getInstance().onEvent(NewLoginActivity.this, "agree_protocol");
                ((LoginActivityDataBinding) binding).cbAgree.setChecked(true);
                NewLoginActivity.this.performLogin();
                Log.d(TAG, "fk:define");
            }
        });

    }

    /**
     * The first callback reports whether the page opened, and the second carries the login
     * outcome.
     */
    public void startOpenLoginAuth() {
        LogUtils.d(TAG, "openLoginActivity");
        AppInitializer.getInstance().openLoginAuth((code, result) -> handleOpenLoginAuthResult(code, result),
                (code, result) -> handleOneKeyLoginResult(code, result));
    }

    @Override
    public void onAccountBanned(BannedRecord data) {
        // Falls back to the first activity in the list when there is no top activity; if the list
        // is empty as well, null is passed to the dialog.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null && !ActivityUtils.getActivityList().isEmpty()) {
            topActivity = ActivityUtils.getActivityList().get(0);
        }
        AppInitializer.getInstance().setLoadingVisibility(false);

        DialogHelper.getInstance().showBannedDialog(topActivity, data, new DialogCallback<Object>() {
            @Override
            public void cancel() {
                // Cancelling the ban dialog finishes every activity and ends the process.
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onConfirm(Object obj) {

            }
        });
    }

    @Override
    public void onNavigateHome() {
        // Auto-login is enabled before either branch. An offline push message carried in this
        // screen's intent is handled and this screen finishes instead of opening HomeActivity;
        // otherwise HomeActivity starts and this screen is not finished here.
        UserInfo.getInstance().setAutoLogin(true);
        OfflineMessageBean offlineMessageBean = OfflineMessageHelper.parseOfflineMessage(getIntent());
        if (offlineMessageBean != null) {
            OfflineMessageHelper.handleOfflineMessage(offlineMessageBean);
            finish();
            return;
        }
        ActivityUtils.startActivity(HomeActivity.class);
    }

    @Override
    public void onLogout() {
        // Hides the auth page's loading view and clears the saved user info.
        AppInitializer.getInstance().setLoadingVisibility(false);
        UserInfo.getInstance().resetUserInfo();
    }

}
