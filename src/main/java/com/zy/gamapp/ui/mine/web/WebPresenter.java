package com.zy.gamapp.ui.mine.web;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.pay.ConfigPayViewModel;
import com.zy.gamapp.network.WebUrlUtils;

/** The web page screen's presenter: the customer-service session id and the recharge report. */
public class WebPresenter extends BasePresenter<PageActionListener> {

    /**
     * The session id the customer-service config gave this user (stored when it was loaded, see
     * WebUrlUtils.getCustomServerSid). With load set the page is told to open with it.
     */
    public void requestSid(FragmentActivity activity, boolean load) {
        String sid = WebUrlUtils.getCustomServerSid();
        if (load && isViewAttached()) {
            mvpView.onSidLoaded(sid == null ? "" : sid);
        }
    }

    /** Tells the server that the order was paid, as the recharge dialogs do (API 27). */
    public void reportRechargeSuccess(FragmentActivity activity, String orderNo) {
        new ViewModelProvider(activity).get(ConfigPayViewModel.class).reportRechargeVoucher(activity, orderNo);
    }
}
