/*
 * Fetches the gift list from the server, splits it into pages of small grids in a ViewPager, and
 * lets the user pick a gift and a count before passing both to a GiftSender callback.
 * onViewCreated wires the click listeners, creates the pager adapter and then sends the request.
 * On success, setViewPagerData builds one RecyclerView page per chunk of gifts. After layout it
 * clicks the first item, so a gift is selected by default. Selecting an item updates the shared
 * fields selectedGift, selectedPosition, giftAdapter and selectAnimator, which the send, count and
 * lifecycle handlers then read.
 */
package com.zy.gamapp.ui.live.fragment;

import callback.DialogCallback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.ClickListenerWrapper;
import com.zy.gamapp.databinding.LiveWishGiftDataBinding;
import com.zy.gamapp.dialogs.NumberInputDialog;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.ui.adapter.GiftAdapter;
import com.zy.gamapp.ui.adapter.VPAdapter;

import java.util.ArrayList;
import java.util.List;

import animation.AnimationInterpolator;

public class LiveWishGiftFragment extends BaseFragment<LiveWishGiftDataBinding, BasePresenter> {
    public GiftAdapter firstPageAdapter;
    /**
     * Page size is giftColumns * giftRows = 10, but the grid's span count is set to the literal 5
     * in setViewPagerData, so changing this field alone does not change the number of columns.
     */
    public final int giftColumns = 5;//每行展示的gift数据
    public final int giftRows = 2; //展示 2行 礼物
    public final ArrayList<View> pageViews = new ArrayList<>();
    public VPAdapter pagerAdapter;
    public GiftAdapter giftAdapter;
    public ImageView giftImage;
    /**
     * Holds the previously selected page so the indicator can animate from the old page to the new
     * one.
     */
    public int currentPage = 0;
    public AnimatorSet selectAnimator;
    /**
     * Until a sender is set, the send button and the custom-count dialog do nothing.
     */
    public void setGiftSender(GiftSender giftSender){
        this.giftSender = giftSender;
    }
    public  GiftSender giftSender = null;
    /**
     * Count used by the send button; a count confirmed in the custom dialog is sent directly and
     * does not change this value.
     */
    public int selectedCount = 10;
    /**
     * Null until selectGiftItem runs; onSendClicked passes on whatever it holds.
     */
    public GiftListBean selectedGift;
    /**
     * Index within the page's own list, not across the whole gift list.
     */
    public int selectedPosition = -1;
    public NumberInputDialog numberDialog;
    public interface GiftSender{
        void sendGift(GiftListBean giftListBean,int num);
        void dismiss();
    }
    /**
     * 送礼
     */
    private void onSendClicked(View view){
        // Without a sender the click is ignored.
        if(giftSender == null)return;
        giftSender.sendGift(selectedGift,selectedCount);
    }
    /**
     * 送10个
     */
    private void onCount10Clicked(View view){
        selectedCount = 10;
        // The chosen count button gets the highlight background and accent text, and the other two
        // get a transparent background and the default text; each count handler repeats this
        // three-way swap.
        dataBinding.tvNumber10.setBackgroundColor(Color.parseColor("#14FFFFFF"));
        dataBinding.tvNumber10.setTextColor(Color.parseColor("#FD507D"));
        dataBinding.tvNumber20.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber20.setTextColor(Color.parseColor("#D9FFFFFF"));
        dataBinding.tvNumber100.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber100.setTextColor(Color.parseColor("#D9FFFFFF"));
    }
    /**
     * 送20个
     */
    private void onCount20Clicked(View view){
        selectedCount = 20;
        dataBinding.tvNumber20.setBackgroundColor(Color.parseColor("#14FFFFFF"));
        dataBinding.tvNumber20.setTextColor(Color.parseColor("#FD507D"));
        dataBinding.tvNumber10.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber10.setTextColor(Color.parseColor("#D9FFFFFF"));
        dataBinding.tvNumber100.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber100.setTextColor(Color.parseColor("#D9FFFFFF"));
    }
    /**
     * 送100个
     */
    private void onCount100Clicked(View view){
        selectedCount = 100;
        dataBinding.tvNumber100.setBackgroundColor(Color.parseColor("#14FFFFFF"));
        dataBinding.tvNumber100.setTextColor(Color.parseColor("#FD507D"));
        dataBinding.tvNumber20.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber20.setTextColor(Color.parseColor("#D9FFFFFF"));
        dataBinding.tvNumber10.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber10.setTextColor(Color.parseColor("#D9FFFFFF"));

    }

    /**
     * Rounds up: 23 gifts with a page size of 10 gives 23 / 10 = 2 with remainder 3, so 3 pages; a
     * null or empty list gives 0.
     */
    public final int getPagerCount(List<GiftListBean> allData) {
        int count = 0;
        if (allData != null && allData.size() > 0) {
            int pageSize = giftColumns * giftRows;
            int remainder = allData.size() % pageSize;
            count = allData.size() / pageSize;
            if (remainder != 0) {
                count++;
            }
        }
        return count;

    }

    public final void initListener() {
        dataBinding.tvSave.setOnClickListener(this::onSendClicked);
        dataBinding.tvNumber10.setOnClickListener(this::onCount10Clicked);
        dataBinding.tvNumber20.setOnClickListener(this::onCount20Clicked);
        dataBinding.tvNumber100.setOnClickListener(this::onCount100Clicked);
        dataBinding.tvNumberCustomize.setOnClickListener(new ClickListenerWrapper(this::showNumberDialog));
    }

    public final void initViewPager() {
        pagerAdapter = new VPAdapter();
        dataBinding.giftViewPager.setAdapter(pagerAdapter);
        dataBinding.giftViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator must be played before currentPage is overwritten, because it needs
                // the old page as the start point.
                dataBinding.giftIndicator.playBy(currentPage, position);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initData() {
        requestGiftList();
    }
    /**
     * The request needs the hosting context to be a FragmentActivity, since getContext() is cast
     * to that type.
     */
    public void requestGiftList(){
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("isAddFriend", 0);
        data.put("userId", UserInfo.getInstance().getUserId());
        data.put("showPositions", 1);
        ApiClient.request((FragmentActivity) getContext(), 55, "gift", data, GiftResourceResponse.class, new ResponseCallback<GiftResourceResponse>() {
            @Override
            public void onSuccess(GiftResourceResponse response) {
                // The error views are hidden before the list is checked; an empty or missing list
                // builds no pages.
                dataBinding.rlError.setVisibility(View.GONE);
                dataBinding.tvRequest.setVisibility(View.GONE);
                if (response.getResponseBean() != null
                        && response.getResponseBean().getGiftList() != null
                        && response.getResponseBean().getGiftList().size() > 0) {
                    //有返回礼物数据
                    setViewPagerData(response.getResponseBean().getGiftList());
                }
            }
            @Override
            public void onFailure(int code, String message) {
                // On failure the spinner is replaced by a retry view, and tapping it restores the
                // spinner and repeats the same request.
                dataBinding.progressBar.setVisibility(View.GONE);
                dataBinding.tvRequest.setVisibility(View.VISIBLE);
                dataBinding.tvRequest.setOnClickListener(view -> {
                    dataBinding.progressBar.setVisibility(View.VISIBLE);
                    dataBinding.tvRequest.setVisibility(View.GONE);
                    requestGiftList();
                });
            }
        });
    }

    public final void setViewPagerData(List<GiftListBean> allGiftList) {
        // Page i holds gifts [i*10, min(size, (i+1)*10)); with 23 gifts, page 2 holds indices 20
        // to 22.
        final int pageSize = giftColumns * giftRows;
        int cnt = getPagerCount(allGiftList);
        for (int i = 0; i < cnt; i++) {
            View view = ((LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_gift_grid, null, false);
            RecyclerView giftRecyclerView = view.findViewById(R.id.giftRecyclerView);
            int start = i * pageSize;
            //endIndex 为下一页开始的下标
            int endIndex = Math.min(allGiftList.size(), (i + 1) * pageSize);
            // The sublist range is copied into a new list, so each page's adapter owns its items,
            // and the click handler indexes into this same list.
            List<GiftListBean> infos = new ArrayList<>(allGiftList.subList(start, endIndex));
            giftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            GiftAdapter giftAdapter = new GiftAdapter(R.layout.item_wish_gift_panel);
            giftRecyclerView.setAdapter(giftAdapter);
            giftAdapter.setList(infos);
            if (i  == 0){
                // The first page's adapter is kept so its first item can be auto-selected once it
                // is laid out.
                this.firstPageAdapter = giftAdapter;
            }
            // The lambda captures this page's adapter and list, so position always refers to an
            // item on the page that was tapped.
            giftAdapter.setOnItemClickListener((adapter, view1, position) -> {
                selectGiftItem(giftAdapter,infos,adapter,view1,position);
            });
            // The RecyclerView found inside the inflated layout, not the layout root, is added as
            // the page.
            pageViews.add(giftRecyclerView);
        }
        // The indicator is sized from the same page count used by the loop.
        dataBinding.giftIndicator.init(getPagerCount(allGiftList));
        pagerAdapter.setPages(pageViews);
        pagerAdapter.notifyDataSetChanged();
        if(firstPageAdapter!=null){
            // Posting defers the click until after layout; before that the RecyclerView has no
            // child views and getChildAt(0) would return null.
            dataBinding.giftViewPager.post(()->{
                clickFirstGiftItem();
            });
        }
    }
    //生命周期管理
    //页面销毁时清理动画资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selection animator repeats forever, so it is stopped explicitly when the fragment is
        // destroyed.
        if (selectAnimator != null) {
            selectAnimator.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // giftAdapter is only the adapter of the page where the last selection happened, so only
        // that page is resumed here and paused in onStop.
        if (giftAdapter != null) {
            giftAdapter.setPaused(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (giftAdapter != null) {
            giftAdapter.setPaused(true);
        }
    }

    public LinearLayout selectedLayout;
    /**
     * Moves the selection: it cancels the previous pulse, starts an endlessly repeating 0.9 to 1.1
     * scale pulse over 2000 ms on the tapped gift icon, swaps the selected state onto the tapped
     * item's layout, and records the gift, adapter and position. The adapter and baseQuickAdapter
     * arguments are the same object passed twice.
     */
    private void selectGiftItem(GiftAdapter adapter, List<GiftListBean> infos, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Cancelling first keeps only one pulse running, even when the new item is on another
        // page.
        if (selectAnimator != null) {
            selectAnimator.cancel();
        }
        this.giftImage = (ImageView) adapter.getViewByPosition(position, R.id.tvGift);
        // 1. 创建X轴缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftImage, "scaleX", 0.9f, 1.1f);
        // 2. 创建Y轴缩放动画（参数与X轴保持一致）
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftImage, "scaleY", 0.9f, 1.1f);
        // 3. 设置无限循环
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        // 4. 组合X轴和Y轴动画（同时播放）
        selectAnimator = new AnimatorSet();
        selectAnimator.playTogether(scaleX, scaleY);
        // 5.设置动画参数（时长、插值器）
        selectAnimator.setDuration(2000); // 单次动画时长2000ms
        selectAnimator.setInterpolator(new AnimationInterpolator());
        selectAnimator.start();
        // The previous layout may belong to a different page; it is deselected there before the
        // new one is marked.
        if (selectedLayout!=null){
            selectedLayout.setSelected(false);
        }
        selectedLayout = (LinearLayout) adapter.getViewByPosition(position, R.id.llSelect);
        selectedLayout.setSelected(true);
        selectedGift = infos.get(position);
        this.giftAdapter = (GiftAdapter) baseQuickAdapter;
        this.selectedPosition = position;
    }

    /**
     * 点击第一个位置的选项
     */
    private void clickFirstGiftItem(){
        // performClick on the first child fires the page's item click listener, which runs
        // selectGiftItem for position 0.
        View v = firstPageAdapter.getRecyclerView().getChildAt(0);
        if(v!=null){
            v.performClick();
        }
    }
    /**
     * 展示数量自定义弹窗
     */
    private void showNumberDialog(View view) {
        // Returns early while a dialog is already showing, so repeated taps do not stack dialogs.
        if(numberDialog!=null && numberDialog.isShowing())return;
        numberDialog = new NumberInputDialog(getContext());
        numberDialog.setCallback(new DialogCallback<Integer>() {
            @Override
            public void onConfirm(Integer number) {
                if(giftSender == null)return;
                // The confirmed number is sent immediately with the current gift, without pressing
                // the send button.
                giftSender.sendGift(selectedGift,number);
            }
        });
        numberDialog.show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViewPager must create pagerAdapter before initData's response can
        // reach setViewPagerData.
        initListener();
        initViewPager();
        initData();
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_wish_gift_list;
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static LiveWishGiftFragment newInstance() {
        LiveWishGiftFragment fragment = new LiveWishGiftFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
