/*
 * Shows a centred popup that lists the gifts from a paid recharge in a grid and closes on its
 * confirm button. setData must run before the popup is first created, because onCreate hands the
 * list to the adapter only once.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.ui.adapter.ChatRechargeBagAdapter;

import java.util.ArrayList;
import java.util.List;

/** Shown after a paid recharge offer: the gifts the payment brought (picture, name, amount). */
public class RechargeSuccessDialog extends CenterPopupView {
    private final List<RechargeResponse.GiftBagMember> gifts = new ArrayList<>();

    public RechargeSuccessDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces the held gifts with the entries of data; null leaves the list empty.
     */
    public void setData(List<RechargeResponse.GiftBagMember> data) {
        gifts.clear();
        if (data != null) gifts.addAll(data);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recharge_success;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView list = findViewById(R.id.rv_gifts);
        // Three columns, so six gifts fill two rows.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ChatRechargeBagAdapter adapter = new ChatRechargeBagAdapter();
        list.setAdapter(adapter);
        adapter.setList(gifts);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
