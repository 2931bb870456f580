/*
 * A centre popup that pages through a list of VIP privileges in an infinite-loop banner. Below the
 * banner it shows the selected privilege's name and description. setData and setPosition must be
 * called before the popup is created, because onCreate builds the banner adapter from the list and
 * opens at that position. A page listener keeps the two text views in step with the banner, and
 * skips any position outside the list.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.banner.transformer.AlphaPageTransformer;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.VipResponse;
import com.zy.gamapp.ui.adapter.VipBannerAdapter;

import java.util.List;

import listener.PageChangeListener;

public class VipPrivilegeDialog extends CenterPopupView {

    public Banner banner;
    public CircleIndicator indicator;
    public TextView nameView;
    public ImageView closeView;
    public TextView descriptionView;

    public List<VipResponse.VipPrivilege> privileges;
    public int position;

    public void setData(List<VipResponse.VipPrivilege> list) {
        privileges = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_privilege;
    }

    public VipPrivilegeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMaxWidth() {
        // Limits the popup to 84% of the screen width. For example, a 1080px screen gives 907px.
        return (int) (ScreenUtils.getScreenWidth() * 0.84);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        banner=findViewById(R.id.guide_banner);
        indicator = findViewById(R.id.guide_indicator);
        closeView = findViewById(R.id.close_iv);
        nameView = findViewById(R.id.name_tv);
        descriptionView = findViewById(R.id.description_tv);

        // Uses the list given to setData; setting new data after this point does not update the
        // adapter.
        VipBannerAdapter adapter = new VipBannerAdapter(getContext(), privileges);
        banner.setAdapter(adapter, false);
        //设置是否允许无限轮播
        banner.setInfiniteLoop(true);
        //设置指示器的效果
        banner.setIndicator(indicator, false);
        banner.setPageTransformer(new AlphaPageTransformer());
        banner.addOnPageChangeListener(new PageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Ignores a null or empty list and any position past the end, so the labels keep
                // their last text.
                if (privileges == null || privileges.isEmpty() || privileges.size() <= position) {
                    return;
                }
                nameView.setText(privileges.get(position).getName());
                descriptionView.setText(privileges.get(position).getDescription());
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });
        // The starting page comes from setPosition and defaults to 0.
        banner.setCurrentItem(position);
        // Fills the labels for the starting page directly, using the same bounds check as the
        // listener.
        if (privileges != null && !privileges.isEmpty() &&  privileges.size() > position) {
            nameView.setText(privileges.get(position).getName());
            descriptionView.setText(privileges.get(position).getDescription());
        }

        closeView.setOnClickListener(v -> {
            dismiss();
        });
    }
}
