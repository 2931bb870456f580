/*
 * Runs a real-name verification screen where the user enters a name and ID number, ticks the
 * agreement and passes local checks before the presenter starts a face check. startFaceVerify
 * launches the Alipay verify SDK with a certifyId, and handleVerifyResult receives the SDK status.
 * On success it only sets faceVerifyDone, and onResume later clears the flag and asks the
 * presenter to query the certification result. A data URI with queryResult=true, on launch or
 * through onNewIntent, triggers the same query. The done and cancelled callbacks post
 * MessageEvent(19) and finish, failures show a dialog, and onCustomServerLoaded supplies the
 * feedback and customer-service URLs used by the dialog and the links.
 */
package com.zy.gamapp.ui.mine.certification;

import mvp.VerifiedView;
import mvp.VerifiedPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ClickListenerWrapper;
import com.zy.gamapp.databinding.VerifiedDataBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.IllustrateDialog;
import com.zy.gamapp.model.responseBean.CustomServerResponse;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.PointReporter;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import eventbus.EventBusHelper;

public class VerifiedActivity extends BaseActivity<VerifiedDataBinding, VerifiedPresenter> implements VerifiedView {

    public EditText realNameEt;
    public EditText idCardEt;
    public TextView submitBtn;
    /**
     * Filled only by onCustomServerLoaded; while empty, the failure dialog's button falls back to
     * customer service and the feedback link view is hidden.
     */
    public String feedbackUrl;
    public String customerUrl;
    public String customSid;
    public TextView toolbarTitle;
    /**
     * Set true by handleVerifyResult on SDK success and consumed once in onResume, so each success
     * triggers one result query; handleQueryIntent also clears it before querying itself.
     */
    public boolean faceVerifyDone = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, VerifiedActivity.class);
    }

    /**
     * Any status other than "9000" or "9001" is a failure, including a missing key:
     * "9001".equals(null) is false, so the toast would read "认证失败:null". isMan() users get a
     * toast, and everyone else gets the dialog.
     */
    private void handleVerifyResult(Map resultMap) {
        String status = (String) resultMap.get("resultStatus");
        if (!"9001".equals(status) && !"9000".equals(status)) {
            if (UserInfo.getInstance().isMan()) {
                ToastUtil.toastShortMessage("认证失败:" + status + ",请咨询线上客服");
            } else {
                showVerifyFailDialog(status);
            }
        } else {
            // No query here; onResume runs it once the activity is back in the foreground.
            faceVerifyDone = true;
        }
    }

    /**
     * Returns at once for isMan() users, so only other users see this dialog. str is appended
     * straight after the third reason with no separator; onVerifyFailed passes "", which leaves
     * only the fixed text.
     */
    public void showVerifyFailDialog(String str) {
        if (UserInfo.getInstance().isMan()) return;

        IllustrateDialog dialog = new IllustrateDialog(this);
        String tips = "认证异常，可能是由于：\n"
                + "1、输入了错误的姓名或身份证，请检查您输入的信息\n"
                + "2、身份证号已被其他账号认证过，可在反馈通道提交信息解除对其他账号的绑定\n"
                + "3、触发平台安全规则，可在反馈通道说明并进行人工审核。"
                + str;

        TextView content = new TextView(this);
        content.setText(tips);
        content.setTextColor(Color.parseColor("#CC181818"));
        content.setLineSpacing(12, 1);
        content.setTextSize(15);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AutoSizeUtils.dp2px(App.getAppContext(), 16);
        lp.bottomMargin = AutoSizeUtils.dp2px(App.getAppContext(), 24);
        content.setLayoutParams(lp);

        TextView cancelBtn = new TextView(this);
        cancelBtn.setText("我知道了");
        cancelBtn.setTextColor(Color.parseColor("#B3000000"));
        cancelBtn.setTextSize(15);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setBackgroundResource(R.drawable.zentetec_bg_i_know_btn);
        cancelBtn.setLayoutParams(
                new LinearLayout.LayoutParams(
                        AutoSizeUtils.dp2px(App.getAppContext(), 110),
                        AutoSizeUtils.dp2px(App.getAppContext(), 40)
                )
        );

        TextView confirmBtn = new TextView(this);
        // The label follows the same test as onServiceClicked: with no feedbackUrl the button
        // opens customer service instead of the feedback page.
        if (TextUtils.isEmpty(feedbackUrl)) {
            confirmBtn.setText("咨询客服");
        } else {
            confirmBtn.setText("反馈通道");
        }
        confirmBtn.setTextColor(Color.parseColor("#FFFFFF"));
        confirmBtn.setTextSize(15);
        confirmBtn.setGravity(Gravity.CENTER);
        confirmBtn.setBackgroundResource(R.drawable.zentetec_bg_sure_btn);
        lp = new LinearLayout.LayoutParams(
                AutoSizeUtils.dp2px(App.getAppContext(), 110),
                AutoSizeUtils.dp2px(App.getAppContext(), 40)
        );
        lp.leftMargin = AutoSizeUtils.dp2px(App.getAppContext(), 17);
        confirmBtn.setLayoutParams(lp);

        // Cancel only closes the dialog, while confirm opens a web page first and then closes it.
        cancelBtn.setOnClickListener(v -> dismissDialog(dialog, v));
        confirmBtn.setOnClickListener(v -> onServiceClicked(dialog, v));

        dialog.setContentPadding(24)
                .setCancelable(true)
                .setTitle("认证失败")
                .setCustomContent(content)
                .addButton(cancelBtn)
                .addButton(confirmBtn);
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }


    /**
     * Picks the URL in order feedbackUrl, then customerUrl, then
     * WebUrlUtils.getCustomerServiceUrl(). The user id is concatenated directly onto whichever URL
     * wins, with no separator added.
     */
    private void onServiceClicked(IllustrateDialog dialog, View view) {
        if (TextUtils.isEmpty(feedbackUrl)) {
            String url = TextUtils.isEmpty(customerUrl) ? WebUrlUtils.getCustomerServiceUrl() : customerUrl;
            WebActivity.startWithUrlAndTitle(this, url + UserInfo.getInstance().getUserId(), "客服");
        } else {
            WebActivity.startWithUrlAndTitle(this, feedbackUrl + UserInfo.getInstance().getUserId(), "客服");
        }
        dialog.dismiss();
    }

    public static void dismissDialog(IllustrateDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Static accessors read the fields for the anonymous span listeners in onCreate, at click time
     * rather than at creation.
     */
    public static String getFeedbackUrl(VerifiedActivity activity) {
        return activity.feedbackUrl;
    }

    public static String getCustomerUrl(VerifiedActivity activity) {
        return activity.customerUrl;
    }

    /**
     * Done and cancelled post the same event code 19 and both finish, so an event receiver cannot
     * tell the two apart.
     */
    @Override
    public void onVerifyDone() {
        EventBusHelper.getInstance().post(new MessageEvent(19));
        finish();
    }

    @Override
    public void onVerifyCancelled() {
        EventBusHelper.getInstance().post(new MessageEvent(19));
        finish();
    }

    @Override
    public void onVerifyFailed(String msg) {

        // msg is not shown; the dialog gets an empty suffix and shows only the fixed reasons.
        showVerifyFailDialog("");
    }

    @Override
    public String getRealName() {
        return realNameEt.getText().toString();
    }

    @Override
    public String getIdCardNumber() {
        return idCardEt.getText().toString();
    }

    /**
     * A null response returns early, so the URLs and the feedback view keep their previous state.
     * An empty server customer URL is replaced by the default service URL. The sid is stored in an
     * SPUtils file named after the user id, under "sp_custom_server_sid".
     */
    @Override
    public void onCustomServerLoaded(CustomServerResponse customServer) {
        if (customServer == null) return;
        feedbackUrl = customServer.getCustomerFeedbackUrl();
        customerUrl =  TextUtils.isEmpty(customServer.getCustomerUrl()) ? WebUrlUtils.getCustomerServiceUrl():customServer.getCustomerUrl();
        customSid = customServer.getCustomSid();
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_custom_server_sid", customSid);
        // Hidden for isMan() users, matching showVerifyFailDialog, which never shows the feedback
        // route to them, and hidden when there is no URL the link could open.
        if (UserInfo.getInstance().isMan() || TextUtils.isEmpty(feedbackUrl)) {
            binding.feedbackTv.setVisibility(View.GONE);
        } else {
            binding.feedbackTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thrid_verified;
    }

    /**
     * The SDK gets bizCode "FACE_SDK" plus the certifyId, and its result map comes back to
     * handleVerifyResult.
     */
    @Override
    public void startFaceVerify(String realName, String certifyId) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("bizCode", "FACE_SDK");
        parameter.put("certifyId", certifyId);
        ServiceFactory.create(this).build().startService(parameter, true, this::handleVerifyResult);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // bindViews must run before toolbarTitle is used below, and ServiceFactory.init must run
        // before startFaceVerify can build a service.
        super.onCreate(savedInstanceState);
        bindViews();
        bindListeners();
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ServiceFactory.init(App.getAppContext());
        toolbarTitle.setText("实名认证");
        // Handles the launch intent, so a URI that creates this activity with queryResult=true
        // queries the result right away.
        handleQueryIntent(getIntent());

        // Tapping "线上客服" resolves the URL at click time, falling back to the default when
        // customerUrl is still unset because onCustomServerLoaded has not yet run.
        SpannableStringBuilder spannableStringBuilder = ColorTextUtils.setSignalSpanClick("2.若无法完成实名认证，请联系线上客服", "线上客服", "#2C54EA", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                String url = TextUtils.isEmpty(getCustomerUrl(VerifiedActivity.this)) ? WebUrlUtils.getCustomerServiceUrl() : getCustomerUrl(VerifiedActivity.this);
                WebActivity.startWithUrlAndTitle(VerifiedActivity.this, url + UserInfo.getInstance().getUserId(), "客服");
            }
        });
        binding.kefuTv.setText(spannableStringBuilder);
        // LinkMovementMethod is what routes taps to the clickable span; without it the coloured
        // text would not respond.
        binding.kefuTv.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder spannableStringBuilder2 = ColorTextUtils.setSignalSpanClick("3.如需解除之前绑定的身份信息，请联系反馈通道，申请绑定。", "反馈通道", "#2C54EA", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Uses feedbackUrl with no fallback; onCustomServerLoaded hides this view whenever
                // feedbackUrl is empty.
                WebActivity.startWithUrlAndTitle(VerifiedActivity.this, getFeedbackUrl(VerifiedActivity.this) + UserInfo.getInstance().getUserId(), "客服");
            }
        });
        binding.feedbackTv.setText(spannableStringBuilder2);
        binding.feedbackTv.setMovementMethod(LinkMovementMethod.getInstance());



        String agreeStr = "我已阅读并同意以下内容：平台将按照国家相关法律法规要求，我们将收集您的真实姓名、身份证号、" +
                "并通过第三方支付宝采集面部人脸信息用于实名认证；实名认证信息用于您申请直播开播、奖励提现及报税等有关服务。" +
                "承诺提供的信息合法、有效、真实、准确并完整，不会采取任何违法违规、不正当或欺骗手段使用实名认证服务；" +
                "平台将承诺严格保护您的身份资料和人脸信息。";

        binding.agreementText.setText(agreeStr);

        // The URL fields and feedback visibility are filled in later through onCustomServerLoaded.
        presenter.loadCustomServer(this);
        PointReporter.INSTANCE.trackPointOnly("auth_card_page_show");

        // Tapping the long agreement text toggles the checkbox, so the text acts as the checkbox's
        // label.
        binding.agreementText.setOnClickListener(v -> {
            binding.agreementCb.setChecked(!binding.agreementCb.isChecked());
        });
    }

    public final void bindViews() {
        realNameEt = findViewById(R.id.realName_et);
        idCardEt = findViewById(R.id.idCardNumber_et);
        submitBtn = findViewById(R.id.submit_btn);
        toolbarTitle = findViewById(R.id.toolbar_title);
    }

    public final void bindListeners() {
        findViewById(R.id.toolbar_back_all).setOnClickListener(new ClickListenerWrapper(this::onBackClick));
        findViewById(R.id.submit_btn).setOnClickListener(new ClickListenerWrapper(this::onSubmitClick));
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    private void onSubmitClick(View view) {
        submitVerification();
    }

    /**
     * Checks run in order and the first failure shows a message and stops: agreement, both fields
     * empty, name, ID, ID format, then gender. Only input passing all of them reaches the face
     * check.
     */
    public void submitVerification() {
        if (!binding.agreementCb.isChecked()) {
            ToastUtil.toastShortMessage("请仔细阅读底部说明并勾选");
            return;
        }

        // This tests raw untrimmed text, so whitespace-only input passes here and is caught by the
        // trimmed checks below.
        if (TextUtils.isEmpty(realNameEt.getText()) && TextUtils.isEmpty(idCardEt.getText())) {
            showMessage("请输入您的身份信息");
            return;
        }

        if (TextUtils.isEmpty(realNameEt.getText().toString().trim())) {
            showMessage("请输入您的姓名");
            return;
        }

        if (TextUtils.isEmpty(idCardEt.getText().toString().trim())) {
            showMessage("请输入您的身份证号");
            return;
        }

        // Either the 18-digit or the 15-digit format is accepted.
        if (!RegexUtils.isIDCard18(idCardEt.getText().toString().trim()) && !RegexUtils.isIDCard15(idCardEt.getText().toString().trim())) {
            showMessage("请输入正确的身份证号");
            return;
        }

        // The gender digit is taken from the ID. For an 18-digit number whose 17th char is '3',
        // sub="3" and 3 % 2 = 1, which reads as male, so an isMan() user passes. A 15-digit number
        // uses its last char.
        if (UserInfo.getInstance().isMan()) {//男性
            String idNumber = idCardEt.getText().toString().trim();
            //性别码：15位取第15位，18位取第17位（奇数为男、偶数为女）
            String sub;
            if (idNumber.length() == 15) {
                sub = idNumber.substring(14);
            } else if (idNumber.length() == 18) {
                sub = idNumber.substring(16, 17);
            } else {
                showMessage("请检测身份证号是否正确");
                return;
            }
            LogUtils.e("截取数-===" + sub);
            if (Integer.parseInt(sub) % 2 == 0) {
                showMessage("性别不匹配");
                return;
            }
        } else if (!UserInfo.getInstance().isMan()) {
            String idNumber = idCardEt.getText().toString().trim();
            //性别码：15位取第15位，18位取第17位（奇数为男、偶数为女）
            String sub;
            if (idNumber.length() == 15) {
                sub = idNumber.substring(14);
            } else if (idNumber.length() == 18) {
                sub = idNumber.substring(16, 17);
            } else {
                showMessage("请检测身份证号是否正确");
                return;
            }
            LogUtils.e("截取数-===" + sub);
            if (Integer.parseInt(sub) % 2 != 0) {
                showMessage("性别不匹配");
                return;
            }
        }
        // Swaps the profile image for the face image and starts the face check through the
        // presenter.
        PointReporter.INSTANCE.trackPointOnly("auth_face_page_click");
        binding.profileIv.setVisibility(View.GONE);
        binding.faceIv.setVisibility(View.VISIBLE);
        presenter.startFaceCheck(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance is brought back by a URI, the new intent is checked the same
        // way as the launch intent.
        handleQueryIntent(intent);
    }

    /**
     * Acts only when the data URI has queryResult exactly "true". Clearing faceVerifyDone first
     * stops the onResume that follows onNewIntent from sending a second query.
     */
    public void handleQueryIntent(Intent intent) {
        if (intent == null) return;
        Uri uri = intent.getData();
        if (uri == null) return;
        String queryResult = uri.getQueryParameter("queryResult");
        LogUtils.e("==========" + queryResult);
        if ("true".equals(queryResult)) {
            faceVerifyDone = false;
            presenter.queryCertifyResult(this);
        }
    }

    @Override
    public void showTip(int style, String string) {
        BaseXpopup baseXpopup = new BaseXpopup(this);
        baseXpopup.setContent(string);
        baseXpopup.setConfirmText("好的");
        baseXpopup.setTitle("温馨提示");
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(baseXpopup)
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground, for example when the
        // SDK or a web page opens.
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();

        //是否认证成功
        if (faceVerifyDone) {
            // The flag is cleared before querying, so later resumes do not repeat the query for
            // the same success.
            faceVerifyDone = false;
            presenter.queryCertifyResult(this);
        }
    }

    @Override
    public void attachPresenter() {
        // An existing presenter is kept, and the view is attached again on every call.
        if (presenter == null) {
            presenter = new VerifiedPresenter();
        }
        presenter.onAttach(this);
    }

    /**
     * Used by the toolbar back button; it only finishes, with no event posted, unlike the done and
     * cancelled callbacks.
     */
    public void closeActivity() {
        finish();
    }
}
