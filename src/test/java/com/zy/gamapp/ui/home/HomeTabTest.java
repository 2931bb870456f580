package com.zy.gamapp.ui.home;

import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.idle;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.dynamic.tvwall.LoveIntentionWallActivity;
import com.zy.gamapp.ui.dynamic.tvwall.TvWallActivity;
import com.zy.gamapp.ui.dynamic.tvwall.TvWallStore;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.home.homefragment.FateMatchActivity;
import com.zy.gamapp.ui.home.homefragment.ManHomeFragment;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.video.UserVideoDetailsActivity;
import com.zy.gamlib.base.popmanager.PopManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home tab from HomeActivity against the API server stand-in; 阿杰 (a man) is logged in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ServerTest {
    @Before
    public void prepare() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        PopManager.Companion.getInstance().clear();
        // screens left by other test classes stay registered: they are not to take this test's notices
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object screen : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (screen instanceof Fragment || screen instanceof Activity) EventBus.getDefault().unregister(screen);
        }
    }

    /** The recommend tab lists the other gender; a card opens the profile, its button greets, then chats. */
    @Test
    public void userTabListsUsersGreetsThenChats() {
        HomeActivity home = home("13800000002");
        RecyclerView list = tabList(home, 0);
        until(() -> users(list).size() >= 2);
        assertEquals("小鹿", users(list).get(0).getNickName());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(NewUserDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        View card = list.findViewHolderForAdapterPosition(1).itemView;
        card.findViewById(R.id.ll_hi).performClick();
        until(() -> find(list.findViewHolderForAdapterPosition(1).itemView, "私聊") != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_hi).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** A tab whose answer is empty shows the empty state: the nearby tab of a user without a city. */
    @Test
    public void nearbyTabWithoutCityShowsEmptyState() {
        HomeActivity home = home("13900000123"); // a new user: no gender, no city
        ManHomeFragment tabs = (ManHomeFragment) home.currentFragment;
        until(() -> tabs.tabIds.size() >= 3);
        tabs.homeViewPager.setCurrentItem(tabs.tabIds.indexOf(2));
        RecyclerView list = tabList(home, tabs.tabIds.indexOf(2));
        until(() -> find(list, "暂无用户") != null);
        assertTrue(users(list).isEmpty());
    }

    /** The beauty tab (men only) lists users with a cover video; a card opens their videos. */
    @Test
    public void beautyTabOpensUserVideos() {
        HomeActivity home = home("13800000002");
        ManHomeFragment tabs = (ManHomeFragment) home.currentFragment;
        until(() -> tabs.tabIds.contains(5));
        tabs.homeViewPager.setCurrentItem(tabs.tabIds.indexOf(5));
        RecyclerView list = tabList(home, tabs.tabIds.indexOf(5));
        until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent videos = shadowOf(home).getNextStartedActivity();
        assertEquals(UserVideoDetailsActivity.class.getName(), videos.getComponent().getClassName());
    }

    /** The filter (event 41) reloads the lists with only the users online. */
    @Test
    public void filterKeepsOnlineUsers() {
        HomeActivity home = home("13800000002");
        RecyclerView list = tabList(home, 0);
        until(() -> users(list).size() == 5);
        home.findViewById(R.id.iv_filter).performClick();
        View decor = home.getWindow().getDecorView();
        decor.findViewById(R.id.cb_online).performClick();
        find(decor, "确定").performClick(); // the notice dialog has a tv_confirm too
        until(() -> users(list).size() == 3);
        for (UserBasesBean user : users(list)) assertEquals(1, user.getOnline());
    }

    /** A beginner task done (a video match asked for) can be claimed once from the task guide. */
    @Test
    public void finishedBeginnerTaskClaimedOnce() {
        HomeActivity home = home("13800000002");
        assertEquals(0, call(60, "", new ArrayMap<>()));
        ManHomeFragment tabs = (ManHomeFragment) home.currentFragment;
        until(() -> tabs.taskGuideDialog != null);
        home.findViewById(R.id.task_guide_iv).performClick();
        idle();
        until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取").performClick(); // the profile, filled in the seed
        until(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已领取") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取").performClick(); // the video match
        until(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取") == null);
        Map<String, Object> task = new ArrayMap<>();
        task.put("taskId", "man_beginner_match_video");
        assertEquals(1, call(186, "userTaskObtainRewardVo", task)); // 奖励已领取
    }

    /** The marquee's "去看看" opens the TV wall, whose entry hands the couples to the love-intention wall. */
    @Test
    public void tvWallListsGiftsAndOpensLoveWall() {
        HomeActivity home = home("13800000002");
        until(() -> find(home.getWindow().getDecorView(), "去看看") != null);
        ((View) find(home.getWindow().getDecorView(), "去看看").getParent()).performClick();
        Intent wall = shadowOf(home).getNextStartedActivity();
        assertEquals(TvWallActivity.class.getName(), wall.getComponent().getClassName());
        TvWallActivity tv = open(TvWallActivity.class, wall);
        until(() -> find(tv.findViewById(R.id.rv_tv_wall), "夜行者 送给 晚风 跑车 x1") != null);
        tv.findViewById(R.id.tv_love_wall).performClick();
        assertEquals(LoveIntentionWallActivity.class.getName(), shadowOf(tv).getNextStartedActivity().getComponent().getClassName());
        assertEquals("夜行者", TvWallStore.INSTANCE.getCpWallList().getOnTvCpRecords().get(0).getFromNickName());
    }

    /** The top entries go where they lead: the video match, a web page. */
    @Test
    public void topEntriesOpenMatchAndWebPage() {
        HomeActivity home = home("13800000002");
        until(() -> find(home.getWindow().getDecorView(), "榜单") != null);
        home.findViewById(R.id.fateView).performClick();
        assertEquals(FateMatchActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((View) find(home.getWindow().getDecorView(), "榜单").getParent().getParent()).findViewById(R.id.imageBackground2).performClick();
        assertEquals(WebActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The match shows the users met in VideoMatchDialog, where one is greeted. */
    @Test
    public void videoMatchShowsUsersAndGreets() {
        session(server, "13800000002");
        FateMatchActivity match = open(FateMatchActivity.class, null);
        View screen = match.getWindow().getDecorView();
        until(() -> find(screen, "为你找到3位有缘人") != null && find(screen, "搭个讪") != null);
        assertNotNull(find(screen, "限时免费3分钟"));
        screen.findViewById(R.id.ll_say_hi).performClick();
        until(() -> find(screen, "已搭讪") != null);
    }

    /** Greeting a matched user one black-listed offers to take them off the black list (userLike 19). */
    @Test
    public void videoMatchOffersUnblock() {
        session(server, "13800000002");
        Map<String, Object> black = new ArrayMap<>();
        black.put("targetUserId", 10005);
        black.put("likeType", 4);
        assertEquals(0, call(18, "userLike", black));
        FateMatchActivity match = open(FateMatchActivity.class, null);
        View screen = match.getWindow().getDecorView();
        until(() -> find(screen, "搭个讪") != null);
        for (int i = 0; i < 3 && find(screen, "糖糖") == null; i++) screen.findViewById(R.id.ll_next).performClick();
        screen.findViewById(R.id.ll_say_hi).performClick();
        until(() -> find(screen, "您已将对方拉入黑名单，是否将对方移出黑名单") != null);
        find(screen, "是").performClick();
        Map<String, Object> hi = new ArrayMap<>();
        hi.put("toUserId", 10005);
        until(() -> call(3, "sendIM", hi) == 0);
    }

    /** Without a coupon or diamonds the match fails with "钻石不足" and offers the recharge. */
    @Test
    public void videoMatchWithoutDiamondsOffersRecharge() {
        session(server, "13800000001");
        FateMatchActivity match = open(FateMatchActivity.class, null);
        until(() -> find(match.getWindow().getDecorView(), "匹配失败，请稍后再试") != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message); // utilcode's toast
        assertEquals("钻石不足", toast.getText().toString());
    }

    /** A greeting to a user who black-listed one is refused (11); a relation other than follow or black list is not made. */
    @Test
    public void blackListOfTheOtherRefusesGreetings() {
        session(server, "13800000001");
        Map<String, Object> black = new ArrayMap<>();
        black.put("targetUserId", 10002);
        black.put("likeType", 4);
        assertEquals(0, call(18, "userLike", black));
        session(server, "13800000002");
        Map<String, Object> hi = new ArrayMap<>();
        hi.put("toUserId", 10001);
        assertEquals(11, call(3, "sendIM", hi));
        black.put("likeType", 2);
        assertEquals(1, call(18, "userLike", black));
    }

    /** The system notices pop on the home tab once (popupFreq 1). */
    @Test
    public void noticePopsOnHomeTabOnce() {
        HomeActivity home = home("13800000002");
        until(() -> find(home.getWindow().getDecorView(), "平台公告") != null);
        find(home.getWindow().getDecorView(), "我知道了").performClick();
        EventBus.getDefault().removeAllStickyEvents();
        HomeActivity again = open(HomeActivity.class, null);
        until(() -> again.currentFragment instanceof ManHomeFragment && ((ManHomeFragment) again.currentFragment).tabIds.size() > 1);
        idle();
        assertNull(find(again.getWindow().getDecorView(), "平台公告"));
    }

    private HomeActivity home(String phone) {
        session(server, phone);
        HomeActivity home = open(HomeActivity.class, null);
        until(() -> home.currentFragment instanceof ManHomeFragment && home.currentFragment.isResumed());
        return home;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list of the home tab at that place, once its page is up. */
    private static RecyclerView tabList(HomeActivity home, int index) {
        ManHomeFragment tabs = (ManHomeFragment) home.currentFragment;
        Fragment[] page = new Fragment[1];
        until(() -> tabs.fragments.size() > index && (page[0] = tabs.fragments.get(index)).getView() != null);
        View list = page[0].getView().findViewById(R.id.rv_users);
        return list != null ? (RecyclerView) list : page[0].getView().findViewById(R.id.videoRv);
    }

    @SuppressWarnings("unchecked")
    private static List<UserBasesBean> users(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<UserBasesBean, ?>) list.getAdapter()).getData();
    }

    private Intent nextStarted() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The result code of one call of the logged-in user. */
    private static int call(int id, String key, Map<String, Object> params) {
        int[] code = {-1};
        ApiClient.request(null, id, key, params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                code[0] = 0;
            }

            @Override
            public void onFailure(int failure, String message) {
                code[0] = failure;
            }
        });
        until(() -> code[0] != -1);
        return code[0];
    }
}
