/*
 * A centered confirmation popup on XPopup's CenterPopupView, with a title, a small title, a body,
 * an optional second body and cancel/confirm buttons. Callers set public fields or setters before
 * showing it. onCreate then finds the views in the layout and applies every stored setting.
 * Setters that also touch views do so only once those views exist. Button taps go to an
 * OnBtnClickListener. An optional CountDownTimer rewrites the confirm label each second and can
 * re-enable the button or dismiss the popup when it ends.
 */
package com.zy.gamapp.dialogs;

import com.lxj.xpopup.animator.PopupAnimator;

import android.content.Context;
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
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.zy.gamapp.R;

public class BaseXpopup extends CenterPopupView {
    public TextView cancelButton;
    public TextView confirmButton;
    public CharSequence title;
    public TextView titleView;
    public TextView contentView;
    public TextView secondContentView;
    public boolean confirmEnabled = true;
    public TextView smallTitleView;
    public CharSequence message;
    public String cancelText;
    public String confirmText;
    public OnBtnClickListener onBtnClickListener;
    public boolean titleFakeBold = false;
    public Integer cancelTextColor = null;
    public String content;
    public float maxWidthRatio = 0.8f;
    public boolean confirmDismiss = true;
    public int contentColor;
    public int contentSize;
    public int contentMinHeight;
    public float paddingTop;
    public float paddingBottom;
    /**
     * Only the value VIDEO_TIP_KEY makes onCreate show the never-tip checkbox; any other non-empty
     * value leaves it hidden.
     */
    public String openNeverTip;//手动勾选不再显示的父标识
    public static final String VIDEO_TIP_KEY = "VIDEO_TIP";
    public String secondContent;
    public Drawable dialogBackground;
    /**
     * Applied as raw layout-param pixels, and only when both width and height are non-zero.
     */
    public int contentLayoutWidth = 0;
    public int contentLayoutHeight = 0;
    public String smallTitle = "";
    /**
     * -1 means unset; onCreate applies it only when it is greater than zero.
     */
    public int cancelButtonBackground = -1;
    public CountDownTimer countDownTimer;
    public boolean cancelOnCountDownEnd;
    public LinearLayout dialogLayout;
    /**
     * Raw pixels with no dp conversion; applied only when greater than zero.
     */
    public int bottomPanelMargin = 0;
    public BaseXpopup(@NonNull Context context) {
        super(context);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContentLayoutSize(int width, int height) {
        contentLayoutWidth = width;
        contentLayoutHeight = height;
    }


    /**
     * Replaces the countDownTimer reference, and the timer ticks every second. For example, with
     * 5000 ms the first tick sees about 4990 remaining, 4990+1000=5990, and 5990/1000 shows
     * "(5S)". When showCountDown is false the label stays as finishText. Once the popup is
     * dismissed, dismiss cancels the timer.
     */
    public void startCountDown(int milliseconds, final String finishText, boolean cancelOnCountDownEnd) {
        this.cancelOnCountDownEnd = cancelOnCountDownEnd;
        countDownTimer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // round up so the remaining seconds start at the full count
                millisUntilFinished = millisUntilFinished + 1000;
                if (showCountDown)
                    setConfirmText(finishText + "(" + millisUntilFinished / 1000 + "S)");
                else setConfirmText(finishText);
            }

            @Override
            public void onFinish() {
                // The button is re-enabled only when setEnable(false) had disabled it, so the
                // countdown acts as a forced wait before confirming.
                if (!confirmEnabled) {
                    if (confirmButton != null) {
                        confirmButton.setText(finishText);
                        confirmButton.setEnabled(true);
                    }
                }
                // The flag is still true here, so dismiss will also call the listener's cancel.
                if (cancelOnCountDownEnd) {
                    BaseXpopup.this.dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        // The timer is cancelled and nulled so a later dismiss call does not cancel it again.
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Both button handlers clear cancelOnCountDownEnd before they call dismiss. So cancel is
        // reported here only for a countdown-driven or external dismiss, and a confirm tap never
        // also triggers cancel.
        if (onBtnClickListener != null && cancelOnCountDownEnd) {
            onBtnClickListener.cancel();
        }
    }

    public void setCharSequence(CharSequence message) {
        this.message = message;
    }

    /**
     * Setting the flag to true makes onCreate turn off fake bold on the title. The view is also
     * updated now if it already exists.
     */
    public void clearTitleBold() {
        titleFakeBold = true;
        if (titleView != null) titleView.getPaint().setFakeBoldText(false);
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public int contentGravity = Gravity.CENTER;

    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
        if (contentView != null) contentView.setGravity(contentGravity);

    }

    public void onDefaultHook() {

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.base_confim_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The container is made transparent so only the dialogLayout background, or a custom
        // dialogBackground, is visible.
        centerPopupContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        smallTitleView = findViewById(R.id.tvSmallTitle);
        neverTipCheckBox = findViewById(R.id.never_tip);
        bottomPanel = findViewById(R.id.bottomPanel);
        secondContentView = findViewById(R.id.tvSecondContent);
        dialogLayout = findViewById(R.id.ll_dialog_bg);
        cancelButton.setOnClickListener((v) -> {
            if (onBtnClickListener != null) onBtnClickListener.cancel();
            // Cleared so dismiss does not call cancel a second time after the line above.
            cancelOnCountDownEnd = false;
            dismiss();
        });
        if (cancelTextColor != null) {
            cancelButton.setTextColor(cancelTextColor);
        }
        confirmButton.setOnClickListener((v) -> {
            // Taps within 1000 ms of the previous one are ignored, so onConfirm cannot fire twice.
            if (DoubleClickUtils.isFastDoubleClick(1000)) {
                return;
            }
            if (onBtnClickListener != null) onBtnClickListener.onConfirm();
            // With confirmDismiss false, the popup stays open after onConfirm, for callers that
            // validate first.
            if (confirmDismiss) {
                cancelOnCountDownEnd = false;
                dismiss();
            }
        });

        if (contentView != null) {
            contentView.setGravity(contentGravity);
        }
        // Content is parsed as HTML. If message is also set, it is applied after this and its text
        // wins.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(Html.fromHtml(content));
        }
        if (contentColor != 0) {
            contentView.setTextColor(contentColor);
        }
        if (contentSize != 0) {
            contentView.setTextSize(contentSize);
        }
        if (contentMinHeight != 0) {
            // contentMinHeight is converted from dp and applied to the confirm button, not to the
            // content view.
            confirmButton.setMinHeight(ConvertUtils.dp2px(contentMinHeight));
        }
        if (!TextUtils.isEmpty(message)) {
            contentView.setText(message);
            // LinkMovementMethod lets clickable spans in the message respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The body is hidden only when both sources are empty.
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(content)) {
            contentView.setVisibility(GONE);
        }

        if (titleView != null) {
            if (StringUtils.isEmpty(title)) {
                titleView.setVisibility(GONE);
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
            secondContentView.setVisibility(VISIBLE);
        }
        // A button whose text is null or empty is hidden, so a popup with neither text set shows
        // no buttons.
        if (StringUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(GONE);
        }
        if (StringUtils.isEmpty(confirmText)) {
            confirmButton.setVisibility(GONE);
        }


        if (titleFakeBold && titleView != null) titleView.getPaint().setFakeBoldText(false);

        if (neverTipCheckBox != null && !StringUtils.isEmpty(openNeverTip)) {
            if (openNeverTip.equals(VIDEO_TIP_KEY)) {
                neverTipCheckBox.setVisibility(View.VISIBLE);
                neverTipCheckBox.setOnCheckedChangeListener(BaseXpopup::onNeverTipChecked);
            }
        }

        if (paddingTop != 0) {
            // paddingTop and paddingBottom are in dp, and each replaces only its own edge of the
            // content padding.
            contentView.setPadding(contentView.getPaddingLeft(), ConvertUtils.dp2px(paddingTop),
                    contentView.getPaddingRight(), contentView.getPaddingBottom());
        }
        if (paddingBottom != 0) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), ConvertUtils.dp2px(paddingBottom));
        }
        if (cancelButtonBackground > 0) {
            cancelButton.setBackgroundResource(cancelButtonBackground);
        }
        if (dialogBackground != null) {
            dialogLayout.setBackground(dialogBackground);
        }

        // The enabled state is applied from the stored flag because setEnable may have run before
        // the button existed.
        confirmButton.setEnabled(confirmEnabled);
        if (contentLayoutWidth != 0 && contentLayoutHeight != 0) {
            // The cast assumes the content view sits inside a LinearLayout in the layout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            lp.width = contentLayoutWidth;
            lp.height = contentLayoutHeight;
            contentView.setLayoutParams(lp);
        }
        if (smallTitleView != null) {
            if (!TextUtils.isEmpty(smallTitle)) {
                smallTitleView.setVisibility(VISIBLE);
                smallTitleView.setText(smallTitle);
            } else smallTitleView.setVisibility(GONE);
        }
        // The margin is written only when positive, so the layout's own bottom margin stays
        // otherwise.
        if (bottomPanel != null && bottomPanelMargin > 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomPanel.getLayoutParams();
            lp.bottomMargin = bottomPanelMargin;
            bottomPanel.setLayoutParams(lp);
        }
    }


    public void setConfirmText(String text) {
        this.confirmText = text;
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (contentView != null) {
            // Empty text is set as is; non-empty text is parsed as HTML. The view is made visible
            // only for non-empty text, and it is never hidden here.
            contentView.setText(TextUtils.isEmpty(this.content) ? this.content : Html.fromHtml(this.content));
            if (!TextUtils.isEmpty(this.content)) contentView.setVisibility(VISIBLE);
        }
    }

    public void setContentHeight(int contentMinHeight) {
        this.contentMinHeight = contentMinHeight;
        if (confirmButton != null)
            confirmButton.setMinHeight(ConvertUtils.dp2px(contentMinHeight));
    }

    public void setSecondContent(String secondContent) {
        this.secondContent = secondContent;
        // This updates the text only; visibility is set to VISIBLE in onCreate when secondContent
        // is non-empty.
        if (secondContentView != null)
            this.secondContentView.setText(secondContent);
    }

    public void setMaxWith(float percent) {
        this.maxWidthRatio = percent;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        if (contentView != null)
            contentView.setTextColor(contentColor);
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
        // Sets the size in dip units on an existing view, while onCreate applies the stored value
        // with the default unit.
        if (contentView != null) contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);
    }

    public void setEnable(boolean confirmEnable) {
        this.confirmEnabled = confirmEnable;
        if (confirmButton != null)
            confirmButton.setEnabled(confirmEnable);
    }

    @Override
    public int getMaxWidth() {
        // For example, a 1080-pixel-wide screen with the default 0.8 ratio gives a maximum width
        // of 864.
        return (int) (ScreenUtils.getScreenWidth() * maxWidthRatio);
    }


    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    public void setConfirmDismiss(boolean dismiss) {
        confirmDismiss = dismiss;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setDialogBackground(Drawable background) {
        dialogBackground = background;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setSmallTitleContent(String content) {

        smallTitle = content;
    }

    public String getSmallTitleContent() {

        return smallTitle;

    }


    public void setCancelButtonBackground(int cancelButtonBackground) {
        this.cancelButtonBackground = cancelButtonBackground;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    /**
     * Takes effect on the next tick, since onTick reads the field every time.
     */
    public void setShowCountDown(boolean showCountDown) {
        this.showCountDown = showCountDown;
    }

    public boolean showCountDown = true;

    public void setBottomPanelMargin(int bottomPanelMargin){
        this.bottomPanelMargin = bottomPanelMargin;
    }

    public interface OnBtnClickListener {
        void onConfirm();

        /**
         * The default is empty, so implementers only need onConfirm.
         */
        default void cancel() {
        }
    }

    public View bottomPanel;

    public CheckBox neverTipCheckBox;

    public static void onNeverTipChecked(CompoundButton buttonView, boolean isChecked) {

    }


    public void setOpenNeverTip(String openNeverTip) {
        this.openNeverTip = openNeverTip;
    }


}
