/*
 * Each test builds one screen of the start and login chain with Robolectric against the server
 * from ServerTest. It acts on that screen by view id or visible text, then checks which activity
 * it started next or what UserInfo holds afterwards. started idles the main looper and takes the
 * next started intent, while awaitStarted waits for one. Robolectric does not launch started
 * screens, so a test that follows the chain builds the next activity itself from the captured
 * intent. phoneLogin and bindPhone share the steps of entering a number, requesting a code and
 * waiting until the server holds a code for that number.
 */
package com.zy.gamapp.ui;

import static com.zy.gamapp.AppSteps.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.idle;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;
import com.zy.gamapp.ui.dynamic.FateFragment;
import com.zy.gamapp.ui.home.homefragment.ManHomeFragment;
import com.zy.gamapp.ui.live.fragment.LiveFragment;
import com.zy.gamapp.ui.login.NewLoginActivity;
import com.zy.gamapp.ui.login.PerfectPersonDataActivity;
import com.zy.gamapp.ui.login.PhoneLoginActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.bindphone.BindPhoneActivity;
import com.zy.gamapp.ui.mine.bindphone.LoginBindPhoneActivity;
import com.zy.gamapp.ui.mine.bindphone.ShanYanBindPhoneActivity;
import com.zy.gamapp.ui.mine.certification.VerifiedActivity;
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment;
import com.zy.gamapp.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.pay.WxApiManager;

/** The start chain through the app's screens against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest extends ServerTest {

    @Test
    public void splashShowsServerScreenThenLoginOrHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the splash text that comes from the server.
        until(() -> "新人福利".contentEquals(((TextView) splash.findViewById(R.id.tv_splash_desc)).getText()));
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(NewLoginActivity.class.getName(), started(splash).getComponent().getClassName());

        // With a non-empty token in UserInfo, the same skip click leads home instead of to the
        // login hub.
        UserInfo.getInstance().setToken("t");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        again.findViewById(R.id.tv_skip).performClick();
        assertEquals(HomeActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void loginHubFallsBackToPhoneLogin() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        idle();
        // isPhoneInfoReady stays false in the test environment, so the phone route has to be
        // taken.
        assertTrue(!login.isPhoneInfoReady); // carrier one-key login is not available
        login.findViewById(R.id.tv_phone).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // past the agree button's double-tap guard
        // click fails with the missing text when no view shows it.
        click(login, "同意");
        assertEquals(PhoneLoginActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void smsCodeLoginGoesHome() {
        PhoneLoginActivity phone = phoneLogin("13800000001");
        // Typing the code the server issued is enough to finish the login; no further click
        // follows.
        phone.codeInput.setText(server.smsCode("13800000001"));
        assertEquals(HomeActivity.class.getName(), awaitStarted(phone).getComponent().getClassName());
        // The seed maps this number to user id 10001.
        assertEquals("10001", UserInfo.getInstance().getUserId());
        assertEquals("13800000001", UserInfo.getInstance().getPhone());
    }

    @Test
    public void wrongCodeShowsError() {
        PhoneLoginActivity phone = phoneLogin("13800000001");
        phone.codeInput.setText("0000");
        until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code shows the server's message, and no next screen is started.
        assertEquals(null, shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void newUserCompletesProfileFirst() {
        // For this number, the login leads to the profile screen instead of home.
        PhoneLoginActivity phone = phoneLogin("13900000077");
        phone.codeInput.setText(server.smsCode("13900000077"));
        Intent next = awaitStarted(phone);
        assertEquals(PerfectPersonDataActivity.class.getName(), next.getComponent().getClassName());
        PerfectPersonDataActivity profile = Robolectric.buildActivity(PerfectPersonDataActivity.class, next).setup().get();
        ((TextView) profile.findViewById(R.id.et_nickname)).setText("新朋友");
        profile.findViewById(R.id.btn_submit).performClick();
        // Submitting without a gender is refused with a toast; the gender is then chosen and the
        // form submitted again.
        until(() -> "请选择性别".equals(ShadowToast.getTextOfLatestToast()));
        profile.findViewById(R.id.rb_man).performClick();
        profile.findViewById(R.id.btn_submit).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStarted(profile).getComponent().getClassName());
        assertEquals("新朋友", UserInfo.getInstance().getName());
        // UserInfo holds the nickname and the gender chosen on the profile screen.
        assertTrue(UserInfo.getInstance().isMan());
    }

    @Test
    public void weChatLoginAnswerLeavesPhoneLogin() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Builds the authorization answer the WeChat SDK delivers: success code and the app's
        // login state.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.state = WxApiManager.STATE_WX_LOGIN;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = login.getPackageName();
        answer.targetClassName = WXEntryActivity.class.getName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        // Overriding getPackageName makes the SDK send the answer as coming from WeChat's package.
        MMessageActV2.send(new ContextWrapper(login) { // WeChat answers the login request
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, answer);
        // The intent the SDK started gets the token extra before WXEntryActivity is built from it.
        Intent fromWeChat = started(login).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();
        idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message); // utilcode's toast
        // A successful WeChat answer still ends in the message pointing to phone login.
        assertEquals("微信登录暂不可用，请使用手机号登录", toast.getText().toString());
    }

    @Test
    public void oneKeyBindFallsBackToBindPhone() {
        // The one-key bind screen forwards at once to BindPhoneActivity with jump type 1.
        ShanYanBindPhoneActivity shanYan = Robolectric.buildActivity(ShanYanBindPhoneActivity.class).setup().get();
        Intent next = awaitStarted(shanYan);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(BindPhoneActivity.EXTRA_JUMP_TYPE, 0));
    }

    @Test
    public void changingTheBoundPhoneShowsBindingInPlaceOfTheChangeScreen() {
        session(server, "13800000001");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        idle();
        // The change button swaps the form in place: the change button hides, the bind button
        // shows, and no new screen is started.
        bind.findViewById(R.id.change_bind_btn).performClick();
        idle();
        assertFalse(bind.findViewById(R.id.change_bind_btn).isShown());
        assertTrue(bind.findViewById(R.id.btn_bind).isShown());
    }

    @Test
    public void bindingAnotherAccountsPhoneLogsInToIt() {
        session(server, "13800000001");
        // Logged in as 13800000001, the test binds the number of the account 13800000002.
        BindPhoneActivity bind = bindPhone("13800000002");
        Intent next = awaitStarted(bind);
        assertEquals(LoginBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        LoginBindPhoneActivity confirm = Robolectric.buildActivity(LoginBindPhoneActivity.class, next).setup().get();
        // Confirming logs into the account that owns the number, so the user id becomes 10002.
        confirm.findViewById(R.id.btn_bind).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStarted(confirm).getComponent().getClassName());
        assertEquals("10002", UserInfo.getInstance().getUserId());
    }

    @Test
    public void bindingNewPhoneGoesHome() {
        session(server, "13800000002");
        // Binding a number of no other account stores it in UserInfo and goes home.
        BindPhoneActivity bind = bindPhone("13700000001");
        assertEquals(HomeActivity.class.getName(), awaitStarted(bind).getComponent().getClassName());
        assertEquals("13700000001", UserInfo.getInstance().getPhone());
    }

    @Test
    public void faceVerificationNotAvailableShowsFailure() {
        session(server, "13800000001");
        // The gender is set before the screen opens.
        UserInfo.getInstance().setGender("women");
        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        verified.realNameEt.setText("李小鹿");
        verified.idCardEt.setText("110101199805011228");
        ((android.widget.CheckBox) verified.findViewById(R.id.agreement_cb)).setChecked(true);
        verified.findViewById(R.id.submit_btn).performClick();
        // The face verification step cannot run here, so the screen ends with its failure text.
        until(() -> find(verified.getWindow().getDecorView(), "认证失败") != null);
    }

    @Test
    public void homeLogsInToImOrReturnsToLoginOnStaleSession() {
        session(server, "13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home loads the profile into UserInfo and logs in to IM as the same user.
        until(() -> "小鹿".equals(UserInfo.getInstance().getName()));
        assertEquals("10001", V2TIMManager.getInstance().getLoginUser());

        // A token the server does not accept sends home back to login and leaves an empty token
        // behind.
        UserInfo.getInstance().setToken("stale");
        HomeActivity stale = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(NewLoginActivity.class.getName(), awaitStarted(stale).getComponent().getClassName());
        assertEquals("", UserInfo.getInstance().getToken());
    }

    @Test
    public void homeOpensOnItsHomeTabAndSwitchesTabs() {
        session(server, "13800000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each tab switch waits until the new fragment is resumed, not just created.
        until(() -> home.currentFragment instanceof ManHomeFragment && home.currentFragment.isResumed()
                && find(home.currentFragment.getView(), "推荐") != null); // the server's home tabs

        home.findViewById(R.id.conversation_tab_layout).performClick();
        until(() -> home.currentFragment instanceof ConversationFragment && home.currentFragment.isResumed());
        home.findViewById(R.id.dynamic_tab_layout).performClick();
        until(() -> home.currentFragment instanceof FateFragment && home.currentFragment.isResumed());
        home.findViewById(R.id.video_tab_layout).performClick();
        until(() -> home.currentFragment instanceof LiveFragment && home.currentFragment.isResumed());
        home.findViewById(R.id.mine_tab_layout).performClick();
        // The mine tab is checked only once its nickname has loaded, so the ID line read next is
        // filled too.
        until(() -> home.currentFragment instanceof NewMineFragment && home.currentFragment.isResumed()
                && "阿杰".contentEquals(((NewMineFragment) home.currentFragment).dataBinding.nicknameTv.getText()));
        assertEquals("ID:10002", ((NewMineFragment) home.currentFragment).dataBinding.userId.getText().toString());
    }

    // ---- helpers ----

    private PhoneLoginActivity phoneLogin(String number) {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        phone.phoneInput.setText(number);
        phone.getCodeView.performClick();
        until(() -> server.smsCode(number) != null);
        return phone;
    }

    private BindPhoneActivity bindPhone(String number) {
        // Jump type 2 here, as against the 1 passed on from the one-key screen.
        Intent intent = new Intent().putExtra(BindPhoneActivity.EXTRA_JUMP_TYPE, 2);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        // Lets the screen finish its start before typing.
        idle();
        ((TextView) bind.findViewById(R.id.et_phone)).setText(number);
        bind.findViewById(R.id.tv_get_code).performClick();
        // The code is read from the server only after it holds one for this number.
        until(() -> server.smsCode(number) != null);
        ((TextView) bind.findViewById(R.id.et_code)).setText(server.smsCode(number));
        bind.findViewById(R.id.btn_bind).performClick();
        return bind;
    }

    private static Intent started(Activity activity) {
        // Idles first so that any start posted to the main looper has happened.
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view " + text, view);
        view.performClick();
    }
}
