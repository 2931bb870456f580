/*
 * Drives the party room through the app's entry points against the test server: the live tab's
 * party list, Router, search and the create screen. Every screen is opened through open, which
 * records its controller so the @After step can pause, stop and destroy them newest first. That
 * step also leaves the room engine, closes any party float window and clears Router's room id, all
 * of which outlive a test. started builds whatever screen was launched next, and enter signs in,
 * opens home, routes to a party and waits until its take-seat button shows. The tests cover the
 * list, seats, owner management, gifts, the floating bubble, ending a party, the online list,
 * messages, wake locks, banners, kicks, muting, creating, search, switching rooms and a party that
 * needs libraries downloaded first.
 */
package com.zy.gamapp.ui.voiceroom;

import static com.zy.gamapp.AppSteps.screen;
import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tuicore.model.TUIGiftConstants;
import com.zy.gamapp.R;
import com.zy.gamapp.base.LiveRequestCallback;
import com.zy.gamapp.network.model.Empty;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.service.CallForegroundService;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.live.fragment.LiveFragment;
import com.zy.gamapp.ui.voiceroom.floatwindow.FloatingWindowControllerImpl;
import com.zy.gamapp.ui.voiceroom.search.PartyRoomSearchActivity;
import com.zy.gamapp.ui.voiceroom.fragment.BaseRoomLiveFragment;
import com.zy.gamlib.base.BaseApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import floatwindow.PartyFloatWindow;

/** The party room, entered from the live tab on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PartyRoomTest extends ServerTest {
    /**
     * Set by enter and by tests that open home themselves. bubbleShownOverHome and started(home)
     * read it, so it must be set before they run.
     */
    private HomeActivity home;
    /**
     * Every controller made by open, in creation order. closeScreens walks it backwards so the
     * newest screen is closed first.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void prepare() throws Exception {
        // RECORD_AUDIO is granted before any test, so the rooms' microphone permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(0, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void closeScreens() {
        // closed screens drop their calls' late answers (a failure toast would land in the next test's start)
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        TUIRoomEngine.sharedInstance().exitRoom(null); // the room cloud lives as long as the process
        // The float flag and Router's room id are static, so without these two steps a bubble or a
        // room id from one test would still be set in the next.
        if (LiveConstants.isPartyFloating) PartyFloatWindow.close(null);
        Router.setTalkLiveRoomId(null);
    }

    /**
     * Waits until something has been launched, then builds whatever class the intent names, so
     * callers need not know the target and can cast the result. A class name that cannot be loaded
     * becomes an IllegalStateException.
     */
    private Activity started(Activity from) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every screen a test opens through here is recorded, so closeScreens tears it down after the
     * test.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private static BaseRoomLiveFragment room(Activity activity) {
        // The room fragment is placed in the activity's content container and is found by that id.
        // The casts fail if the activity or the fragment is of another type.
        return (BaseRoomLiveFragment) ((TalkLiveRoomActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Whether a view under [v] has the text, shown or not (a closed dialog's views are not). */
    private static boolean holds(View v, String text) {
        // contentEquals matches the whole text exactly, not a part of it.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (holds(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The text of the latest toast (utilcode's toasts carry it in their own view). */
    private static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // With no toast at all the result is null, which never equals an expected text.
        if (toast == null) return null;
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        // A toast whose view is missing or has no message TextView falls back to the text the
        // shadow recorded.
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Signs in, opens home and enters the party as Router does from any of its lists. */
    private TalkLiveRoomActivity enter(String phone, long partyId) {
        session(server, phone);
        // Home is opened through open so that it is torn down after the test; started(home) then
        // takes the room intent Router launched.
        home = open(HomeActivity.class, null);
        Router.INSTANCE.routeToTalkLiveRoom(partyId);
        TalkLiveRoomActivity activity = (TalkLiveRoomActivity) started(home);
        // The take-seat button showing marks the room as loaded, and tests touch the room's
        // bindings only after enter returns.
        until(() -> room(activity).binding.takeSeat.isShown());
        return activity;
    }

    @Test
    public void partyListEntersRoomAndJoinsItsAudience() {
        session(server, "13800000002");
        home = open(HomeActivity.class, null);
        home.findViewById(R.id.video_tab_layout).performClick();
        // Both checks are needed: the fragment switch and the "派对" tab appear at different times.
        until(() -> home.currentFragment instanceof LiveFragment && find(screen(home), "派对") != null);
        find(screen(home), "派对").performClick();
        until(() -> find(screen(home), "晚安电台") != null);
        View row = find(screen(home), "晚安电台");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        TalkLiveRoomActivity activity = (TalkLiveRoomActivity) started(home);
        BaseRoomLiveFragment room = room(activity);
        until(() -> "13".contentEquals(room.binding.audienceCountText.getText())); // 12 of the seed and the user
        assertEquals("晚安电台", room.binding.roomOwnerName.getText().toString());
        // Router records the entered room's id as a string, here too when the room is entered from
        // the list.
        assertEquals("501", Router.getTalkLiveRoomId());
    }

    @Test
    public void seatIsTakenAndLeft() throws Exception {
        BaseRoomLiveFragment room = room(enter("13800000002", 501));
        room.binding.takeSeat.performClick();
        until(() -> find(room.binding.talkChatSeatPanel, "阿杰") != null);
        assertEquals("下麦", room.binding.takeSeat.getText().toString());
        // The seat manager must agree with the button label that the user is seated.
        assertTrue(room.voiceRoomManager.getSeatManager().isSelfInSeat());
        Thread.sleep(2600); // the button takes one tap in 2.5 s
        room.binding.takeSeat.performClick();
        until(() -> find(room.binding.talkChatSeatPanel, "阿杰") == null);
        assertEquals("上麦", room.binding.takeSeat.getText().toString());
    }

    @Test
    public void ownerRenamesRoom() {
        // The owner's account is used. The wait below for "管理" on the like button shows that the
        // owner's controls are ready before they are tapped.
        TalkLiveRoomActivity activity = enter("13800000001", 501);
        BaseRoomLiveFragment room = room(activity);
        until(() -> "管理".contentEquals(room.binding.likeBtn.getText()));
        room.binding.likeBtn.performClick();
        until(() -> find(screen(activity), "修改名称") != null);
        find(screen(activity), "修改名称").performClick();
        ((TextView) screen(activity).findViewById(R.id.etContent)).setText("晚安电台夜话");
        find(screen(activity), "确定").performClick();
        // The new title appears in the room first; the party-list check after it shows that the
        // server kept it.
        until(() -> "晚安电台夜话".contentEquals(room.binding.roomOwnerName.getText()));
        // the server keeps it: the party list shows the new title
        home.findViewById(R.id.video_tab_layout).performClick();
        until(() -> find(screen(home), "派对") != null);
        find(screen(home), "派对").performClick();
        until(() -> find(screen(home), "晚安电台夜话") != null);
    }

    /** Clicks the view a shown text belongs to (list rows take the click, not their texts). */
    private static void tap(View text) {
        // Starts at the text's view and climbs parents until one takes clicks, then clicks it at
        // once, with no pause before the tap.
        View view = text;
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void ownerAppointsAndRevokesHost() {
        session(server, "13800000002"); // 阿杰 is in the party (voice 314) ...
        // A one-element array lets the anonymous callback set a flag that the polling lambda can
        // read.
        boolean[] joined = {false};
        // The viewer joins through the view model under the first session. The flag turns true
        // only on result code 0, and the wait blocks until then, so the viewer is in the room
        // before the owner signs in.
        new VoicePartyViewModel().enterMessage("501", 0, "", new LiveRequestCallback<Empty>() {
            @Override
            public void onSuccessful(GamResponse<Empty> response) {
                joined[0] = response.getResultCode() == 0;
            }
        });
        until(() -> joined[0]);
        TalkLiveRoomActivity activity = enter("13800000001", 501); // ... when its owner manages it
        BaseRoomLiveFragment room = room(activity);
        until(() -> "管理".contentEquals(room.binding.likeBtn.getText()));
        room.binding.likeBtn.performClick();
        until(() -> find(screen(activity), "授权") != null);
        find(screen(activity), "授权").performClick();
        // The appointment sheet is a dialog, so its window is searched, and waiting for "任命主持人"
        // shows that its member rows are bound.
        until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "任命主持人") != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(sheet, "阿杰")); // the owner is not listed
        find(sheet, "任命主持人").performClick();
        // Appointing must swap the row's action to revoke and its role to host. Revoking swaps
        // them back to appoint and viewer, all in the same open sheet.
        until(() -> find(sheet, "撤销主持人") != null && find(sheet, "主持人") != null);
        find(sheet, "撤销主持人").performClick();
        until(() -> find(sheet, "任命主持人") != null && find(sheet, "观众") != null);
    }

    @Test
    public void giftGoesToOwnerForDiamonds() {
        BaseRoomLiveFragment room = room(enter("13800000002", 501));
        room.binding.btnGift.performClick();
        // The gift panel is a dialog; waiting for "爱心" shows that its gift list has loaded.
        until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "爱心") != null);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(find(panel, "爱心"));
        // tv_send is looked up under the panel's own window, since the panel is not part of the
        // activity's view tree.
        panel.findViewById(R.id.tv_send).performClick();
        until(() -> !ShadowDialog.getLatestDialog().isShowing()); // the panel closes with the server's answer
        // the room hears the gift as the gift message's broadcast says, and reads the party value again
        LocalBroadcastManager.getInstance(BaseApplication.context).sendBroadcast(new Intent(TUIGiftConstants.ACTION_RECEVICE_GIFT));
        until(() -> "10".contentEquals(room.binding.likeNum.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the button takes one tap in 0.5 s
        room.binding.btnGift.performClick();
        // isShowing is checked because the latest dialog just after the tap may still be the
        // first, closed panel.
        until(() -> ShadowDialog.getLatestDialog().isShowing() && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "跑车") != null);
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(find(again, "跑车")); // 520 diamonds, 90 left
        again.findViewById(R.id.tv_send).performClick();
        // lastToast is used because the refusal toast keeps its text in its own view.
        until(() -> "钻石不足，请充值".equals(lastToast()));
    }

    @Test
    public void leavingListsRecentPartiesAndMinimisesToBubbleThatReturns() {
        TalkLiveRoomActivity activity = enter("13800000002", 501);
        // Closing offers the recent parties. "收起" minimises the room rather than leaving it: the
        // activity finishes while the party stays in a bubble.
        room(activity).binding.ivClose.performClick();
        until(() -> find(screen(activity), "收起") != null && find(screen(activity), "晚安电台") != null); // recent parties (voice 147)
        find(screen(activity), "收起").performClick();
        assertTrue(activity.isFinishing());
        bubbleShownOverHome();
        View bubble = FloatingWindowControllerImpl.getInstance().getView();
        // Tapping the bubble must reopen the room from home, and afterwards both the floating flag
        // and the bubble view are cleared.
        bubble.performClick();
        TalkLiveRoomActivity again = (TalkLiveRoomActivity) started(home);
        until(() -> room(again).binding.takeSeat.isShown());
        assertFalse(LiveConstants.isPartyFloating);
        assertNull(FloatingWindowControllerImpl.getInstance().getView());
    }

    private void bubbleShownOverHome() {
        // The bubble must be attached to home's content view, not merely created, so it is shown
        // over the home screen.
        until(() -> FloatingWindowControllerImpl.getInstance().getView() != null
                && FloatingWindowControllerImpl.getInstance().getView().getParent() == home.findViewById(android.R.id.content));
        assertTrue(LiveConstants.isPartyFloating);
    }

    @Test
    public void endedPartyOpensItsEndPage() {
        TalkLiveRoomActivity activity = enter("13800000001", 501);
        // The exit dialog is opened directly on the fragment.
        room(activity).showExitDialog();
        until(() -> find(screen(activity), "结束派对") != null);
        find(screen(activity), "结束派对").performClick();
        Activity over = started(activity);
        assertEquals(VoicePartyOverActivity.class, over.getClass());
        assertTrue(activity.isFinishing());
        Router.INSTANCE.routeToTalkLiveRoom(501); // an ended party is not entered: its end page opens
        // The end page is the next screen launched, whether the ended party is routed to from the
        // room or again through Router.
        assertEquals(VoicePartyOverActivity.class, started(over).getClass());
    }

    @Test
    public void onlineListOpensUserCard() {
        TalkLiveRoomActivity activity = enter("13800000002", 501);
        // Tapping the audience count opens the online list in a dialog.
        room(activity).binding.audienceCountText.performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "阿杰") != null);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "阿杰"));
        until(() -> find(screen(activity), "ID: 10002") != null); // the user's card (api/liveReq/326)
    }

    @Test
    public void moreMenuOpensMythicalRoom() {
        TalkLiveRoomActivity activity = enter("13800000001", 501);
        BaseRoomLiveFragment room = room(activity);
        room.binding.ivMenuMore.performClick();
        until(() -> find(screen(activity), "仙兽") != null);
        find(screen(activity), "仙兽").performClick();
        until(() -> find(screen(activity), "继续") != null);
        find(screen(activity), "继续").performClick();
        until(() -> room.binding.monsterContainer.isShown()); // the round's monster (voice 328)
        // The round's monster shows with a hit-point bar whose maximum is 100.
        assertEquals(100, room.binding.monsterHitPoints.getMax());
    }

    @Test
    public void roomMessageShowsRewardPopup() {
        TalkLiveRoomActivity activity = enter("13800000002", 501);
        // The notice goes through the room manager's method channel as the "voiceParty" method.
        // Its JSON has type rewardPopup and a payload whose content text is then looked for on
        // screen.
        room(activity).voiceRoomManager.getMethodStreamChannel().invoke("voiceParty",
                "{\"type\":\"rewardPopup\",\"rewardPopupPayload\":{\"rewardType\":2,\"content\":\"恭喜获得玫瑰\",\"rewardList\":[{\"name\":\"玫瑰\",\"num\":1}]}}");
        until(() -> find(screen(activity), "恭喜获得玫瑰") != null);
    }

    @Test
    public void roomKeepsAppAwake() {
        enter("13800000002", 501);
        // The first service started once the room is entered must be the foreground call service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CallForegroundService.class.getName(), service.getComponent().getClassName());
        // The latest wake lock must still be held while the room is open.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void activityBannerFloatsInRoom() {
        BaseRoomLiveFragment room = room(enter("13800000002", 501));
        until(() -> room.binding.bannerView.getAdapter() != null && room.binding.bannerView.getAdapter().getDatas().size() == 1); // the party banner (voice 320)
        assertEquals(View.VISIBLE, room.binding.bannerLayout.getVisibility());
    }

    @Test
    public void kickBroadcastClosesOnlyItsRoom() {
        TalkLiveRoomActivity activity = enter("13800000002", 501);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(BaseApplication.context);
        // Kick broadcasts carry a room id in extra_common_params, and the room compares it with
        // its own.
        String kicked = "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OUT_ROOM";
        // sendBroadcastSync delivers at once, so the room can be checked straight after: a kick
        // for 502 leaves room 501 open.
        broadcasts.sendBroadcastSync(new Intent(kicked).putExtra("extra_common_params", "502"));
        assertFalse(activity.isFinishing());
        // A kick for the room's own id shows the toast and finishes the room.
        broadcasts.sendBroadcastSync(new Intent(kicked).putExtra("extra_common_params", "501"));
        until(() -> "您已被踢出房间".equals(lastToast()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void muteRequestClosesMicrophone() {
        BaseRoomLiveFragment room = room(enter("13800000002", 501));
        room.binding.takeSeat.performClick();
        // The user is seated first, then the microphone is opened on the voice room. The media
        // state's LiveData is polled because each change arrives asynchronously.
        until(() -> room.voiceRoomManager.getSeatManager().isSelfInSeat());
        room.voiceRoomManager.getVoiceRoom().openLocalMicrophone(null);
        until(() -> Boolean.TRUE.equals(room.voiceRoomManager.getMediaState().isMicrophoneAudio.getValue()));
        room.voiceRoomManager.getVoiceRoom().requestUserMuteMic("10002", true, null); // by signaling, as a host asks
        until(() -> Boolean.FALSE.equals(room.voiceRoomManager.getMediaState().isMicrophoneAudio.getValue()));
    }

    @Test
    public void createdPartyOpensAsItsAnchor() {
        session(server, "13800000002");
        // home is set here as in enter, although the room is started from the create screen.
        home = open(HomeActivity.class, null);
        VoicePartyCreateActivity create = open(VoicePartyCreateActivity.class, null);
        create.findViewById(R.id.btnCreate).performClick();
        TalkLiveRoomActivity activity = (TalkLiveRoomActivity) started(create);
        BaseRoomLiveFragment room = room(activity);
        until(() -> "管理".contentEquals(room.binding.likeBtn.getText()));
        // The new party's title is the creator's name followed by "的派对".
        assertEquals("阿杰的派对", room.binding.roomOwnerName.getText().toString());
    }

    @Test
    public void searchFindsPartyAndEntersIt() {
        session(server, "13800000002");
        home = open(HomeActivity.class, null);
        PartyRoomSearchActivity search = open(PartyRoomSearchActivity.class, null);
        ((TextView) search.findViewById(R.id.ed_clear)).setText("K歌");
        search.findViewById(R.id.tv_search).performClick();
        until(() -> find(screen(search), "周末K歌房") != null); // voice 302
        // Searching "K歌" must find 502 only; the title of 501 must not appear.
        assertNull(find(screen(search), "晚安电台"));
        tap(find(screen(search), "周末K歌房"));
        TalkLiveRoomActivity activity = (TalkLiveRoomActivity) started(search);
        until(() -> room(activity).binding.takeSeat.isShown());
        // Entering from search also records 502 in Router.
        assertEquals("502", Router.getTalkLiveRoomId());
    }

    @Test
    public void enteringAnotherPartyClosesTheOpenRoom() {
        TalkLiveRoomActivity first = enter("13800000002", 501);
        // Routing while a room is open: the next room is started from the first one, which must
        // finish.
        Router.INSTANCE.routeToTalkLiveRoom(502);
        TalkLiveRoomActivity second = (TalkLiveRoomActivity) started(first);
        assertTrue(first.isFinishing());
        until(() -> room(second).binding.takeSeat.isShown());
        assertEquals("502", Router.getTalkLiveRoomId());
        // The title is polled because the second room's details arrive after its seat button
        // shows.
        until(() -> "周末K歌房".contentEquals(room(second).binding.roomOwnerName.getText()));
    }

    @Test
    public void zegoPartyLoadsItsLibrariesFirst() {
        session(server, "13800000001");
        home = open(HomeActivity.class, null);
        Router.INSTANCE.routeToTalkLiveRoom(503); // a party on the Zego engine
        TalkLiveRoomActivity activity = (TalkLiveRoomActivity) started(home);
        // the room was opened once the download (GET files/zego) ended and its progress dialog closed
        assertTrue(holds(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正在安装派对插件"));
        // The progress dialog captured above must already be closed when the room opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        until(() -> room(activity).binding.takeSeat.isShown());
        // The view model must be in its isZegoMode state for party 503.
        assertTrue(room(activity).getViewModel().isZegoMode());
    }
}
