/*
 * Builds a centred confirmation popup on XPopup's CenterPopupView. Callers fill public fields or
 * setters before showing it, and onCreate reads them once to fill, hide or resize the inflated
 * views and to wire the cancel and confirm buttons to OnBtnClickListener. Setters that also touch
 * a view change a live popup; the rest only take effect if called before onCreate. An optional
 * countdown rewrites the confirm text every second and can dismiss the popup. dismiss stops that
 * timer and, when autoDismiss is set, reports cancel unless a button click already reported, so
 * the listener hears one outcome per countdown.
 */
package com.zy.gamlib.base.view;

import com.lxj.xpopup.animator.PopupAnimator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamlib.R;
import com.zy.gamlib.base.utils.ClickUtils;

/**
 * description: 询问用户是否确认的弹出框
 */
public class BaseXpopup extends CenterPopupView {

    public CharSequence title;
    public CharSequence contentText;
    public String cancelText;
    public String confirmText;
    public OnBtnClickListener btnClickListener;
    /**
     * Zero means unset, so onCreate keeps the layout's text colour.
     */
    public int contentColor;
    public int contentSize;
    public String htmlContent;
    // 最大宽度(为屏幕宽度的比例), 默认为0.8
    public float maxWidthRatio = 0.8F;
    /**
     * Null keeps the layout colour; the boxed Integer lets any int, including 0, count as a chosen
     * colour.
     */
    public Integer cancelTextColor = null;
    /**
     * When true, onCreate turns fake bold off on the title paint; disableTitleBold is what sets
     * it.
     */
    public boolean titleFakeBold = false;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView contentView;
    public TextView titleView;
    public TextView smallTitleView;
    public CheckBox neverTipCheckBox;
    public TextView secondContentView;
    public String secondContent;
    public int contentGravity = Gravity.CENTER;
    public boolean confirmEnabled = true;
    /**
     * Only values above 0 are applied, so the default -1 keeps the layout background.
     */
    public int cancelBackgroundRes = -1;
    /**
     * When false, a confirm click still reports to the listener but leaves the popup open.
     */
    public boolean confirmDismiss = true;

    public int confirmMinHeight;
    /**
     * Pixels, applied to the bottom panel only when above 0.
     */
    public int bottomPanelMargin = 0;

    public String neverTipType;
    /**
     * Density-independent pixels; 0 keeps the layout padding on that side.
     */
    public float paddingTop;
    public float paddingBottom;
    public LinearLayout dialogBgLayout;
    public Drawable dialogBackground;
    // 确认按钮倒计时的定时器
    public CountDownTimer countDownTimer;
    public boolean autoDismiss;
    // Set once a button click has already reported to the listener.
    private boolean buttonHandled;

    public boolean showCountDown = true;
    /**
     * Raw pixel sizes for the content view, applied only when both are nonzero.
     */
    public int contentWidth = 0;
    public int contentHeight = 0;
    public String smallTitleContent = "";
    public View bottomPanel;

    public BaseXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        // 返回自定义弹窗的布局
        return R.layout.base_lib_confirm_popup;
    }

    /**
     * Stores the fraction of screen width that getMaxWidth returns.
     */
    public void setMaxWith(float maxWith) {
        this.maxWidthRatio = maxWith;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setCharSequence(CharSequence contentText) {
        this.contentText = contentText;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.btnClickListener = onBtnClickListener;
    }

    public void setContentColor(int color) {
        contentColor = color;
        if (contentView != null) {
            contentView.setTextColor(color);
        }
    }

    public void setContentSize(int size) {
        contentSize = size;
        if (contentView != null) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);
        }
    }

    /**
     * Sets the confirm button's minimum height, not the content's, converting dp to pixels; 48
     * becomes dp2px(48).
     */
    public void setContentHeight(int minHeight) {
        confirmMinHeight = minHeight;
        if (confirmButton != null) {
            confirmButton.setMinHeight(ConvertUtils.dp2px(minHeight));
        }
    }

    public void setCancelText(String cancel) {
        cancelText = cancel;
    }

    public void setConfirmText(String confirm) {
        this.confirmText = confirm;
        if (confirmButton != null) {
            confirmButton.setText(confirmText);
        }
    }

    /**
     * Before creation the string is parsed as HTML in onCreate; on a live popup it is shown as
     * plain text.
     */
    public void setContent(String htmlContent) {
        this.htmlContent = htmlContent;
        if (contentView != null) {
            contentView.setText(htmlContent);
        }
    }

    public void disableTitleBold() {
        titleFakeBold = true;
        if (titleView != null) {
            titleView.getPaint().setFakeBoldText(false);
        }
    }

    public void setDialogBackground(Drawable drawable) {
        this.dialogBackground = drawable;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        // With a 1080 px wide screen and the default 0.8 ratio this caps the popup at 864 px.
        return (int) (ScreenUtils.getScreenWidth() * maxWidthRatio);
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    public void setEnable(boolean enable) {
        this.confirmEnabled = enable;
        if (confirmButton != null) {
            confirmButton.setEnabled(enable);
        }
    }

    public void setSecondContent(String secondContent) {
        this.secondContent = secondContent;
        if (secondContentView != null) {
            secondContentView.setText(secondContent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A transparent container lets dialogBgLayout's own background form the visible card.
        centerPopupContainer.setBackgroundColor(Color.parseColor("#00000000"));
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        smallTitleView = findViewById(R.id.tvSmallTitle);
        neverTipCheckBox = findViewById(R.id.never_tip);
        bottomPanel=findViewById(R.id.bottomPanel);
        secondContentView = findViewById(R.id.tvSecondContent);
        dialogBgLayout = findViewById(R.id.ll_dialog_bg);
        cancelButton.setOnClickListener(v -> {
            // Marked before dismiss so dismiss does not send a second cancel to the listener.
            buttonHandled = true;
            if (btnClickListener != null) {
                btnClickListener.cancel();
            }
            dismiss();
        });
        if (cancelTextColor != null) {
            cancelButton.setTextColor(cancelTextColor);
        }

        confirmButton.setOnClickListener(v -> {
            // Clicks within 1000 ms of the last one are dropped and do not set buttonHandled.
            if (ClickUtils.isFastClick(1000))
                return;
            buttonHandled = true;
            if (btnClickListener != null) {
                btnClickListener.onConfirm();
            }
            if (confirmDismiss) {
                dismiss();
            }

        });
        if (contentView != null) {
            contentView.setGravity(contentGravity);
        }
        // The HTML text goes in first so that a non-empty contentText below overwrites it when
        // both are set.
        if (!TextUtils.isEmpty(htmlContent)) {
            contentView.setText(Html.fromHtml(htmlContent));
        }
        if (contentColor != 0) {
            contentView.setTextColor(contentColor);
        }
        if (contentSize != 0) {
            contentView.setTextSize(contentSize);
        }
        if (confirmMinHeight != 0) {
            confirmButton.setMinHeight(ConvertUtils.dp2px(confirmMinHeight));
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
            // Link movement lets clickable spans in contentText respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // With neither text set the content area collapses entirely.
        if (TextUtils.isEmpty(contentText) && TextUtils.isEmpty(htmlContent)) {
            contentView.setVisibility(View.GONE);
        }
        if (titleView != null) {
            if (StringUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        }
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
        }
        if (confirmButton != null) {
            confirmButton.setText(confirmText);
        }
        if (!StringUtils.isEmpty(secondContent)) {
            secondContentView.setText(secondContent);
            secondContentView.setVisibility(View.VISIBLE);
        }
        // Null or empty button text hides that button, so a caller must set confirmText or
        // cancelText for either to appear.
        if (StringUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(confirmText)) {
            confirmButton.setVisibility(View.GONE);
        }

        if (titleFakeBold && titleView != null) {
            titleView.getPaint().setFakeBoldText(false);
        }
        // The never-tip checkbox appears only when neverTipType equals VIDEO_TIP_TYPE.
        if (neverTipCheckBox != null && !StringUtils.isEmpty(neverTipType) && neverTipType.equals(VIDEO_TIP_TYPE)) {
            neverTipCheckBox.setVisibility(View.VISIBLE);
            neverTipCheckBox.setOnCheckedChangeListener(BaseXpopup::onNeverTipChanged);
        }
        if (paddingTop != 0) {
            contentView.setPadding(contentView.getPaddingLeft(), ConvertUtils.dp2px(paddingTop),
                    contentView.getPaddingRight(), contentView.getPaddingBottom());
        }
        if (paddingBottom != 0) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), ConvertUtils.dp2px(paddingBottom));
        }
        if (cancelBackgroundRes > 0) {
            cancelButton.setBackgroundResource(cancelBackgroundRes);
        }
        if (dialogBackground != null) {
            dialogBgLayout.setBackground(dialogBackground);
        }
        // Reapplied on every creation so a value set by setEnable before showing is honoured.
        confirmButton.setEnabled(confirmEnabled);
        // Cast assumes the content view sits in a LinearLayout in the inflated layout.
        if (contentWidth != 0 && contentHeight != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.width = contentWidth;
            layoutParams.height = contentHeight;
            contentView.setLayoutParams(layoutParams);
        }
        if(smallTitleView!=null){
            if(!TextUtils.isEmpty(smallTitleContent)){
                smallTitleView.setVisibility(View.VISIBLE);
                smallTitleView.setText(smallTitleContent);
            }else{
                smallTitleView.setVisibility(View.GONE);
            }
        }
        // Also assumes a LinearLayout parent for the bottom panel.
        if(bottomPanel!=null&&bottomPanelMargin>0){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomPanel.getLayoutParams();
            layoutParams.bottomMargin = bottomPanelMargin;
            bottomPanel.setLayoutParams(layoutParams);
        }
    }

    private static void onNeverTipChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public void onExtraHook() {
    }

    public void setCancelButtonBackground(int btnBackground) {
        this.cancelBackgroundRes = btnBackground;
    }

    public void setConfirmDismiss(boolean confirmDismiss) {
        this.confirmDismiss = confirmDismiss;
    }

    public void setSmallTitleContent(String smallTitleContent) {
        this.smallTitleContent = smallTitleContent;
    }
    public String getSmallTitleContent(){
        return smallTitleContent;
    }

    public void setBottomPanelMargin(int margin) {
        this.bottomPanelMargin = margin;
    }
    public interface OnBtnClickListener {
        void cancel();

        void onConfirm();
    }

    public void setOpenNeverTip(String openNeverTip) {
        this.neverTipType = openNeverTip;
    }

    public static final String VIDEO_TIP_TYPE = "VIDEO_TIP";

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        if (contentView != null) {
            contentView.setGravity(contentGravity);
        }
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();

    }

    public void setContentDimensions(int contentWidth, int contentHeight) {
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
    }

    /**
     * millis is the total countdown and ticks come every 1000 ms; the confirm text shows
     * finishText with the seconds left, then plain finishText at the end. Calling it again
     * replaces the timer reference without stopping the earlier one.
     */
    public void startCountDown(int millis, String finishText, boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        // Cleared so the dismiss that follows this countdown can report cancel if no button is
        // pressed.
        this.buttonHandled = false;
        countDownTimer = new CountDownTimer(millis, 1000) {

            public void onTick(long millisUntilFinished) {
                //注意这里是以毫秒为单位的
                long remainingTime = millisUntilFinished + 1000;
                if (showCountDown) {
                    setConfirmText(finishText + "(" + (remainingTime / 1000) + "S)");
                } else {
                    setConfirmText(finishText);
                }
            }

            public void onFinish() {
                setConfirmText(finishText);
                // This re-enables the button view only; the confirmEnabled field keeps its value.
                if (!confirmEnabled && confirmButton != null) {
                    confirmButton.setEnabled(true);
                }
                // Goes through the overridden dismiss, which reports cancel to the listener
                // because no button was handled.
                if(autoDismiss)
                    dismiss();
            }
        };
        countDownTimer.start();
    }
    @Override
    public void dismiss() {
        // Stopping the timer keeps ticks from writing to the confirm button after close. With
        // autoDismiss set, a dismiss also calls cancel(), except the dismiss that follows a
        // confirm or cancel click.
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(btnClickListener!=null&&autoDismiss&&!buttonHandled){
            btnClickListener.cancel();
        }
    }

    /**
     * When false the ticks still run but the label shows finishText without the seconds.
     */
    public void setShowCountDown(boolean showCountDown) {
        this.showCountDown = showCountDown;
    }
}
