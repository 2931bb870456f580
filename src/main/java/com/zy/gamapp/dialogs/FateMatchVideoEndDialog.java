/*
 * Shows a centered reward popup whose open button spins for one second and then reveals the opened
 * reward, either at once or after a server request. Callers set the texts, request code, key,
 * parameters, interface type and listener before the popup is created: onCreate reads the texts,
 * and getMoney reads the request fields when the spin ends. Tapping the open button hides the
 * close button, runs the spin, restores the close button and calls getMoney, which picks its path
 * from requestCode and interfaceType. The reward listener fires only after a successful video or
 * receive request.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.ResponseCallback;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import animation.Rotate3dAnimation;

public class FateMatchVideoEndDialog extends CenterPopupView {
    public ImageView bgImage;
    public ImageView topImage;
    public TextView redMsgText, bottomRedMsg, moneyText, unitText;
    public ImageView openImage, closeImage;

    public String redTitle, redContent, redDiamond;
    public OnGetRewardListener onGetRewardListener;

    /**
     * Zero means no request: getMoney then shows the opened state locally and ignores the
     * interface type.
     */
    public int requestCode;
    public String requestKey;
    /**
     * With a nonzero requestCode, any value other than the three InterfaceTypeDef constants makes
     * getMoney do nothing, so the closed envelope stays shown.
     */
    public int interfaceType;
    public ArrayMap<String, Object> params;






    /**
     * Every success path makes the same view switch: it stops the spin, hides the open button, the
     * top image and the top message, swaps in the opened background and shows the bottom message.
     */
    private void getMoney() {
        if (requestCode == 0) {
            openImage.clearAnimation();
            openImage.setVisibility(View.GONE);
            bgImage.setImageResource(R.mipmap.zentetec_ic_fate_red_bg_open);
            topImage.setVisibility(View.GONE);
            redMsgText.setVisibility(View.GONE);
            bottomRedMsg.setVisibility(View.VISIBLE);
        }else if(interfaceType == InterfaceTypeDef.TYPE_OPEN_BOX){
            // The cast needs a context that implements LifecycleOwner; any other context makes it
            // throw ClassCastException.
            ApiClient.request((LifecycleOwner) getContext(), requestCode, requestKey, params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {

                    openImage.clearAnimation();
                    openImage.setVisibility(View.GONE);
                    bgImage.setImageResource(R.mipmap.zentetec_ic_fate_red_bg_open);
                    topImage.setVisibility(View.GONE);
                    redMsgText.setVisibility(View.GONE);
                    bottomRedMsg.setVisibility(View.VISIBLE);

                }

                // On an open-box failure the box stays closed and the popup stays open, so the
                // open button can be tapped again.
                @Override
                public void onFailure(int code, String errMsg) {
                    ToastUtil.toastShortMessage(errMsg);
                }
            });
        } else if (interfaceType == InterfaceTypeDef.TYPE_VIDEO_REWARD) {
            ApiClient.request((LifecycleOwner) getContext(), requestCode, requestKey, params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    openImage.clearAnimation();
                    openImage.setVisibility(View.GONE);
                    bgImage.setImageResource(R.mipmap.zentetec_ic_fate_red_bg_open);
                    topImage.setVisibility(View.GONE);
                    redMsgText.setVisibility(View.GONE);
                    bottomRedMsg.setVisibility(View.VISIBLE);
                    if (onGetRewardListener != null) {
                        onGetRewardListener.onReward();
                    }
                }

                // Unlike the open-box path, a failed video reward closes the popup, and the
                // listener is not called.
                @Override
                public void onFailure(int code, String errMsg) {
                    ToastUtil.toastShortMessage(errMsg);
                    dismiss();
                }

            });

        } else if (interfaceType == InterfaceTypeDef.TYPE_RECEIVE_REWARD){
            ApiClient.request((LifecycleOwner) getContext(), requestCode, requestKey, params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    openImage.clearAnimation();
                    openImage.setVisibility(View.GONE);
                    bgImage.setImageResource(R.mipmap.zentetec_ic_fate_red_bg_open);
                    topImage.setVisibility(View.GONE);
                    redMsgText.setVisibility(View.GONE);
                    bottomRedMsg.setVisibility(View.VISIBLE);
                    // As on the video path, the listener runs only after the opened state is
                    // shown.
                    if (onGetRewardListener != null) {
                        onGetRewardListener.onReward();
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    ToastUtil.toastShortMessage(errMsg);
                    dismiss();
                }

            });

        }
    }

    public FateMatchVideoEndDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bgImage = findViewById(R.id.iv_bg);
        topImage = findViewById(R.id.iv_top);
        redMsgText = findViewById(R.id.tv_red_msg);
        openImage = findViewById(R.id.iv_open);
        closeImage = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        unitText = findViewById(R.id.tv_unit);
        bottomRedMsg = findViewById(R.id.tv_bottom_red_msg);
        // The unit label is fixed text and no setter changes it.
        unitText.setText("钻石");
        openImage.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClickL(2000)) {
                return;
            }
            // Hiding the close button keeps the popup from being dismissed mid-spin;
            // onAnimationEnd shows it again before getMoney runs.
            closeImage.setVisibility(View.INVISIBLE);
            //中心点
            final float centerX = openImage.getWidth() / 2.0f;
            final float centerY = openImage.getHeight() / 2.0f;
            // One full turn from 0 to 360 about the button's own centre, so it ends where it
            // started; a 120x120 button turns about (60, 60).
            Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(0, 360, centerX, centerY, 0.0f, Rotate3dAnimation.ROTATE_AXIS, true);
            rotate3dAnimation.setDuration(1000);
            rotate3dAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    closeImage.setVisibility(View.VISIBLE);
                    getMoney();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            openImage.startAnimation(rotate3dAnimation);
        });
        // Texts are applied only when redContent is non-empty: the top message then prefers
        // redTitle over redContent, and the bottom message gets redTitle only if it is present.
        // When redContent is empty, a title on its own is never shown.
        if (!StringUtils.isEmpty(redContent)) {
            if (!TextUtils.isEmpty(redTitle)) {
                redMsgText.setText(redTitle);
            } else {
                redMsgText.setText(redContent);
            }
            if(!TextUtils.isEmpty(redTitle)) {
                bottomRedMsg.setText(redTitle);
            }
        }
        // When redDiamond is empty, the layout's own text stays.
        if (!StringUtils.isEmpty(redDiamond)) {
            moneyText.setText(redDiamond);
        }
        closeImage.setOnClickListener(view -> dismiss());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_fate_match_video_end;
    }


    public void setOnGetRewardListener(OnGetRewardListener onGetRewardListener) {
        this.onGetRewardListener = onGetRewardListener;
    }


    public void setRedTitle(String redTitle) {
        this.redTitle = redTitle;
    }

    public void setRedContent(String redContent) {
        this.redContent = redContent;
    }

    public void setRedDiamond(String redDiamond) {
        this.redDiamond = redDiamond;
    }

    public void setInterfaceType(@InterfaceTypeDef int type) {
        this.interfaceType = type;
    }

    public void setArrayMap(ArrayMap<String, Object> arrayMap) {
        this.params = arrayMap;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public interface OnGetRewardListener {
        void onReward();
    }

    /**
     * Source-only typedef: it documents the allowed values, but nothing checks them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface InterfaceTypeDef {
        //视频奖励
        int TYPE_VIDEO_REWARD = 1;
        //接口开宝箱
        int TYPE_OPEN_BOX = 2;
        //接口领取奖励
        int TYPE_RECEIVE_REWARD = 3;

    }
}
