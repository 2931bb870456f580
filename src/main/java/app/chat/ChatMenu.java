/*
 * Builds and shows a bottom-sheet action menu for a one-to-one chat. showMenu fills list with
 * labels chosen from the caller's current states (stealth, follow, remark, pin, block, report),
 * wraps them in a new BaseBottomPopup and binds a click listener; showPopup then displays that
 * popup. Taps are dispatched by the item's displayed text, so every label string used in showMenu,
 * onItemClick and the update methods must match exactly. Most actions either rewrite the tapped
 * item's label in the popup's adapter or open a confirmation dialog, and the actual work is handed
 * to the ChatMenuCallback. The list and popup are kept as fields between calls, and clear() drops
 * both.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamlib.base.view.DeleteDialog;
import com.zy.gamapp.helper.ConversationHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.BottomBean;
import com.zy.gamapp.ui.mine.report.ReportActivity;
import com.zy.gamapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面底部弹窗菜单管理类
 * 功能：控制弹窗显示、菜单项动态更新、各种功能回调处理
 */
public class ChatMenu {
    // 菜单项数据列表，用于存储底部弹窗的菜单项
    public List<BottomBean> list = new ArrayList<>();
    // 底部弹窗对象，用于显示底部弹窗菜单
    public BaseBottomPopup baseBottomPopup;

    /**
     * Resets the menu. Until showMenu builds a new popup, showPopup does nothing and
     * updateItemName and updateStealthItem skip their changes, because each of them checks
     * baseBottomPopup for null.
     */
    public void clear() {
        list.clear();
        baseBottomPopup = null;
    }

    /**
     * 菜单功能回调接口
     * 定义了菜单项点击时的各种回调方法，用于处理菜单项对应的业务逻辑
     */
    public interface ChatMenuCallback {
        // 启动举报功能
        void report();

        // 关注功能回调
        void follow();

        // 取消关注回调
        void unfollow();

        // 设置聊天窗口置顶回调
        void setTop(boolean b);

        // 开启在线隐身回调
        void enableStealth(int index);

        // 取消在线隐身回调
        void disableStealth(int index);

        // 拉黑对方功能回调
        void block();

        // 取消拉黑功能回调
        void unblock();

        // 编辑用户备注信息
        void editRemark(String nickName);
    }

    /**
     * 启动举报页面
     *
     * @param activity 当前Activity对象
     * @param toUserId 被举报的ID
     * @param isGuild  决定举报页面的来源和消息类型
     */
    public static void startReport(Activity activity, String toUserId, boolean isGuild) {
        // Does nothing when the activity is null or finishing. isGuild selects both the source
        // code and the message type passed to the report screen, and toUserId is passed in two
        // argument positions.
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(ReportActivity.createIntent(activity, toUserId,
                    isGuild ? ReportActivity.sourceCodeE : ReportActivity.sourceCodeZ,
                    toUserId,
                    isGuild ? ReportActivity.messageTypeFamily : ReportActivity.messageTypeUser
            ));
        }
    }

    /**
     * 显示底部弹窗菜单
     *
     * @param currentActivity 当前Activity上下文，用于显示弹窗
     */
    public void showPopup(Activity currentActivity) {
        // Needs a prior showMenu call, since baseBottomPopup is only created there. The soft
        // keyboard is hidden before the popup opens, and dragging and automatic keyboard opening
        // are turned off.
        if (baseBottomPopup != null && currentActivity != null && !currentActivity.isFinishing()) {
            KeyboardUtils.hideSoftInput(currentActivity);
            new XPopup.Builder(currentActivity)
                    .enableDrag(false)
                    .autoOpenSoftInput(false)
                    .N00Noono(false)
                    .navigationBarColor(Color.BLACK)
                    .asCustom(baseBottomPopup)
                    .show();
        }
    }

    /**
     * 创建底部菜单弹窗
     * 根据用户当前状态动态创建并配置菜单项
     *
     * @param context    上下文对象，用于创建弹窗
     * @param info       聊天会话信息，包含对方用户的基本信息
     * @param isBlack    是否已拉黑对方
     * @param isFollow   是否已关注该用户
     * @param isStealth  是否已开启在线对TA隐身
     * @param isVip      当前用户是否为vip
     * @param isTop      当前聊天是否已设置为置顶
     * @param markNumber 大于0时显示修改备注菜单项
     * @param nick       用户昵称，用于修改备注
     * @param fromConfig 是否显示置顶菜单项
     * @param callback   菜单回调接口，用于处理各种菜单项点击事件
     */
    public void showMenu(Context context, ChatInfo info, boolean isBlack, boolean isFollow, boolean isStealth, boolean isVip, boolean isTop, double markNumber, String nick, boolean fromConfig, ChatMenuCallback callback) {
        // A null context or info returns before anything changes, so the previous list and popup
        // stay as they were.
        if (context == null || info == null) {
            return;
        }
        // The same list object is reused across calls, so it is emptied before the items are
        // rebuilt.
        list.clear();
        // 在线隐身菜单项
        if (isStealth) {
            // Stealth and follow always take positions 0 and 1, while the remark and pin items are
            // optional. For example, markNumber 0 with fromConfig false gives four items (stealth,
            // follow, block, report). markNumber 1 with fromConfig true gives six, with block at 4
            // and report at 5.
            list.add(new BottomBean("取消在线对TA隐身", R.mipmap.zentetec_ic_stealth_en));
        } else {
            list.add(new BottomBean("在线对TA隐身", R.mipmap.zentetec_ic_stealth_nor));
        }
        // 关注状态菜单项
        if (isFollow) {
            list.add(new BottomBean("取消关注"));
        } else {
            list.add(new BottomBean("关注"));
        }
        // 备注菜单项
        if (markNumber > 0) {
            list.add(new BottomBean("修改备注"));
        }
        // 置顶菜单项
        if (fromConfig) {
            if (isTop) {
                list.add(new BottomBean("取消置顶"));
            } else {
                list.add(new BottomBean("消息置顶"));
            }
        }
        // 拉黑菜单项
        if (isBlack) {
            list.add(new BottomBean("取消拉黑"));
        } else {
            list.add(new BottomBean("拉黑"));
        }

        list.add(new BottomBean("举报"));
        // A fresh popup is created on every call and replaces the field, so later label updates
        // only reach the newest popup.
        baseBottomPopup = new BaseBottomPopup(context);
        baseBottomPopup.setBeanList(list);
        baseBottomPopup.setClickPosition(-1);
        // The listener captures info, nick, isVip and callback as they are now. A change to any of
        // them, such as the user becoming VIP, takes effect only after showMenu is called again.
        bindItemClick(context, info, nick, isVip, callback);
    }

    /**
     * Handles a tap by switching on the current label at position. It returns early when the
     * adapter is missing or position is past the end of list.
     */
    private void onItemClick(ChatMenuCallback callback, String nick, ChatInfo bean, Context context, boolean isVip, int position) {
        if (baseBottomPopup.getBaseBottomPopupAdapter() == null) return;
        if (position >= list.size()) return;
        switch (list.get(position).getName()) {
            // 关注菜单处理逻辑
            case "关注":
                // 检查用户登录和实名认证状态
                if (!AppUtils.checkCertificationDialogs(context)) {
                    return;
                }
                // Only following is gated by the certification check; unfollowing below goes
                // straight through.
                updateFollowState(position, true, callback);
                break;
            // 取消关注处理逻辑
            case "取消关注":
                updateFollowState(position, false, callback);
                break;
            // 启动举报流程
            case "举报":
                if (callback != null) {
                    callback.report();
                }
                break;
            // 消息置顶功能
            case "消息置顶":
                updateTopItem(bean, position, true, callback);
                break;
            case "取消置顶":
                updateTopItem(bean, position, false, callback);
                break;
            // 在线隐身功能
            case "在线对TA隐身":
                // 检查通话状态
                if (CallConfig.isCalling) {
                    // Stealth changes in both directions are refused while a call is active.
                    ToastUtil.toastShortMessage("正在通话，无法修改");
                    return;
                }
                // Non-VIP users get the upgrade tip instead of the confirmation dialog. The label
                // is not changed in this branch; updateStealthItem is the method that renames the
                // row.
                if (!isVip) {
                    showStealthTip(context);
                    return;
                }
                showEnableStealthDialog(context, position, callback);
                break;
            // 取消隐身处理
            case "取消在线对TA隐身":
                // 检查通话状态
                if (CallConfig.isCalling) {
                    ToastUtil.toastShortMessage("正在通话，无法修改");
                    return;
                }
                if (callback != null) {
                    // Unlike enabling, disabling has no confirmation dialog and no VIP check, and
                    // the position goes straight to the callback.
                    callback.disableStealth(position);
                }
                break;
            // 拉黑用户处理
            case "拉黑":
                showBlockDialog(context, bean, callback);
                break;
            // 取消拉黑处理
            case "取消拉黑":
                showUnblockDialog(context, bean, callback);
                break;
            // 修改用户备注
            case "修改备注":
                if (callback != null) {
                    callback.editRemark(nick);
                }
                break;
            default:
                break;
        }

    }

    public final void bindItemClick(Context context, ChatInfo bean, String nick, boolean isVip, ChatMenuCallback callback) {
        // Each tap is routed through onItemClick together with the values given here.
        baseBottomPopup.setBottomPopupItemClickListener(position -> onItemClick(callback, nick, bean, context, isVip, position));
    }

    /**
     * 通知隐身功能启用回调
     * 当用户开启在线隐身功能时调用
     *
     * @param callback      菜单回调接口
     * @param clickPosition 点击的菜单项位置
     */
    public static void notifyStealthEnable(ChatMenuCallback callback, int clickPosition) {
        // Null-safe bridge used by the stealth confirmation dialog to forward the tapped position
        // to enableStealth.
        if (callback != null) {
            callback.enableStealth(clickPosition);
        }
    }

    /**
     * 更新关注状态
     * 修改菜单项显示文本并触发相应的关注/取消关注回调
     *
     * @param clickPosition 菜单项位置索引
     * @param isFollow      true表示关注操作，false表示取消关注
     * @param callback      菜单回调接口，用于触发关注状态变更
     */
    public final void updateFollowState(int clickPosition, boolean isFollow, ChatMenuCallback callback) {
        // The label flips before the callback runs, whatever the callback does. A later tap on the
        // same row therefore dispatches the opposite action.
        updateItemName(clickPosition, isFollow ? "取消关注" : "关注");
        if (callback != null) {
            if (isFollow) {
                callback.follow();
            } else {
                callback.unfollow();
            }
        }
    }

    /**
     * 更新菜单项名称（关注、置顶等）
     * 动态修改底部弹窗中指定位置菜单项的显示文本
     *
     * @param position 要更新的菜单项位置索引
     * @param name     新的菜单项显示名称
     */
    public final void updateItemName(int position, String name) {
        if (baseBottomPopup != null && baseBottomPopup.getBaseBottomPopupAdapter() != null) {
            // Changes the adapter's own data item and refreshes only that row. The call does
            // nothing when the popup or its adapter is missing.
            baseBottomPopup.getBaseBottomPopupAdapter().getData().get(position).setName(name);
            baseBottomPopup.getBaseBottomPopupAdapter().notifyItemChanged(position);
        }
    }

    /**
     * 更新聊天窗口置顶状态
     * 修改置顶状态并更新菜单项显示
     *
     * @param bean         聊天信息对象，包含会话ID等信息
     * @param index        菜单项位置索引
     * @param setTop       true表示设置置顶，false表示取消置顶
     * @param menuCallback 菜单回调接口，用于触发置顶状态变更
     */
    public final void updateTopItem(ChatInfo bean, int index, boolean setTop, ChatMenuCallback menuCallback) {
        // 更新聊天信息的置顶状态
        bean.setTopChat(setTop);
        // 保存会话的置顶状态
        ConversationHelper.getInstance().setConversationTop("c2c_" + bean.getId(), setTop, true);
        // 更新菜单项显示
        updateItemName(index, setTop ? "取消置顶" : "消息置顶");
        // 显示操作提示
        ToastUtil.toastShortMessage(setTop ? "消息已置顶" : "取消置顶");
        // Four things are updated before the callback hears the new pin state: the chat info, the
        // stored conversation, the label and a toast. The stored conversation is keyed as "c2c_"
        // plus the user id, the same key form updateStealthItem uses.
        if (menuCallback != null) {
            menuCallback.setTop(setTop);
        }
    }

    /**
     * 显示在线隐身功能提示
     * 通知用户该功能需要VIP权限
     *
     * @param context 上下文对象，用于创建对话框
     */
    public final void showStealthTip(Context context) {
        // Confirming this tip does not enable stealth; it only opens the VIP purchase dialog
        // through showVipDialog.
        DeleteDialog deleteDialog = new DeleteDialog(context);
        deleteDialog.setSureTxt("去获取");
        deleteDialog.setContent("开通会员后可使用在线对其隐身功能");
        deleteDialog.setCallBack(() -> showVipDialog(context));
        new XPopup.Builder(context)
                .enableDrag(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }

    /**
     * 显示VIP开通对话框
     *
     * @param mContext 上下文对象，用于创建对话框
     */
    public static void showVipDialog(Context mContext) {
        DialogHelper.getInstance().showBuyVipDialog(mContext,"");
    }

    /**
     * 显示启用隐身功能确认对话框
     * 向用户说明隐身功能的影响和去隐身的方式
     *
     * @param context       上下文对象，用于创建对话框
     * @param clickPosition 要更新的菜单项位置
     * @param callback      菜单回调接口，用于确认后的操作
     */
    public final void showEnableStealthDialog(Context context, int clickPosition, ChatMenuCallback callback) {
        // Stealth is enabled only from this dialog's confirm action, which passes clickPosition on
        // to enableStealth. Leaving the dialog any other way leaves the menu unchanged.
        DeleteDialog deleteDialog = new DeleteDialog(context);
        deleteDialog.setContent("开启隐身后，对方无法看到您在线，您访问对方资料页也不会留痕，主动和对方交互(聊天、点赞、评论等)会立刻取消对其隐身状态");
        deleteDialog.setSureTxt("开启");
        deleteDialog.setCallBack(() -> notifyStealthEnable(callback, clickPosition));
        new XPopup.Builder(context)
                .enableDrag(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }

    /**
     * Sets the stealth row at clickPosition to the enabled or disabled label and icon, and adds or
     * removes the conversation mark for "c2c_" plus id. Both branches use the same mark value, so
     * one undoes the other. Nothing happens when the popup or adapter is missing, and the row is
     * refreshed once after either branch.
     */
    public void updateStealthItem(int clickPosition, boolean en, String id) {
        if (baseBottomPopup != null && baseBottomPopup.getBaseBottomPopupAdapter() != null) {
            if (en) {
                baseBottomPopup.getBaseBottomPopupAdapter().getData().get(clickPosition).setName("取消在线对TA隐身");
                baseBottomPopup.getBaseBottomPopupAdapter().getData().get(clickPosition).setRightIcon(R.mipmap.zentetec_ic_stealth_en);
                // 标记隐身状态
                ConversationManagerKit.getInstance().markConversation("c2c_" + id, 8589934592L);
            } else {
                baseBottomPopup.getBaseBottomPopupAdapter().getData().get(clickPosition).setName("在线对TA隐身");
                baseBottomPopup.getBaseBottomPopupAdapter().getData().get(clickPosition).setRightIcon(R.mipmap.zentetec_ic_stealth_nor);
                // 取消隐身标记
                ConversationManagerKit.getInstance().cancelMarkConversation("c2c_" + id, 8589934592L);
            }
            baseBottomPopup.getBaseBottomPopupAdapter().notifyItemChanged(clickPosition);
        }
    }

    /**
     * 显示拉黑用户确认对话框
     * 向用户说明拉黑后的影响，并确认是否执行拉黑操作
     *
     * @param context   上下文对象，用于创建对话框
     * @param beanInfo  聊天信息对象，提供对方用户信息
     * @param callback  菜单回调接口，用于确认拉黑操作
     */
    public final void showBlockDialog(Context context, ChatInfo beanInfo, ChatMenuCallback callback) {
        // 检查用户登录状态
        if (!AppUtils.checkLoginState(context)) {
            return;
        }
        // context must be an Activity because it is cast here. The login check above runs first,
        // so logged-out users see no dialog.
        BaseXpopup customXpopup = new BaseXpopup((Activity) context);
        customXpopup.setContent("拉黑后对方将无法给你发消息\n是否确认拉黑？");
        customXpopup.setTitle("");
        customXpopup.setCancelText("取消");
        customXpopup.setConfirmText("确认");
        // Cancel does nothing; only confirm reaches block().
        customXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.block();
                }
            }
        });
        new XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(customXpopup).show();
    }

    /**
     * 显示取消拉黑确认对话框
     * 向用户确认是否取消对该用户的拉黑状态
     *
     * @param context   上下文对象，用于创建对话框
     * @param beanInfo  聊天信息对象，提供对方用户信息
     * @param callback  菜单回调接口，用于触发取消拉黑操作
     */
    public final void showUnblockDialog(Context context, ChatInfo beanInfo, ChatMenuCallback callback) {
        // context must be an Activity because of the cast. Unlike blocking, there is no login
        // check before this dialog.
        BaseXpopup xpopup = new BaseXpopup((Activity) context);
        xpopup.setContent("对方已被你拉黑，无法给你发消息\n是否确认取消拉黑");
        xpopup.setTitle("");
        xpopup.setCancelText("取消");
        xpopup.setConfirmText("确认");
        xpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.unblock();
                }
            }
        });
        // Unlike the block dialog, this one is not dismissed by outside taps or the back key.
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(xpopup)
                .show();
    }

    /**
     * 获取当前菜单的弹窗实例
     *
     * @return 当前菜单对应的弹窗实例
     */
    public BaseBottomPopup getPopup() {
        // Returns null before the first showMenu call or after clear().
        return baseBottomPopup;
    }
}
