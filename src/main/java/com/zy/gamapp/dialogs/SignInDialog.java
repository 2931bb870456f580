/*
 * Shows a centered sign-in popup listing daily sign-in tasks, but only when at least one task is
 * claimable (status 4). A caller supplies the task list and an EventBusHelper, then calls
 * refreshSignIn, or the bound DialogTurnHelper triggers showSignInPopup. onCreate lays the tasks
 * out in a four-column grid, counts claimed days (status 5) for the header and wires the claim
 * button. The claim button reports the first claimable task through onClaim and closes the popup.
 * Every close, and every refresh that shows nothing, advances the helper's queue so the next
 * queued dialog can appear.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.SignInDataBing;
import com.zy.gamapp.helper.DialogTurnHelper;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.ui.adapter.SignInAdapter;
import com.zy.gamapp.utils.PointReporter;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

public class SignInDialog extends BaseCenterPopWindow<SignInDataBing, SignInResponse.DaySignTasksBean> {

    /**
     * Task list set by setSignInData or refreshSignIn; the scans below call getStatus().intValue()
     * on each item, so no item may have a null status.
     */
    public List<SignInResponse.DaySignTasksBean> signTasks;
    public SignInAdapter adapter;

    /**
     * Set in onCreate when any task has status 4; decides whether the claim button claims or only
     * shows a toast.
     */
    public boolean hasClaimableTask;
    public EventBusHelper callBackListener;

    public SignInDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialogs_sign_in;
    }

    @Override
    public int getMaxWidth() {
        // Multiplying by 1.0 keeps the full screen width, so the popup is never narrowed below it.
        return (int) (ScreenUtils.getScreenWidth() * 1.0);
    }

    public void setSignInData(List<SignInResponse.DaySignTasksBean> data, EventBusHelper listener) {
        this.signTasks = data;
        this.callBackListener = listener;
    }

    public void setCallBackListener(EventBusHelper listener) {
        this.callBackListener = listener;
    }

    @Override
    public void onBindHelper(@NotNull final DialogTurnHelper helper) {
        super.onBindHelper(helper);
        // Binding a helper is enough to attempt showing, so a queue can display this dialog once
        // data is already set.
        showSignInPopup();
    }


    /**
     * Only ever set to true in this class, so after one display later refreshes no longer report a
     * skip.
     */
    public boolean shown;//是否已弹出
    public boolean fromRegister;

    /*刷新签到列表*/
    public void refreshSignIn(List<SignInResponse.DaySignTasksBean> data,boolean fromRegister) {
        this.signTasks = data;
        this.fromRegister = fromRegister;
        showSignInPopup();
        if (!shown && getHelper() != null) {
            getHelper().showNext();
        }
        if (!shown && callBackListener != null) {
            callBackListener.onPopupSkipped();
        }
    }


    @Override
    public void dismiss() {
        // Callbacks run after the popup starts closing; onDismiss gets claimed, which is true only
        // when the claim button ended the dialog.
        super.dismiss();
        if (callBackListener != null) {
            callBackListener.onDismiss(claimed);
        }
        if (getHelper() != null) {
            getHelper().showNext();
        }
        // A shown popup closed without claiming, e.g. via the close icon, also counts as skipped.
        if (shown && !claimed) {
            if (callBackListener != null) {
                callBackListener.onPopupSkipped();
            }
        }
    }

    public boolean claimed;

    /**
     * Shows at most one instance: the isShow check stops a second XPopup for this view when a
     * refresh arrives while it is already open.
     */
    public final void showSignInPopup() {
        if (signTasks == null || getHelper() == null) {
            return;
        }
        // check if we have a claimable task
        boolean hasClaimable = false;
        for (SignInResponse.DaySignTasksBean item : signTasks) {
            if (item.getStatus().intValue() == 4) { // 可领取
                hasClaimable = true;
                break;
            }
        }

        if (!hasClaimable) {
            return;
        }

        // Keeps a per-user show count keyed by user id; if the last show time is not today the
        // count restarts at 0, so a first show today stores 1, a second stores 2.
        if (!isShow()) {
            String key = "sp_sign_in_show_num" + UserInfo.getInstance().getUserId();
            int showNum = SPUtils.getInstance().getInt(key, 0);
            long lastTime = SPUtils.getInstance().getLong("sp_sign_in_show_time" + UserInfo.getInstance().getUserId(), 0);
            if (!TimeUtils.isToday(lastTime)) {
                showNum = 0;
                SPUtils.getInstance().put(key, showNum);
            }
            LogUtils.e("showNum==" + showNum);
            SPUtils.getInstance().put(key, showNum + 1);
            SPUtils.getInstance().put("sp_sign_in_show_time" + UserInfo.getInstance().getUserId(), System.currentTimeMillis());
            new XPopup.Builder(getContext())
                    .navigationBarColor(Color.BLACK)
                    .asCustom(this)
                    .show();
            shown = true;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.ivClose.setOnClickListener(v -> dismiss());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // With seven tasks, positions 0 to 3 fill the first row and positions 4, 5 and 6 (two
        // spans) fill the second row exactly.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 6 ? 2 : 1; // 第7天占2个位置
            }
        });
        binding.rcvSingIn.setLayoutManager(gridLayoutManager);

        adapter = new SignInAdapter();
        binding.rcvSingIn.setAdapter(adapter);
        binding.rcvSingIn.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell except adapter position 0 gets a 7dp left gap.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = AutoSizeUtils.dp2px(getContext(),7);
                }
            }
        });


        if (signTasks != null && signTasks.size() > 0) {
            adapter.setList(signTasks);
            int days = 0;
            for (SignInResponse.DaySignTasksBean item : signTasks
            ) {
                if (item.getStatus().intValue() == 5) {//已领取
                    days += 1;
                }
                if (item.getStatus().intValue() == 4) {//可领取
                    hasClaimableTask = true;
                }
            }
            SpannableStringBuilder textSpan = ColorTextUtils.setStrSpanClick("您已累计签到 " + days + " 天啦！", days + "",
                    getResources().getColor(R.color.sign_span_txt), getResources().getColor(R.color.sign_span_bg), null);
            binding.tvDay.setText(textSpan);
            // 无可领取
            if (!hasClaimableTask) {
                binding.tvGet.setText("已签到");
                binding.tvGet.setTextColor(Color.WHITE);
                binding.tvGet.setSelected(true);
            }
        }
        // When listener is null a claimable press does nothing, and the dialog stays open because
        // claimed and dismiss are inside that branch.
        binding.tvGet.setOnClickListener(v -> {
            if (!hasClaimableTask) {
                ToastUtil.toastShortMessage("已签到");
            } else {
                if (callBackListener != null) {
                    // Find the first claimable task
                    for (SignInResponse.DaySignTasksBean task : signTasks) {
                        // Only the first status 4 task is claimed per press, in list order.
                        if (task.getStatus().intValue() == 4) {
                            callBackListener.onClaim(task,fromRegister);
                            PointReporter.ReportPointCallback.reportClick("reg_sign_reg_poup_click");
                            break;
                        }
                    }
                    // claimed must be set before dismiss so onDismiss and the skip check see the
                    // claim.
                    claimed = true;
                    dismiss();
                }
            }
        });
        PointReporter.ReportPointCallback.reportShow("reg_sign_reg_poup_show");
    }


    /*签到回调*/
    public interface EventBusHelper {
        /*关闭*/
        void onDismiss(boolean isComplete);
        /*点击去领取*/
        void onClaim(SignInResponse.DaySignTasksBean body, boolean fromRegister);

        /*跳过*/
        void onPopupSkipped();
    }


}
