/*
 * Lets the user pick a diamond offer and a pay method, then pay. One loadOffers call fills both
 * lists and picks the server's default pay method. The two adapters read those lists along with
 * the selectedOffer and payType fields, and a tap on a row only changes a field and redraws. The
 * recharge button reads both fields at tap time and passes them to RechargeBottomDialog.pay, with
 * observePay set up first on the same view model.
 */
package com.zy.gamapp.ui.mine.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.R;
import com.zy.gamapp.databinding.ItemRechargeListBinding;
import com.zy.gamapp.databinding.RechargeDiamondDataBinding;
import com.zy.gamapp.dialogs.RechargeBottomDialog;
import com.zy.gamapp.dialogs.pay.ConfigPayViewModel;
import com.zy.gamapp.model.responseBean.RechargeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The diamond recharge page: the server's diamond offers (API 161) to pick from, the pay methods
 * (the server's default chosen) and the recharge button that orders the offer and hands it to that
 * pay SDK, as the recharge sheet does.
 */
public class RechargeActivity extends AppCompatActivity {
    /**
     * A plain instance owned by this activity. observePay and the button's pay call must share
     * this same object.
     */
    private final ConfigPayViewModel payViewModel = new ConfigPayViewModel();
    private final List<RechargeResponse.RechargeConfig> offers = new ArrayList<>();
    private final List<RechargeResponse.RechargeTypeListBean> payTypes = new ArrayList<>();
    /**
     * Index into offers. It starts at 0, so the first offer counts as chosen until the user taps
     * another.
     */
    private int selectedOffer;
    /**
     * Holds a pay method id, compared with each pay type's getId. It stays Alipay until the loaded
     * pay methods mark one as the default.
     */
    private int payType = RechargeBottomDialog.PAY_ALIPAY;
    public RechargeDiamondDataBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, RechargeActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_diamond);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.recharge_title);
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        binding.rechargeListRv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rechargeListRv.setAdapter(new OfferAdapter());
        binding.rechargeTypeRcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rechargeTypeRcv.setAdapter(new PayTypeAdapter());
        // Each response replaces both lists, so a reload never shows duplicates. A missing list in
        // the response leaves that list empty.
        RechargeBottomDialog.loadOffers(this, RechargeBottomDialog.OFFER_TYPE_DIAMOND, response -> {
            offers.clear();
            if (response.getRechargeConfigs() != null) offers.addAll(response.getRechargeConfigs());
            payTypes.clear();
            if (response.getRechargeTypeList() != null) payTypes.addAll(response.getRechargeTypeList());
            // Every entry flagged 1 overwrites payType, so with two defaults the later one wins.
            // With none, the earlier value stays.
            for (RechargeResponse.RechargeTypeListBean type : payTypes) {
                if (type.getIsDefault() == 1) payType = type.getId();
            }
            binding.rechargeListRv.getAdapter().notifyDataSetChanged();
            binding.rechargeTypeRcv.getAdapter().notifyDataSetChanged();
        });
        // Set up once in onCreate, before the button can be tapped.
        RechargeBottomDialog.observePay(payViewModel, this, this);
        binding.rechargeBtn.setText(R.string.recharge_now);
        // Until the offers arrive the offer passed is null. "OTHER" is the scene string this page
        // sends.
        binding.rechargeBtn.setOnClickListener(v -> RechargeBottomDialog.pay(payViewModel,
                offers.isEmpty() ? null : offers.get(selectedOffer), payType, "OTHER"));
    }

    /**
     * Holds no fields. Offer rows get their binding back from itemView, and pay rows cast itemView
     * to TextView.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    private class OfferAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRechargeListBinding item = ItemRechargeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // A width of MATCH_PARENT makes each cell fill its third of the grid's width.
            item.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(item.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ItemRechargeListBinding item = DataBindingUtil.getBinding(holder.itemView);
            RechargeResponse.RechargeConfig offer = offers.get(position);
            // For example, 60 diamonds at price 6 with a gift of 10 show "60钻石", "¥6" and "赠10". A
            // gift of 0 blanks the text rather than hiding the view.
            item.numberTv.setText(offer.getDiamondNum() + "钻石");
            item.priceTv.setText("¥" + offer.getRechargePrice());
            item.giftDiamondsTv.setText(offer.getGiftDiamondNum() > 0 ? "赠" + offer.getGiftDiamondNum() : "");
            holder.itemView.setSelected(position == selectedOffer);
            // A translucent tint marks the chosen cell. 0 clears it, so a reused view loses an old
            // highlight.
            holder.itemView.setBackgroundColor(position == selectedOffer ? 0x336A5ACD : 0);
            holder.itemView.setOnClickListener(v -> {
                // Read at click time rather than taken from the bound position, since the row may
                // have moved. Redrawing everything then moves the highlight.
                selectedOffer = holder.getBindingAdapterPosition();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return offers.size();
        }
    }

    private class PayTypeAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 12 dp in pixels: at density 3 the padding is 36 px on each side.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            RechargeResponse.RechargeTypeListBean type = payTypes.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(type.getName());
            // Matched by id, so the server's default shows as chosen before any tap.
            view.setSelected(type.getId() == payType);
            view.setBackgroundColor(type.getId() == payType ? 0x336A5ACD : 0);
            view.setOnClickListener(v -> {
                // Only the field changes. The recharge button reads it when tapped.
                payType = type.getId();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return payTypes.size();
        }
    }
}
