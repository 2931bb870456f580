/*
 * Shows a list of prebuilt views as ViewPager pages, the page object being the view itself, which
 * isViewFromObject compares by identity. getItemPosition answers POSITION_NONE for every page, so
 * notifyDataSetChanged after setPages drops and re-adds all pages rather than keeping any.
 */
package com.zy.gamapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager over ready-made page views (one grid of gifts a page). */
public class VPAdapter extends PagerAdapter {

    private final List<View> pages = new ArrayList<>();

    /** Replaces the pages; call notifyDataSetChanged after. */
    public void setPages(List<View> views) {
        pages.clear();
        if (views != null) pages.addAll(views);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // A view still held by a parent, such as a container from an earlier adapter, is detached
        // first, because addView throws for a view that already has a parent.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only removes the view from the pager; it stays in pages and can be added again.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
