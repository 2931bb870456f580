/*
 * Builds each prompt either as a BaseXpopup (title, content, button texts, an OnBtnClickListener)
 * or as a custom view, then shows it through an XPopup builder. Many go through the private
 * show(), which sets a black navigation bar; the permission card, privacy and closing-account
 * dialogs build their own XPopup to control how they can be closed. One instance is created
 * eagerly and reached through getInstance(). Its only state is the permission explanation card,
 * which both permission methods take away before doing anything else. The private confirm()
 * carries the title, content and confirm pattern that the VIP, level and certification prompts
 * share.
 */
package com.zy.gamapp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.BaseProfileDialog;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.IllustrateDialog;
import com.zy.gamapp.dialogs.RechargeBottomDialog;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.ui.login.NewLoginActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.certification.VerifiedActivity;
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;

import callback.DialogCallback;

/**
 * The app's shared prompts: permission explanations and the way to settings, tips, the
 * certification, VIP and recharge prompts, and the login-time privacy, account-closing and ban
 * dialogs. Each is shown over the given context's activity.
 */
public class DialogHelper {
    /**
     * Created when the class loads, so getInstance() returns the same object each time without
     * locking.
     */
    private static final DialogHelper INSTANCE = new DialogHelper();

    /**
     * The only mutable state: the explanation card on screen, or null once it is dismissed.
     */
    private BasePopupView permissionDesPopup;

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    /** Confirm of the "go to settings" prompt: opens this app's page in the system settings. */
    public static void handleConfirm(Activity activity) {
        // Uri.fromParts("package", name, null) yields a package: URI, which the details action
        // needs to open this app's own settings page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Explains at the top of the screen why the permissions are asked, while the system asks for
     * them; nothing shows when they are all granted. dismissPermissionDesDialog takes it away.
     */
    public void showPermissionDesDialog(Context context, String title, String content, String[] permissions) {
        // Dismissed before the granted check, so an earlier card goes away even when no new one is
        // shown.
        dismissPermissionDesDialog();
        // A null array skips the check and the card is shown; PermissionUtils.isGranted is true
        // only when every listed permission is granted.
        if (permissions != null && PermissionUtils.isGranted(permissions)) return;
        PermissionDesPopup popup = new PermissionDesPopup(context, title, content);
        // No shadow and no closing by outside touch, so the card stays over the system request
        // until dismissPermissionDesDialog runs.
        permissionDesPopup = new XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
    }

    public void dismissPermissionDesDialog() {
        // The null check makes a second call do nothing; clearing the field keeps the same popup
        // from being dismissed twice.
        if (permissionDesPopup != null) {
            permissionDesPopup.dismiss();
            permissionDesPopup = null;
        }
    }

    /** After a permission was refused for good: says which one and offers the settings page. */
    public void showPermissionDialog(Context context, String permissionName) {
        showPermissionDialog(context, permissionName, null);
    }

    /** As above; afterClosed runs once the prompt is closed, by either button. */
    public void showPermissionDialog(Context context, String permissionName, Runnable afterClosed) {
        // The explanation card is removed first, as this prompt follows a refused request.
        dismissPermissionDesDialog();
        Activity activity = ActivityUtils.getActivityByContext(context);
        // A context with no activity behind it, such as the application context, shows nothing,
        // and afterClosed never runs.
        if (activity == null) return;
        BaseXpopup popup = new BaseXpopup(activity) {
            @Override
            public void onDismiss() {
                super.onDismiss();
                if (afterClosed != null) afterClosed.run();
            }
        };
        popup.setTitle("权限申请");
        popup.setContent("请在设置中开启" + permissionName + "权限，以正常使用此功能");
        popup.setCancelText("取消");
        popup.setConfirmText("去设置");
        popup.setOnBtnClickListener(new DialogCancelAction(activity));
        show(context, popup);
    }

    public void showToastShortDialog(Context context, String message) {
        ToastUtils.showShort(message);
    }

    /** A message with one button that closes it. */
    public void showTipMessageDialog(Context context, String message) {
        BaseXpopup popup = new BaseXpopup(context);
        popup.setTitle("温馨提示");
        popup.setContent(message);
        popup.setConfirmText("我知道了");
        show(context, popup);
    }

    public void showCommonCenterDialog(Context context, String message) {
        BaseXpopup popup = new BaseXpopup(context);
        popup.setContent(message);
        popup.setConfirmText("我知道了");
        show(context, popup);
    }

    /** The recharge dialog, telling it where it was opened from and how many diamonds are needed. */
    public void showRechargeDialog(Context context, String scene, int requireDiamond) {
        RechargeBottomDialog dialog = new RechargeBottomDialog(context);
        dialog.setScene(scene);
        dialog.setRequireDiamond(requireDiamond);
        show(context, dialog);
    }

    /** From the first-charge offer, which has already closed itself. */
    public void showRechargeDialog(Context context, String scene, int requireDiamond, boolean fromConfigPay) {
        showRechargeDialog(context, scene, requireDiamond);
    }

    public void moneyNotEnough(Context context) {
        BaseXpopup popup = new BaseXpopup(context);
        popup.setTitle("余额不足");
        popup.setContent("您的钻石余额不足，充值后再试试吧");
        popup.setCancelText("取消");
        popup.setConfirmText("去充值");
        popup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the recharge dialog with scene "OTHER" and a required amount of 0;
                // cancel only closes the prompt.
                showRechargeDialog(context, "OTHER", 0);
            }

            @Override
            public void cancel() {
            }
        });
        show(context, popup);
    }

    /** A feature for members only: offers the membership page. */
    public void showBuyVipDialog(Context context, String source) {
        confirm(context, "开通会员", "该功能为会员专享，开通会员即可使用", "去开通",
                () -> context.startActivity(BuyVipActivity.newIntent(context)));
    }

    public void showUpLevelDialog(Context context) {
        confirm(context, "温馨提示", "等级不足，升级会员可解锁更多特权", "去升级",
                () -> context.startActivity(BuyVipActivity.newIntent(context)));
    }

    /** Real-name verification is needed first. */
    public void showRealNameDialog(Context context) {
        confirm(context, "实名认证", "为保障您的账号安全，请先完成实名认证", "去认证",
                () -> context.startActivity(VerifiedActivity.createIntent(context)));
    }

    /** Real-person certification is needed first. */
    public void showGeneralCertificationDialog(Context context) {
        confirm(context, "真人认证", "完成真人认证后即可使用此功能", "去认证",
                () -> context.startActivity(CertificationActivity.newIntent(context)));
    }

    public void showCompleteProfileDialog(Context context) {
        BaseProfileDialog dialog = new BaseProfileDialog(context);
        // Outside taps close this dialog; only its confirm button opens profile editing.
        dialog.setContent("使用缘分搭讪前需要至少完成9项个人资料内容的填写哟")
                .setContentTextSize(13)
                .setOutsideCancelable(true)
                .setConfirmText("完善资料")
                .setOnConfirmListener(() -> context.startActivity(NewEditProfileActivity.createIntent(context)));
        show(context, dialog);
    }

    /** Ends the session on this device and returns to the login page. */
    public void logout(Activity activity) {
        // The session fields in UserInfo are overwritten before any screen opens, so the login
        // page does not start with the old session.
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setUserSig("");
        UserInfo.getInstance().setUserId("");
        // The login page is launched first and then every other activity finishes, leaving it
        // alone on the stack.
        NewLoginActivity.launch(activity);
        ActivityUtils.finishOtherActivities(NewLoginActivity.class);
    }

    /**
     * The user agreement and privacy policy (text may hold HTML links). Agree reports onConfirm,
     * disagree reports cancel; onDismiss follows either.
     */
    public void showPrivacyDialog(Context context, String text, boolean cancelable, DialogCallback<Object> callback) {
        // Subclassed so callback.onDismiss runs on every dismissal, after onConfirm or cancel when
        // a button closed it.
        BaseXpopup popup = new BaseXpopup(context) {
            @Override
            public void onDismiss() {
                super.onDismiss();
                callback.onDismiss();
            }
        };
        popup.setTitle("用户协议与隐私政策");
        // Html.fromHtml turns the text's markup into styled spans, and start alignment suits the
        // long agreement text.
        popup.setCharSequence(Html.fromHtml(text));
        popup.setContentGravity(Gravity.START);
        popup.setCancelText("不同意");
        popup.setConfirmText("同意");
        popup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                callback.onConfirm(null);
            }

            @Override
            public void cancel() {
                callback.cancel();
            }
        });
        // Uses its own builder rather than show(), so cancelable decides whether outside taps and
        // the back key can close it; with false, only the buttons close it.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(cancelable)
                .dismissOnBackPressed(cancelable)
                .asCustom(popup)
                .show();
    }

    /**
     * The account is in its closing period: the server's message, with the choice to log in
     * anyway (which ends the closing; onConfirm) or not (cancel).
     */
    public void showLoggingOutDialog(Context context, String message, DialogCallback callback) {
        BaseXpopup popup = new BaseXpopup(context);
        popup.setTitle("账号注销中");
        popup.setContent(message);
        popup.setCancelText("取消");
        popup.setConfirmText("继续登录");
        popup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                callback.onConfirm(null);
            }

            @Override
            public void cancel() {
                callback.cancel();
            }
        });
        // Neither outside taps nor the back key close it, so the user must choose a button and the
        // callback always hears one of them.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show();
    }

    /**
     * The account is banned: why and until when, "I see" (reported as cancel) and, when the record
     * allows it, the way to customer service (feedback when the record has a feedback address).
     */
    public void showBannedDialog(Context context, BannedRecord record, DialogCallback<Object> callback) {
        // A null context or record shows nothing and never calls the callback.
        if (context == null || record == null) return;
        String length;
        // The punish type is compared as a string, whatever the getter returns; an unlisted type
        // leaves length null.
        switch (String.valueOf(record.getPunishType())) {
            case "1": length = "已被禁止登录1小时，时间到后自动解封。"; break;
            case "2": length = "已被禁止登录6小时，时间到后自动解封。"; break;
            case "3": length = "已被禁止登录24小时，时间到后自动解封。"; break;
            case "4": length = "已被永久封号。"; break;
            case "5": length = "已被禁止登录3天，时间到后自动解封。"; break;
            case "6": length = "已被禁止登录7天，时间到后自动解封。"; break;
            case "7": length = "已被禁止登录3小时，时间到后自动解封。"; break;
            default: length = null;
        }
        IllustrateDialog dialog = new IllustrateDialog(context);
        TextView content = new TextView(context);
        // An unlisted type leaves the content blank rather than showing a sentence cut short; type
        // 4, for example, gives the permanent-ban sentence.
        content.setText(length == null ? "" : "您ID为【" + record.getUserId() + "】的账号因" + record.getReasonDesc() + "," + length);
        content.setTextColor(Color.parseColor("#CC181818"));
        content.setTextSize(15);
        content.setPadding(0, ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16));
        dialog.setTitle("温馨提示").setCancelable(false).setContentView(content);
        // Type 4 is the permanent ban, so it never shows an end time; other types show one only
        // when the record has an end date.
        if (!"4".equals(String.valueOf(record.getPunishType())) && !TextUtils.isEmpty(record.getBannedEndDate())) {
            TextView until = new TextView(context);
            until.setText("(解封时间：" + record.getBannedEndDate() + ")");
            until.setTextColor(Color.parseColor("#F33161"));
            until.setTextSize(14);
            until.setGravity(Gravity.CENTER);
            until.setPadding(0, 0, 0, ConvertUtils.dp2px(17));
            dialog.setContentView(until);
        }
        // Only this button reports to the callback, as cancel; the customer-service button closes
        // the dialog without calling it.
        dialog.addButton(button(context, "我知道了", false, v -> {
            dialog.dismiss();
            callback.cancel();
        }));
        if (record.isShowCustomer()) {
            // When both addresses are set, the feedback address wins; the user id is appended
            // directly to whichever address is chosen.
            boolean feedback = !TextUtils.isEmpty(record.getCustomerFeedbackUrl());
            String url = feedback ? record.getCustomerFeedbackUrl() : record.getCustomerUrl();
            dialog.addButton(button(context, feedback ? "反馈通道" : "咨询客服", true, v -> {
                WebActivity.startWithUrlAndTitle(context, url + record.getUserId(), "客服");
                dialog.dismiss();
            }));
        }
        show(context, dialog);
    }

    /**
     * Makes a 110 x 40 dp button; the primary one is white on the app's primary colour, with a 17
     * dp left margin separating it from the button before it.
     */
    private static TextView button(Context context, String text, boolean primary, android.view.View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(primary ? Color.WHITE : Color.parseColor("#B3000000"));
        button.setBackgroundColor(primary ? context.getResources().getColor(R.color.colorPrimary) : Color.parseColor("#FFEEEEEE"));
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                ConvertUtils.dp2px(110), ConvertUtils.dp2px(40));
        if (primary) lp.leftMargin = ConvertUtils.dp2px(17);
        button.setLayoutParams(lp);
        button.setOnClickListener(onClick);
        return button;
    }

    /**
     * The two-button prompt: confirm runs onConfirm, and cancel only closes the prompt.
     */
    private void confirm(Context context, String title, String content, String confirmText, Runnable onConfirm) {
        BaseXpopup popup = new BaseXpopup(context);
        popup.setTitle(title);
        popup.setContent(content);
        popup.setCancelText("取消");
        popup.setConfirmText(confirmText);
        popup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                onConfirm.run();
            }

            @Override
            public void cancel() {
            }
        });
        show(context, popup);
    }

    private static void show(Context context, BasePopupView popup) {
        // Every prompt routed here is shown with a black navigation bar.
        new XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(popup).show();
    }

    /** The permission explanation card at the top of the screen. */
    private static class PermissionDesPopup extends BasePopupView {
        private final String title;
        private final String content;

        PermissionDesPopup(Context context, String title, String content) {
            super(context);
            this.title = title;
            this.content = content;
        }

        @Override
        public int getInnerLayoutId() {
            return R.layout.popup_permission_des;
        }

        @Override
        public void onCreate() {
            // The views are looked up after super.onCreate, once the layout named by
            // getInnerLayoutId is in place.
            super.onCreate();
            ((TextView) findViewById(R.id.tv_permission_des_title)).setText(title);
            ((TextView) findViewById(R.id.tv_permission_des_content)).setText(content);
        }
    }
}
