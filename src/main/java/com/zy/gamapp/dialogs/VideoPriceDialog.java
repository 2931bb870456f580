/*
 * Lists the video call prices as tappable rows in a centred popup. onCreate builds the rows once
 * from list and highlights the row whose cost equals selectPrice, so both must be set before the
 * popup is first shown.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The video call prices to choose from (each offer's "cost", diamonds a minute), the current one
 * marked; a tap hands the chosen price to the callback and closes the dialog.
 */
public class VideoPriceDialog extends CenterPopupView {
    public List<JSONObject> list = new ArrayList<>();
    public int selectPrice;
    public ClickCallBack clickCallBack;

    public interface ClickCallBack {
        void inputCallBack(String price);
    }

    public VideoPriceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_video_price;
    }

    public void setList(List<JSONObject> list) {
        this.list = list;
    }

    public void setSelectPrice(int selectPrice) {
        this.selectPrice = selectPrice;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout prices = findViewById(R.id.price_list);
        float density = getResources().getDisplayMetrics().density;
        for (JSONObject offer : list) {
            // optInt gives 0 when "cost" is missing or not a number, so such an offer shows 0 and
            // returns 0.
            int cost = offer.optInt("cost");
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(15);
            item.setText(getContext().getString(R.string.video_price_item, cost));
            // Only exact matches are highlighted: a selectPrice that no offer has leaves every row
            // plain, and equal costs highlight each of those rows.
            boolean selected = cost == selectPrice;
            item.setTextColor(selected ? 0xFFFFFFFF : 0xFF141414);
            item.setBackgroundColor(selected ? 0xFFFF4F74 : 0xFFF2F2F2);
            // Sizes are dp scaled by density; at density 3.0, 44 becomes 132 px and the 8 margin
            // becomes 24 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (44 * density));
            params.topMargin = (int) (8 * density);
            item.setOnClickListener(v -> {
                // The callback gets the cost as text, so 20 arrives as "20", before the popup
                // closes.
                if (clickCallBack != null) clickCallBack.inputCallBack(String.valueOf(cost));
                dismiss();
            });
            prices.addView(item, params);
        }
    }
}
