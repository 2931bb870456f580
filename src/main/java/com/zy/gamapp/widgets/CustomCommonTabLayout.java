package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs without a pager. With first draw set, the indicator goes to the tab of the next setTabData
 * at once, not sliding there.
 */
public class CustomCommonTabLayout extends CommonTabLayout {
    private boolean firstDraw;

    public CustomCommonTabLayout(Context context) {
        super(context);
    }

    public CustomCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFirstDraw(boolean firstDraw) {
        this.firstDraw = firstDraw;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void setTabData(ArrayList tabEntitys) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>((List<CustomTabEntity>) tabEntitys);
        if (firstDraw) {
            firstDraw = false;
            setIndicatorAnimEnable(false);
            super.setTabData(tabs);
            post(() -> setIndicatorAnimEnable(true));
        } else {
            super.setTabData(tabs);
        }
    }
}
