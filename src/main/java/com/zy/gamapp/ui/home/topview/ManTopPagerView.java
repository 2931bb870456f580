/*
 * Keeps the page beans in a ViewPager2 that is 128dp tall and shows each bean's entries in a
 * HomeTopViewV2 that fills the pager. setData and setFateMatch both store their input, copy the
 * latest fate-match response into every entry keyed video_match, and redraw all pages. Because of
 * this, the page list and the match state can arrive in either order and the entries still end up
 * with the response.
 */
package com.zy.gamapp.ui.home.topview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zy.gamapp.model.HomeTop;
import com.zy.gamapp.model.HomeTopBean;
import com.zy.gamapp.model.responseBean.FateMatchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The home top area: its entries in pages (HomeTopViewV2 each), swiped sideways. The video match
 * state given by setFateMatch goes to the video_match entries.
 */
public class ManTopPagerView extends FrameLayout {
    private final ViewPager2 pager;
    private final List<HomeTopBean> pages = new ArrayList<>();
    private FateMatchResponse fateData;

    public ManTopPagerView(Context context) {
        this(context, null);
    }

    public ManTopPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        // The height is 128dp turned into pixels by the screen density; at density 3 that is 384
        // px.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (128 * getResources().getDisplayMetrics().density)));
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                HomeTopViewV2 page = new HomeTopViewV2(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((HomeTopViewV2) holder.itemView).setData(pages.get(position).getList());
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
    }

    public void setData(List<HomeTopBean> data) {
        pages.clear();
        // A null list leaves the pager with no pages instead of failing.
        if (data != null) pages.addAll(data);
        applyFateData();
        // The whole list may have changed, so every page is redrawn instead of single items.
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setFateMatch(FateMatchResponse response) {
        fateData = response;
        applyFateData();
        pager.getAdapter().notifyDataSetChanged();
    }

    public FateMatchResponse getFateData() {
        return fateData;
    }

    private void applyFateData() {
        // A null response is stored but changes no entry, so the entries keep any fate data they
        // were given earlier.
        if (fateData == null) return;
        for (HomeTopBean page : pages) {
            for (HomeTop top : page.getList()) {
                if ("video_match".equals(top.getKey())) top.setFateData(fateData);
            }
        }
    }
}
