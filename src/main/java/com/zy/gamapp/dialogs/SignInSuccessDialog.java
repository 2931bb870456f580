/*
 * Shows a centered result popup after a sign-in claim, with a title icon, task name, note,
 * optional extra text and either a single reward view or a row of reward views joined by plus
 * signs. A caller configures it through the chained setters or setTask, which fills text from the
 * task and installs actions that open the daily task or VIP purchase screens. setTask also calls
 * showIfReady, which displays the popup through XPopup or, with no task, reports a skip to the
 * SignInDialog.EventBusHelper. All setters must run before onCreate, because initView reads the
 * fields only once. Closing tells the listener the flow finished and advances the DialogTurnHelper
 * queue.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.SignInSuccessDialogBing;
import com.zy.gamapp.helper.DialogTurnHelper;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamapp.utils.AppUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

public class SignInSuccessDialog extends BaseCenterPopWindow<SignInSuccessDialogBing, String> {
    public int iconRes;
    /**
     * Passed unchanged to ImageLoader.load for the reward icon; set from the task icon in setTask.
     */
    public Object iconSource;

    public CharSequence taskName;
    public CharSequence extraText;
    public String buttonText;
    public String congratsText;
    public List<SignInResponse.SignInRewardBean> rewards;
    /**
     * Applied to the close icon at the end of initView; VISIBLE unless a caller changes it first.
     */
    public int closeVisibility = View.VISIBLE;

    public SuccessActionListener actionListener;
    public SignInDialog.EventBusHelper listener;
    /**
     * Becomes true once the popup is shown or a skip is reported, so showIfReady reports a skip at
     * most once and setTask does not advance the queue after showing.
     */
    public boolean alreadyHandled;



    /**
     * View references filled by bindViews in onCreate; they are null before then.
     */
    public ImageView closeImage;
    public ImageView rewardIconIv;
    public TextView rewardNameTv;
    public TextView signDayTv;
    public TextView extTv;
    public TextView taskButton;
    public TextView congratulationsTv;
    public ImageView titleImage;

    public SignInSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sign_in_success;
    }

    @Override
    public void onBindHelper(@NotNull DialogTurnHelper helper) {
        super.onBindHelper(helper);
    }


    public SignInSuccessDialog setIconRes(int resId) {
        this.iconRes = resId;
        return this;
    }

    public SignInSuccessDialog setIconDrawable(int resId) {
        return this;
    }

    public SignInSuccessDialog setIconSource(Object source) {
        this.iconSource = source;
        return this;
    }

    public SignInSuccessDialog setTaskName(CharSequence text) {
        this.taskName = text;
        return this;
    }

    public SignInSuccessDialog setExtraText(CharSequence text) {
        this.extraText = text;
        return this;
    }


    public SignInSuccessDialog setButtonText(String text) {
        this.buttonText = text;
        return this;
    }

    public SignInSuccessDialog setCongratsText(String text) {
        this.congratsText = text;
        return this;
    }

    public SignInSuccessDialog setRewards(List<SignInResponse.SignInRewardBean> rewards) {
        this.rewards = rewards;
        return this;
    }


    public SignInSuccessDialog setActionListener(SuccessActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public void setCallBackListener(SignInDialog.EventBusHelper listener) {
        this.listener = listener;
    }

    /**
     * The claimed task; showIfReady refuses to show while it is null.
     */
    public SignInResponse.DaySignTasksBean task;

    public String note;

    public SignInSuccessDialog setNote(String note) {
        this.note = note;
        return this;
    }

    /** The note's visibility (a View visibility); the note shows by default when it has text. */
    public int noteVisibility = View.VISIBLE;

    public SignInSuccessDialog setNoteVisibility(int visibility) {
        this.noteVisibility = visibility;
        return this;
    }

    /**
     * Replaces any listener set through setActionListener. With task null and a listener present,
     * showIfReady reports a skip and alreadyHandled blocks the extra showNext; with no listener,
     * the queue is advanced here instead.
     */
    public void setTask(SignInResponse.DaySignTasksBean task, boolean skipNotice) {
        this.task = task;
        if (task!=null){
            setIconSource(task.getTaskIcon());
            setNote(task.getUserNote());
            setTaskName(task.getTaskName());
        }
        // The VIP line is added only for male users and only when skipNotice is false.
        if (!skipNotice && UserInfo.getInstance().isMan()) {
            setExtraText("会员每天可获得免费视频机会");
        }
        actionListener = new SuccessActionListener() {
            @Override
            public void onTaskAction() {
                // When AppUtils.isAllowed fails, the daily task screen is not opened, but the
                // button still dismisses the dialog.
                if (!AppUtils.isAllowed(getContext())){
                    return;
                }
                DailyTaskActivity.start(getContext());
            }

            @Override
            public void onVipAction() {
                getContext().startActivity(BuyVipActivity.newIntent(getContext()));
            }
        };
        showIfReady();
        if (!alreadyHandled && getHelper() != null){
            getHelper().showNext();
        }
    }

    public final void bindViews() {
        closeImage = findViewById(R.id.close_iv);
        rewardIconIv = findViewById(R.id.reward_icon_iv);
        rewardNameTv = findViewById(R.id.reward_name_tv);
        signDayTv = findViewById(R.id.sign_day_tv);
        extTv = findViewById(R.id.ext_tv);
        taskButton = findViewById(R.id.task_btn);
        congratulationsTv = findViewById(R.id.congratulations_tv);
        titleImage = findViewById(R.id.title_iv);
    }

    /**
     * Must run after bindViews, since it dereferences the bound views.
     */
    public final void bindListeners() {
        closeImage.setOnClickListener(this::onCloseClick);
        taskButton.setOnClickListener(this::onTaskButtonClick);
        extTv.setOnClickListener(this::onBuyVipClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Each action button runs its action and then always closes, whether a listener exists or not.
     */
    private void onTaskButtonClick(View v) {
        if (actionListener != null) {
            actionListener.onTaskAction();
        }
        dismiss();
    }

    private void onBuyVipClick(View v) {
        if (actionListener != null) {
            actionListener.onVipAction();
        }
        dismiss();
    }

    public final void showIfReady() {
        // The isShow check stops a second XPopup for this view if setTask is called again while it
        // is open.
        if (task != null && getHelper() != null && !isShow()) {
            new XPopup.Builder(getContext())
                    .navigationBarColor(Color.BLACK)
                    .asCustom(this)
                    .show();
            alreadyHandled = true;
        } else if (!alreadyHandled && task == null) {
            if (listener != null) {
                alreadyHandled = true;
                listener.onPopupSkipped();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs the base post-dismiss work before notifying; onDismiss always gets true here,
        // because closing this dialog ends the claim flow.
        doAfterDismiss();
        if (listener != null) {
            listener.onDismiss(true);
        }
        if (getHelper() != null) {
            getHelper().showNext();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: initView and bindListeners use the view fields that bindViews assigns.
        bindViews();
        initView();
        bindListeners();
    }

    public final void initView() {

        // setup UI text
        if (!TextUtils.isEmpty(note) && noteVisibility == View.VISIBLE) {
            // The note appears only when it has text and noteVisibility is VISIBLE; anything else
            // removes the view from layout with GONE.
            rewardNameTv.setText(note);
        } else {
            rewardNameTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            // With empty buttonText the layout's own label stays.
            taskButton.setText(buttonText);
        }
        if (!TextUtils.isEmpty(taskName)) {
            signDayTv.setText(taskName);
        } else {
            signDayTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(extraText)) {
            extTv.setText(extraText);
        } else {
            extTv.setVisibility(View.GONE);
        }
        // Zero or a negative value leaves the layout's title image in place.
        if (iconRes > 0) {
            titleImage.setImageResource(iconRes);
        }
        if (iconSource != null) {
            ImageLoader.load(getContext(),rewardIconIv, iconSource);
        }


        if (TextUtils.isEmpty(congratsText)) {
            congratulationsTv.setVisibility(View.GONE);
        } else {
            congratulationsTv.setVisibility(View.VISIBLE);
            congratulationsTv.setText(congratsText);
        }

        // setup rewards
        if (rewards != null && !rewards.isEmpty()) {
            binding.listView.setVisibility(View.VISIBLE);
            binding.singleView.setVisibility(View.GONE);
            addRewardViews();
        } else {
            binding.listView.setVisibility(View.GONE);
            binding.singleView.setVisibility(View.VISIBLE);
        }

        // setup close visibility
        closeImage.setVisibility(closeVisibility);
    }

    public final TextView createPlusView() {
        TextView plus = new TextView(getContext());
        plus.setText("+");
        plus.setTextColor(Color.parseColor("#FF6F8F"));
        // The 24dp size is converted to pixels first and set with COMPLEX_UNIT_PX, so the scaling
        // goes through AutoSizeUtils.
        plus.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(getContext(), 24));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = AutoSizeUtils.dp2px(getContext(), 5);
        lp.rightMargin = AutoSizeUtils.dp2px(getContext(), 5);
        plus.setGravity(Gravity.CENTER);
        plus.setLayoutParams(lp);
        return plus;
    }

    public final View createRewardView(SignInResponse.SignInRewardBean reward) {
        // Inflated without a parent; addRewardViews adds it to listView.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_sign_success_reward, null);
        ImageView iv = item.findViewById(R.id.ivIcon);
        TextView tv = item.findViewById(R.id.tvTag);
        ImageLoader.loadUrl(getContext(),iv, reward.getImgUrl());
        // A reward with an empty name shows only its image.
        if (TextUtils.isEmpty(reward.getName())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(reward.getName());
            tv.setVisibility(View.VISIBLE);
        }
        return item;
    }

    /**
     * Adds views without clearing listView, putting a plus between neighbours: three rewards give
     * reward, +, reward, +, reward, five children.
     */
    public final void addRewardViews() {
        for (int i = 0; i < rewards.size(); i++) {
            binding.listView.addView(createRewardView(rewards.get(i)));
            if (i < rewards.size() - 1) {
                binding.listView.addView(createPlusView());
            }
        }
    }

    public interface SuccessActionListener {
        void onTaskAction();
        void onVipAction();
    }
}
