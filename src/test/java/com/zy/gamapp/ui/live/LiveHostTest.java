package com.zy.gamapp.ui.live;

import static com.zy.gamapp.AppSteps.screen;
import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.server.ApiServer;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.live.fragment.LiveFragment;
import com.zy.gamapp.ui.live.fragment.LiveListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * An anchor hosts a live that others find in the live tab; PK
 * invitations and co-host link requests are answered; the end page thanks viewers; a viewer of an
 * ended live lands on the anchor-left page. 小鹿 (13800000001) and 阿杰 (13800000002, on air in
 * the seed) are the anchors.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHostTest extends ServerTest {
    static final String XIAOLU = "13800000001";
    static final String AJIE = "13800000002";

    @Before
    public void prepare() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(0, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SPUtils.getInstance("10002").clear(); // the device's memory of linking opened, from the tests before
        SPUtils.getInstance("10001").clear();
    }

    /** Opens the screen as the app would, to be closed when the test ends. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The account of phone uses the app from here: its session and its IM login. */
    static void as(ApiServer server, String phone) {
        session(server, phone);
        V2TIMManager.getInstance().login(UserInfo.getInstance().getUserId(), "sig", null);
    }

    /**
     * A tap on the text reaches the nearest view that takes clicks, as a touch would, a second
     * after the last (the popups drop a second tap within one).
     */
    static void click(Activity activity, String text) {
        untilShown(activity, text);
        View v = find(screen(activity), text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    static void untilShown(Activity activity, String text) {
        untilShown(activity, text, false);
    }

    /** Waits until the text shows, whole or (start) at the start of a text. */
    static void untilShown(Activity activity, String text, boolean start) {
        try {
            until(() -> start ? texts(screen(activity)).contains("[" + text) : find(screen(activity), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen: " + texts(screen(activity)) + "; toast: " + toast());
        }
    }

    static String texts(View v) {
        if (v instanceof TextView && v.isShown()) return "[" + ((TextView) v).getText() + "]";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    static void untilToast(String text) {
        try {
            until(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; the last: " + toast());
        }
    }

    /** The account of phone opens its anchor screen and starts its live. */
    static ShowLiveAnchorActivity anchor(ApiServer server, String phone) {
        as(server, phone);
        ShowLiveAnchorActivity anchor = open(ShowLiveAnchorActivity.class, new Intent().putExtra("liveName", "我的直播间"));
        anchor.findViewById(R.id.btn_start_live).performClick();
        untilShown(anchor, "直播中");
        return anchor;
    }

    @Test
    public void anchorStartsLiveThatAnotherAccountFindsAndEndsIt() {
        as(server, XIAOLU);
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.video_tab_layout).performClick();
        until(() -> home.currentFragment instanceof LiveFragment && home.findViewById(R.id.start_live_iv) != null
                && home.findViewById(R.id.start_live_iv).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.start_live_iv).performClick();
        click(home, "开始直播");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("小鹿的直播间", intent.getStringExtra("liveName"));
        ShowLiveAnchorActivity anchor = open(ShowLiveAnchorActivity.class, intent);
        anchor.findViewById(R.id.btn_start_live).performClick();
        untilShown(anchor, "直播中");

        click(anchor, "音乐"); // the server's background music in the audio effect panel
        untilShown(anchor, "晚风");
        click(anchor, "音乐"); // opened again, the panel takes the list anew
        untilShown(anchor, "晚风");

        as(server, AJIE);
        HomeActivity other = open(HomeActivity.class, null);
        other.findViewById(R.id.video_tab_layout).performClick();
        until(() -> liveList(other) != null && find(liveList(other).getView(), "小鹿") != null);

        as(server, XIAOLU);
        click(anchor, "✕");
        click(anchor, "结束");
        untilShown(anchor, "直播已结束");
        assertEquals(View.GONE, anchor.findViewById(R.id.anchor_function_view).getVisibility());
    }

    @Test
    public void pkInvitationIsAnsweredByTheOtherAnchor() {
        ShowLiveAnchorActivity ajie = anchor(server, AJIE);
        ShowLiveAnchorActivity xiaolu = anchor(server, XIAOLU);
        click(xiaolu, "PK");
        click(xiaolu, "邀请"); // 阿杰, the one other anchor on air
        untilToast("已发送邀请，请等待对手回应");

        as(server, AJIE); // 阿杰's pusher hears the invitation when he is online
        untilShown(ajie, "小鹿 邀请你进行PK");
        click(ajie, "接受");
        untilShown(ajie, "PK中 · 小鹿 05:00", true);

        as(server, XIAOLU); // and 小鹿's pusher hears that he accepted
        untilShown(xiaolu, "PK中 · 阿杰", true);
    }

    @Test
    public void linkRequestIsAnsweredByTheAnchor() {
        ShowLiveAnchorActivity ajie = anchor(server, AJIE);
        click(ajie, "连麦");
        click(ajie, "视频连线");
        untilToast("连麦已开启");
        click(ajie, "连麦"); // linking opens to fans only: open it to all
        click(ajie, "仅粉丝可申请连线");

        as(server, XIAOLU);
        ShowLiveAudienceActivity viewer = open(ShowLiveAudienceActivity.class, room("10002", "601"));
        click(viewer, "连麦");
        click(viewer, "确认");
        untilToast("连线主播等候中");

        as(server, AJIE);
        click(ajie, "申请");
        click(ajie, "同意");
        untilShown(ajie, "连麦中：小鹿");
    }

    @Test
    public void anchorsLinkInvitationIsAcceptedByTheViewer() {
        ShowLiveAnchorActivity ajie = anchor(server, AJIE);
        as(server, XIAOLU);
        ShowLiveAudienceActivity viewer = open(ShowLiveAudienceActivity.class, room("10002", "601"));
        untilShown(viewer, "说点什么...");

        as(server, AJIE);
        click(ajie, "申请"); // the applications, and the viewers to invite
        click(ajie, "邀请");
        untilToast("已发出连麦邀请");

        as(server, XIAOLU); // her player hears the invitation
        click(viewer, "接受");

        as(server, AJIE);
        click(ajie, "申请");
        untilShown(ajie, "挂断"); // she is linked
    }

    @Test
    public void endPageThanksTheLiveViewers() {
        ShowLiveAnchorActivity xiaolu = anchor(server, XIAOLU);
        as(server, AJIE);
        ShowLiveAudienceActivity viewer = open(ShowLiveAudienceActivity.class, room("10001", xiaoluLive(xiaolu)));
        untilShown(viewer, "说点什么...");

        as(server, XIAOLU);
        click(xiaolu, "✕");
        click(xiaolu, "结束");
        click(xiaolu, "感谢观众");
        untilShown(xiaolu, "阿杰");
        click(xiaolu, "全选"); // the one viewer
        untilShown(xiaolu, "本场感谢机会(1/3)");
        click(xiaolu, "一键感谢");
        untilToast("私信感谢已发送");
    }

    @Test
    public void viewerOfAnEndedLiveLandsOnTheAnchorLeftPage() {
        ShowLiveAnchorActivity xiaolu = anchor(server, XIAOLU);
        String liveId = xiaoluLive(xiaolu);
        click(xiaolu, "✕");
        click(xiaolu, "结束");
        untilShown(xiaolu, "直播已结束");

        as(server, AJIE); // the list he opened still shows her live
        ShowLiveAudienceActivity viewer = open(ShowLiveAudienceActivity.class, room("10001", liveId));
        until(() -> {
            Intent next = shadowOf(viewer).peekNextStartedActivity();
            return next != null && AnchorLeaveActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent left = shadowOf(viewer).getNextStartedActivity();
        assertEquals("小鹿", left.getStringExtra("nick_name"));
        AnchorLeaveActivity page = open(AnchorLeaveActivity.class, left);
        untilShown(page, "直播已结束");
    }

    @Test
    public void accountWithoutTheRightToOpenLivesStaysOnTheStartPage() {
        as(server, "13900000099"); // a new account
        ShowLiveAnchorActivity anchor = open(ShowLiveAnchorActivity.class, new Intent().putExtra("liveName", "我的直播间"));
        anchor.findViewById(R.id.btn_start_live).performClick();
        untilToast("暂无开播权限");
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.ll_prepare).getVisibility());
        assertEquals(View.GONE, anchor.findViewById(R.id.anchor_function_view).getVisibility());
    }

    @Test
    public void nonFanApplicationIsRefusedWhileLinkingIsForFans() {
        ShowLiveAnchorActivity ajie = anchor(server, AJIE);
        click(ajie, "连麦");
        click(ajie, "视频连线"); // linking opens to the fans group only
        untilToast("连麦已开启");

        as(server, XIAOLU);
        ShowLiveAudienceActivity viewer = open(ShowLiveAudienceActivity.class, room("10002", "601"));
        click(viewer, "连麦");
        click(viewer, "确认");
        untilToast("仅粉丝团成员可申请连麦");
    }

    static String xiaoluLive(ShowLiveAnchorActivity anchor) {
        return anchor.getLiveRoomInfo().getLiveId();
    }

    /** The extras the live list opens a room with. */
    static Intent room(String anchorId, String liveId) {
        return new Intent(RuntimeEnvironment.getApplication(), ShowLiveAudienceActivity.class)
                .putExtra("group_id", Integer.parseInt(anchorId))
                .putExtra("pusher_id", anchorId)
                .putExtra("play_url", "rtmp://live.gamapp.example/live/" + anchorId)
                .putExtra("live_id", liveId);
    }

    static Fragment liveList(HomeActivity home) {
        if (home.currentFragment == null || !home.currentFragment.isAdded()) return null;
        for (Fragment f : home.currentFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof LiveListFragment && f.getView() != null) return f;
        }
        return null;
    }
}
