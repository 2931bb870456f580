package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/** The pages' title tabs over a ViewPager; viewPager is the pager once set up. */
public class CustomTabLayout extends SlidingTabLayout {
    public ViewPager viewPager;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One title a page: titles.length must be the pager adapter's count. */
    public void setupWithViewPager(ViewPager pager, String[] titles) {
        viewPager = pager;
        setViewPager(pager, titles);
    }

    public TextView getTabView(int position) {
        return getTitleView(position);
    }
}
