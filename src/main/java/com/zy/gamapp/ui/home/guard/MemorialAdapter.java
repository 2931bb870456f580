/*
 * Fills each anniversary row of item_memorial_day with the title, the date string as given, and a
 * countdown label.
 */
package com.zy.gamapp.ui.home.guard;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.MemorialResponse;

/** The couple's anniversaries, one a row: name, date and the days left ("已到" once reached). */
public class MemorialAdapter extends BaseQuickAdapter<MemorialResponse.Anniversary, BaseViewHolder> {
    public MemorialAdapter() {
        super(R.layout.item_memorial_day);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemorialResponse.Anniversary item) {
        holder.setText(R.id.tv_memorial_title, item.getTitle());
        holder.setText(R.id.tv_memorial_date, item.getAnniversaryDate());
        // Only a positive count shows days left, e.g. 5 gives "还有5天". A count of 0 or below shows
        // "已到".
        holder.setText(R.id.tv_memorial_remain, item.getRemainDays() > 0 ? "还有" + item.getRemainDays() + "天" : "已到");
    }
}
