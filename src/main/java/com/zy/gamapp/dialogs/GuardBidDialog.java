/*
 * Shows the guard place of a user's profile: the current guard's avatar, the diamonds the place
 * costs, and two buttons, send and chat. setGuardHeadUrl, setData and setCallback only store
 * values, and onCreate reads them when the popup is built. Each button calls its callback method
 * and then closes the popup.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.utils.ImageLoader;

/** A user's guard place: who holds it and the diamonds it takes; send them, or chat first. */
public class GuardBidDialog extends CenterPopupView {

    public interface Callback {
        void onSendDiamond();

        void goChat();
    }

    public String guardHeadUrl;
    public UserDetailResponse.Guardian guardian;
    public Callback callback;

    public GuardBidDialog(@NonNull Context context) {
        super(context);
    }

    public void setGuardHeadUrl(String guardHeadUrl) {
        this.guardHeadUrl = guardHeadUrl;
    }

    public void setData(UserDetailResponse.Guardian guardian) {
        this.guardian = guardian;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_guard_bid;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // guardian and callback are read without null checks, so setData must run before show, or
        // getDiamond throws; a click with no callback set throws as well.
        ImageLoader.loadImage(getContext(), (ImageView) findViewById(R.id.iv_head), guardHeadUrl);
        ((TextView) findViewById(R.id.tv_content)).setText(guardian.getDiamond() + "钻石守护TA");
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            callback.onSendDiamond();
            dismiss();
        });
        findViewById(R.id.tv_chat).setOnClickListener(v -> {
            callback.goChat();
            dismiss();
        });
    }
}
