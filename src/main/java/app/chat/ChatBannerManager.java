/*
 * Builds and drives the chat screen's promotional banner carousel. loadBanners turns the server
 * menu list into ChatBannerBean entries in chatBannerList, appends a recharge countdown read from
 * shared preferences, and then showBanner hands that list to a ChatBannerAdapter on the Banner
 * view. Entry types are integers: 0 activity link, 1 become-couple, 2 couple with a day count, 3
 * first charge and 4 recharge countdown. On click, the same codes pick the listener method. A
 * page-change callback reports the first showing of each banner id, and release resets all state
 * so that the next showBanner builds a fresh adapter.
 */
package app.chat;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.banner.transformer.AlphaPageTransformer;
import com.zy.gamapp.R;
import com.zy.gamapp.model.requestBean.ChatBannerBean;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.ui.adapter.ChatBannerAdapter;
import com.zy.gamapp.utils.PointReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

import storage.SharedPrefs;

public class ChatBannerManager {

    /**
     * Rebuilt from scratch on each loadBanners call. The page callback, the removal methods and
     * refreshCoupleBanner all read entries from this list by index or by type.
     */
    public List<ChatBannerBean>                      chatBannerList    = new ArrayList<>();
    /**
     * Source list for familyPageCallback's show events, reported under family_gj_show.
     */
    public List<BannerBean>                          bannerList        = new ArrayList<>();
    public ChatBannerAdapter                         adapter;
    /**
     * Ids already reported as shown, so swiping back to a banner does not report it again. Only
     * release clears this set.
     */
    public Set<Integer>                              shownChatIds      = new HashSet<>();
    public Set<Integer>                              shownFamilyIds    = new HashSet<>();
    public ViewPager2.OnPageChangeCallback           chatPageCallback;
    public ViewPager2.OnPageChangeCallback           familyPageCallback;

    /**
     * Holds one click target per banner type. onRechargeCountdown receives the stored recharge
     * record, which is looked up again at click time.
     */
    public interface ChatBannerListener {
        void onActivityLink(String url, String title);

        void onFirstCharge();

        void onBeCouple();

        void onLoversGuard();

        void onRechargeCountdown(RechargeResponse rechargeInfo);
    }

    public ChatBannerManager() {
        createPageCallbacks();
    }

    /**
     * An early return on a null context, view or menu list leaves the previous banners in place.
     * Only firstRechargeBag, guardLovers and codes starting with activityDisplay produce entries,
     * and they are added in menu order; other codes are skipped. The countdown entry, if there is
     * one, always comes last.
     */
    public void loadBanners(Context context, Banner bannerView, CircleIndicator indicator, List<ChatDetailResponse.MenuConfigList> menuList, double walletBalance, boolean isBeCouple, int coupleDays, boolean hasGuard, boolean isAnchor, String dataSourcePoint, ChatBannerListener listener) {
        if (context == null || bannerView == null || menuList == null) {
            return;
        }
        chatBannerList.clear();
        for (ChatDetailResponse.MenuConfigList item : menuList) {
            String menuCode = item.getMenuCode();
            if ("firstRechargeBag".equals(menuCode)) {
                addFirstChargeItem(item);
            } else if ("guardLovers".equals(menuCode)) {
                addGuardLoverItem(item, walletBalance, isBeCouple, coupleDays, hasGuard);
            } else if (menuCode != null && menuCode.startsWith("activityDisplay")) {
                addActivityBanner(item);
            }
        }
        addRechargeCountdown();
        showBanner(context, bannerView, indicator, dataSourcePoint, isAnchor, listener);
    }

    /**
     * The first call, while the adapter is null, configures the view: a 3000 ms auto-loop, a
     * half-alpha fade, 5 dp page margins, the indicator, the adapter, the show callback and click
     * handling. Later calls only refresh the adapter, so clicks keep going to the listener passed
     * on the first call.
     */
    public final void showBanner(Context context, Banner bannerView, CircleIndicator indicator, String dataSourcePoint, boolean isAnchor, ChatBannerListener listener) {
        if (adapter == null) {
            adapter = new ChatBannerAdapter(chatBannerList, context);
            bannerView.setLoopTime(3000L);
            bannerView.setPageTransformer(new AlphaPageTransformer(0.5f));
            bannerView.setPageMargin(
                    AutoSizeUtils.dp2px(context, 5.0f),
                    AutoSizeUtils.dp2px(context, 5.0f));
            bannerView.setIndicator(indicator, false);
            bannerView.setAdapter(adapter);

            // 注册页面切换回调
            bannerView.getViewPager2().registerOnPageChangeCallback(chatPageCallback);
            // The page callback subtracts one from each position, so for a lone banner position 1
            // is fired by hand to report that banner as shown.
            if (chatBannerList.size() == 1) {
                chatPageCallback.onPageSelected(1);
            }
            bindBannerClick(bannerView, dataSourcePoint, isAnchor, listener);
        } else {
            adapter.notifyDataSetChanged();
        }
        // 重新绑定倒计时的回调
        adapter.setOnCountdownFinishListener(this::removeRechargeBanner);
    }

    public final void createPageCallbacks() {
        chatPageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions are shifted down by one. For example, page 1 maps to entry 0, while
                // page 0 and positions past the end of the list are ignored.
                int actualPosition = position - 1;
                if (actualPosition >= 0 && actualPosition < chatBannerList.size()) {
                    ChatBannerBean banner = chatBannerList.get(actualPosition % chatBannerList.size());
                    if (!shownChatIds.contains(banner.getId())) {
                        shownChatIds.add(banner.getId());
                        trackBannerEvent(banner, "chat_gj_show");
                    }
                }
            }
        };

        familyPageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Uses the same off-by-one mapping as chatPageCallback, but against bannerList.
                int actualPosition = position - 1;
                if (actualPosition >= 0 && actualPosition < bannerList.size()) {
                    BannerBean banner = bannerList.get(actualPosition % bannerList.size());
                    if (!shownFamilyIds.contains(banner.getId())) {
                        shownFamilyIds.add(banner.getId());
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("activityId", banner.getId());
                        params.put("activityName", banner.getTitle());
                        PointReporter.INSTANCE.reportShow("family_gj_show", params);
                    }
                }
            }
        };
    }

    /**
     * Routes every banner click through onChatBannerClick with the given listener.
     */
    public final void bindBannerClick(Banner bannerView, String dataSourcePoint, boolean isAnchor, ChatBannerListener listener) {
        bannerView.setOnBannerListener((item, position, view) -> onChatBannerClick(listener, item, position, view));
    }

    /**
     * A type 0 entry keeps the menu's image URL and link path. The link path is what a click hands
     * to onActivityLink.
     */
    public final void addActivityBanner(ChatDetailResponse.MenuConfigList item) {
        ChatBannerBean banner = new ChatBannerBean();
        banner.setType(0);
        banner.setImageUrl(item.getImgUrl());
        banner.setActivityUrl(item.getRefPath());
        banner.setId(item.getId());
        banner.setTitle(item.getMenuName());
        banner.setGiftInteractState(item.getGiftInteractState());
        chatBannerList.add(banner);
    }

    /**
     * Uses a bundled image instead of a server URL. No link is stored, because a type 3 click goes
     * to onFirstCharge.
     */
    public final void addFirstChargeItem(ChatDetailResponse.MenuConfigList menuConfigList) {
        ChatBannerBean chatBannerBean = new ChatBannerBean();
        chatBannerBean.setType(3);
        chatBannerBean.setImageUrl(R.mipmap.zentetec_ic_first_charge);
        chatBannerBean.setId(menuConfigList.getId());
        chatBannerBean.setTitle(menuConfigList.getMenuName());
        chatBannerList.add(chatBannerBean);
    }

    public final void addGuardLoverItem(ChatDetailResponse.MenuConfigList menuConfigList, double walletBalance, boolean isBeCouple, int coupleDays, boolean hasGuard) {
        // Added only when the wallet holds at least 10 and there is no guard. A balance of 9.5
        // adds nothing. A balance of 10 with isBeCouple true and coupleDays 7 adds a type 2 entry
        // with content "7天"; with isBeCouple false it adds type 1.
        if (walletBalance >= 10d && !hasGuard) {
            ChatBannerBean chatBannerBean = new ChatBannerBean();
            if (!isBeCouple) {
                chatBannerBean.setType(1);
                chatBannerBean.setImageUrl(R.drawable.zentetec_ic_be_couple);
            } else {
                chatBannerBean.setType(2);
                chatBannerBean.setImageUrl(R.drawable.ic_couple1);
                chatBannerBean.setContent(coupleDays + "天");
            }
            chatBannerBean.setId(menuConfigList.getId());
            chatBannerBean.setTitle(menuConfigList.getMenuName());
            chatBannerList.add(chatBannerBean);
        }
    }

    /**
     * The key is the prefix plus the current user id, so each user has a separate record. A
     * missing record, or one whose end time is not after now, adds nothing. Id 0 identifies this
     * entry in show and click reports.
     */
    public final void addRechargeCountdown() {
        RechargeResponse rechargeInfo = GsonUtils.fromJson(SharedPrefs.getInstance().getString("sp_chat_limit_recharge_" + UserInfo.getInstance().getUserId(), ""), RechargeResponse.class);
        if (rechargeInfo != null && rechargeInfo.getRechargeEndTime() > System.currentTimeMillis()) {
            ChatBannerBean chatBannerBean = new ChatBannerBean();
            chatBannerBean.setType(4);
            chatBannerBean.setImageUrl(R.mipmap.zentetec_ic_countdown_recharge);
            chatBannerBean.setEndTime(rechargeInfo.getRechargeEndTime());
            chatBannerBean.setId(0);
            chatBannerBean.setTitle("限时大礼包");
            chatBannerList.add(chatBannerBean);
        }
    }

    /**
     * Removal is by type, so every countdown entry goes, whichever position finished.
     */
    private void removeRechargeBanner(int position) {
        removeBannersOfType(4);
    }

    public void removeBannersOfType(int type) {
        // Walks backwards so that removing index i does not shift entries not yet checked.
        for (int i = chatBannerList.size() - 1; i >= 0; i--) {
            if (chatBannerList.get(i).getType() == type) {
                chatBannerList.remove(i);
            }
        }
        // Deleting the stored record stops the next addRechargeCountdown from re-adding an ended
        // countdown.
        if (type == 4) {
            String sp_key = "sp_chat_limit_recharge_";
            SharedPrefs.getInstance().remove(sp_key + UserInfo.getInstance().getUserId());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns every couple-days entry (type 2) back into a become-couple entry (type 1), which
     * changes its click target to onBeCouple. Its day-count content stays set.
     */
    public void refreshCoupleBanner() {
        for (ChatBannerBean item : chatBannerList) {
            if (item.getType() == 2) {
                item.setImageUrl(R.drawable.zentetec_ic_be_couple);
                item.setType(1);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 释放资源
     */
    public void release(Banner bannerView) {
        // Clearing the id sets means banners are reported as shown again after the next load. The
        // null adapter makes the next showBanner rebuild the view setup and register the callback
        // again.
        if (bannerView != null && bannerView.getViewPager2() != null) {
            bannerView.getViewPager2().unregisterOnPageChangeCallback(chatPageCallback);
            bannerView.getViewPager2().unregisterOnPageChangeCallback(familyPageCallback);
        }
        chatBannerList.clear();
        bannerList.clear();
        shownChatIds.clear();
        shownFamilyIds.clear();
        adapter = null;
    }

    public final void trackBannerEvent(ChatBannerBean banner, String eventCode) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("activityId", banner.getId());
        params.put("activityName", banner.getTitle());
        PointReporter.INSTANCE.reportShow(eventCode, params);
    }

    /**
     * The click is reported before the listener check, so it is counted even when there is no
     * listener. Types outside 0 to 4 do nothing.
     */
    public static void onChatBannerClick(ChatBannerManager.ChatBannerListener listener, Object item, int position, View view) {
        ChatBannerBean banner = (ChatBannerBean) item;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("activityId", banner.getId());
        params.put("activityName", banner.getTitle());
        PointReporter.INSTANCE.reportClick("chat_gj_click", params);

        if (listener == null) return;
        switch (banner.getType()) {
            case 0:
                listener.onActivityLink(banner.getActivityUrl(), banner.getTitle());
                break;
            case 1:
                listener.onBeCouple();
                break;
            case 2:
                listener.onLoversGuard();
                break;
            case 3:
                listener.onFirstCharge();
                break;
            case 4:
                String sp_key = "sp_chat_limit_recharge_";
                // Read fresh at click time, so a record already removed by removeBannersOfType is
                // no longer found here.
                RechargeResponse rechargeInfo = GsonUtils.fromJson(SharedPrefs.getInstance().getString(sp_key + UserInfo.getInstance().getUserId(), ""), RechargeResponse.class);
                listener.onRechargeCountdown(rechargeInfo);
                break;
        }
    }

    // 公开方法供外部访问
    public List<ChatBannerBean> getChatBanners() { return chatBannerList; }

    public ViewPager2.OnPageChangeCallback getChatPageCallback() { return chatPageCallback; }

    public ViewPager2.OnPageChangeCallback getFamilyPageCallback() { return familyPageCallback; }

    public ChatBannerAdapter getAdapter() { return adapter; }
}
