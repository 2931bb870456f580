package com.zy.gamapp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.ReportResponse;

/** The report types, one a row; the row at the chosen position is shown checked. */
public class ReportAdapter extends BaseQuickAdapter<ReportResponse.ReportConfig, BaseViewHolder> {
    /** The chosen row; -1 while none is chosen. */
    private int position = -1;

    public ReportAdapter() {
        super(R.layout.item_report);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReportResponse.ReportConfig item) {
        holder.setText(R.id.tv_report_title, item.getTitle());
        holder.getView(R.id.tv_report_title).setSelected(getItemPosition(item) == position);
        holder.setImageResource(R.id.iv_report_check, getItemPosition(item) == position
                ? R.drawable.zentetec_report_checked : R.drawable.zentetec_report_unchecked);
    }
}
