/*
 * Builds and shows the chat screen's popups, each one only while the weakly held host activity
 * still exists and is neither finishing nor destroyed. Most dialogs are XPopup custom views built
 * from the given context. The gift dialog is a fragment shown through a FragmentManager, and the
 * lucky bag dialog is built from the host activity itself. References kept to the recharge, love
 * task, guard and gift dialogs let the manager refuse a second visible recharge popup, dismiss the
 * love task and gift dialogs, and drop them in release(). The remaining popups are shown and not
 * tracked.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CloseLevelUp;
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zy.gamapp.dialogs.ChatLimitRechargeDialog;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.dialogs.IntimacyAchievementDialog;
import com.zy.gamapp.dialogs.LoverOpenDialog;
import com.zy.gamapp.dialogs.RemarkNameDialog;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.LuckyBagDialog;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.ui.home.guard.GuardApplyDialog;
import com.zy.gamapp.ui.home.guard.LoveTaskDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChatPopupManager {

    /**
     * Held weakly so that this manager does not keep the activity reachable; getActivity can
     * return null once it is collected.
     */
    public final WeakReference<FragmentActivity> activityRef;
    /**
     * Last recharge dialog created; it is checked so that a second one does not open while it is
     * showing.
     */
    public ChatLimitRechargeDialog rechargeDialog;
    public LoveTaskDialog loveTaskDialog;
    /**
     * Weak reference to the gift fragment dialog; it stays null until showGiftDialog first
     * succeeds.
     */
    public WeakReference<GiftAndBackpackDialog> giftDialogRef;
    public GuardApplyDialog guardDialog;

    public ChatPopupManager(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public final FragmentActivity getActivity() {
        return activityRef.get();
    }

    /**
     * Every show method returns early when this is false: when the activity is collected,
     * finishing or destroyed.
     */
    public final boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 显示充值限制弹窗
     */
    public void showRechargeDialog(Context context, RechargeResponse json, Runnable onSuccess) {
        if (!isActivityAlive() || context == null || json == null) return;
        long end = json.getRechargeEndTime();
        // An end time of 0 skips the expiry check. Otherwise past offers are skipped; for example,
        // end 1000 at current time 2000 returns without showing.
        if (end != 0 && end < System.currentTimeMillis()) return;
        if (rechargeDialog != null && rechargeDialog.isShow()) return;
        rechargeDialog = new ChatLimitRechargeDialog(context);
        rechargeDialog.setData(json);
        if (onSuccess != null) {
            // Adapts the Runnable to the dialog's listener, whose callback must return a value, so
            // the lambda returns null.
            rechargeDialog.setListener(() -> {
                onSuccess.run();
                return null;
            });
        }
        // Touching outside the popup does not close it, so it must be dismissed from inside.
        new XPopup.Builder(context).dismissOnTouchOutside(false).navigationBarColor(Color.BLACK).asCustom(rechargeDialog).show();
    }

    /**
     * 显示情侣任务弹窗
     */
    public void showLoveTaskDialog(Context context, String id, String loversId, boolean isBlack, LoveTaskDialog.LoveTaskCallback callback) {
        if (!isActivityAlive() || context == null) return;
        // Each call replaces the held reference, so an earlier love task dialog is no longer
        // reachable by dismissLoveTaskDialog.
        loveTaskDialog = new LoveTaskDialog(context);
        loveTaskDialog.setTargetUserId(id);
        loveTaskDialog.setLoversId(loversId);
        loveTaskDialog.setBlack(isBlack);
        loveTaskDialog.setCallback(callback);
        new XPopup.Builder(context).enableDrag(false).n0nnnNN0(false).navigationBarColor(Color.BLACK).asCustom(loveTaskDialog).show();
    }

    /**
     * 关闭情侣任务弹窗
     */
    public void dismissLoveTaskDialog() {
        // The reference is cleared only when the dialog is still showing; otherwise it is kept
        // until release().
        if (loveTaskDialog != null && loveTaskDialog.isShow()) {
            loveTaskDialog.dismiss();
            loveTaskDialog = null;
        }
    }

    /**
     * 获取礼物弹窗实例
     */
    public GiftAndBackpackDialog getGiftDialog() {
        // Returns null if the dialog was never shown or has been garbage-collected.
        return giftDialogRef != null ? giftDialogRef.get() : null;
    }

    // ==================== 礼物弹窗 ====================

    public GiftAndBackpackDialog showGiftDialog(Context context,
                                          ChatInfo clickChatInfo,
                                          GiftListBean giftListBean,
                                          int financeDiamond,
                                          List<FamilyMemberListItem> familyMembers,
                                          boolean isFamily,
                                          FragmentManager fragmentManager,
                                          GiftAndBackpackDialog.GiftSendListener giftSendListener,
                                          GiftAndBackpackDialog.GiftDismissListener giftDismissListener) {
        // Returns null when the activity is gone or context is null, so callers must null-check
        // the result.
        if (!isActivityAlive() || context == null) return null;
        GiftAndBackpackDialog dialog = new GiftAndBackpackDialog(context);
        dialog.setChatInfo(clickChatInfo);
        dialog.setGiftList(giftListBean);
        // A negative balance is clamped; for example, -5 becomes 0.
        dialog.setBalance(Math.max(0, financeDiamond));
        if (isFamily) {
            // The cast requires the caller to pass an ArrayList (or null) when isFamily is true.
            dialog.setFamilyMembers((ArrayList<FamilyMemberListItem>) familyMembers);
        }
        if (giftSendListener != null) dialog.setOnGiftSendListener(giftSendListener);
        if (giftDismissListener != null) dialog.setOnGiftDismissListener(giftDismissListener);
        // Stored before show so that getGiftDialog and dismissGiftDialog can reach this instance.
        giftDialogRef = new WeakReference<>(dialog);
        dialog.show(fragmentManager, "gift");
        return dialog;
    }

    /**
     * 关闭礼物弹窗
     */
    public void dismissGiftDialog() {
        GiftAndBackpackDialog dialog = getGiftDialog();
        if (dialog != null && dialog.isVisible()) {
            // dismissAllowingStateLoss still dismisses after the activity's state has been saved,
            // where a plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
        }
    }

    // ==================== 備註名稱弹窗 ====================

    public void showRemarkNameDialog(Context context, String content, RemarkNameDialog.RemarkNameCallback callback) {
        if (!isActivityAlive() || context == null) return;
        RemarkNameDialog remarkNameDialog = new RemarkNameDialog(context);
        remarkNameDialog.setRemarkName(content);
        remarkNameDialog.setCallback(callback);
        // The soft keyboard opens automatically so the remark name can be edited right away.
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .autoOpenSoftInput(true)
                .asCustom(remarkNameDialog)
                .show();
    }


    // ==================== 守护申请弹窗 ====================

    public void showGuardApplyDialog(Context context, MessageInfo extData, int extDataInt, String ext, boolean isLover, GuardApplyDialog.GuardCallback callback) {
        if (!isActivityAlive() || context == null) return;
        // Kept in a field only so that release() can drop the reference.
        guardDialog = new GuardApplyDialog(context);
        guardDialog.setDayType(extDataInt);
        guardDialog.setTargetUserId(ext);
        guardDialog.setLover(isLover);
        guardDialog.setCallback(callback);
        new XPopup.Builder(context)
                .enableDrag(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(guardDialog).show();
    }

    // ==================== 情侣开通弹窗 ====================

    public void showLoverOpenDialog(Context context, String content, String selfId) {
        if (!isActivityAlive() || context == null) return;
        // content is JSON for CloseLevelUp. The dialog opens only when its fromUserId equals
        // selfId.
        CloseLevelUp closeLevelUp = GsonUtils.fromJson(content, CloseLevelUp.class);
        if (closeLevelUp == null || !closeLevelUp.getFromUserId().equals(selfId)) return;
        LoverOpenDialog loverOutDialog = new LoverOpenDialog(context);
        loverOutDialog.setData(closeLevelUp);
        new XPopup.Builder(context)
                .asCustom(loverOutDialog).show();
    }

    // ==================== 幸运包弹窗 ====================

    public void showLuckyBagDialog(LuckyBagEvent luckyBagEvent) {
        FragmentActivity activity = getActivity();
        // LuckyBagDialog needs an AppCompatActivity, so any other host type shows nothing.
        if (!isActivityAlive() || !(activity instanceof AppCompatActivity)) return;
        LuckyBagDialog luckyBagDialog = new LuckyBagDialog((AppCompatActivity) activity);
        luckyBagDialog.luckyBagEvent = luckyBagEvent;
        luckyBagDialog.show();
    }

    // ==================== 亲密度成就弹窗 ====================

    public void showIntimacyAchievementDialog(Context context, String myHeadUrl, String userHeadUrl, String content) {
        if (!isActivityAlive() || context == null) return;
        IntimacyAchievementDialog dialog = new IntimacyAchievementDialog(context);
        dialog.setMyHeadUrl(myHeadUrl);
        dialog.setUserHeadUrl(userHeadUrl);
        dialog.setContent(content);
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog).show().delayDismiss(3000);
    }

    /**
     * 释放所有资源
     */
    public void release() {
        // Dismissal comes first because dismissGiftDialog reads giftDialogRef, which is cleared
        // just below.
        dismissGiftDialog();
        dismissLoveTaskDialog();
        if (giftDialogRef != null) {
            giftDialogRef.clear();
        }
        // The recharge and guard dialogs are only dereferenced here, not dismissed.
        rechargeDialog = null;
        loveTaskDialog = null;
        guardDialog = null;
    }

}
