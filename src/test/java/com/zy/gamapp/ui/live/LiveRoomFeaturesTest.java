package com.zy.gamapp.ui.live;

import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.until;
import static com.zy.gamapp.ui.live.LiveHostTest.AJIE;
import static com.zy.gamapp.ui.live.LiveHostTest.XIAOLU;
import static com.zy.gamapp.ui.live.LiveHostTest.anchor;
import static com.zy.gamapp.ui.live.LiveHostTest.as;
import static com.zy.gamapp.ui.live.LiveHostTest.click;
import static com.zy.gamapp.ui.live.LiveHostTest.open;
import static com.zy.gamapp.ui.live.LiveHostTest.room;
import static com.zy.gamapp.AppSteps.screen;
import static com.zy.gamapp.ui.live.LiveHostTest.untilShown;
import static com.zy.gamapp.ui.live.LiveHostTest.untilToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.server.ApiServer;
import com.zy.gamapp.ui.chat.chat.ChatActivity;

import floatwindow.FloatingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/**
 * In a live room: gifts, wishes, the programme, popularity, the fans group,
 * the anchor muting and black-listing a viewer from the card, sharing, and the float window over a
 * chat opened from the room. 阿杰 (13800000002) anchors the seed's live 601.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomFeaturesTest extends ServerTest {

    private static ShowLiveAudienceActivity viewer(ApiServer server, String phone, String anchorId, String liveId) {
        as(server, phone);
        ShowLiveAudienceActivity room = open(ShowLiveAudienceActivity.class, room(anchorId, liveId).putExtra("room_title", "阿杰"));
        untilShown(room, "说点什么...");
        return room;
    }

    /** The dialog on top (a dialog fragment's own window). */
    private static View dialog() {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A tap on the text in the dialog on top, once that dialog shows it. */
    private static void clickInDialog(String text) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static void clickIn(View root, String text) {
        until(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** 小鹿, without diamonds, sends 阿杰 a heart: its free uses of the day pay for it. */
    private ShowLiveAudienceActivity heart() {
        ShowLiveAudienceActivity room = viewer(server, XIAOLU, "10002", "601");
        click(room, "❤ 1");
        View guide = room.findViewById(R.id.tv_free_love_sure); // the free heart's guide, the first time
        if (guide != null) guide.performClick();
        return room;
    }

    @Test
    public void freeHeartGoesToTheAnchorsHeat() {
        heart();
        ShowLiveAnchorActivity ajie = anchor(server, AJIE);
        untilShown(ajie, "热度 121"); // the seed's 120 and the heart
    }

    @Test
    public void popularityRanksTheAnchorsByTheirGifts() {
        ShowLiveAudienceActivity room = heart();
        click(room, "日榜未上榜"); // the room's places, as it was entered
        until(() -> find(dialog(), "阿杰") != null && find(dialog(), "1") != null); // this hour's list
    }

    @Test
    public void anchorsWishesShowToViewers() {
        ShowLiveAnchorActivity ajie = anchor(server, AJIE);
        click(ajie, "设置心愿");
        untilShown(ajie, "跑车");
        click(ajie, "发布"); // the suggested wishes
        untilToast("已发布心愿");
        untilShown(ajie, "心愿 玫瑰 0/10 爱心 0/10 跑车 0/10");

        ShowLiveAudienceActivity room = viewer(server, XIAOLU, "10002", "601");
        untilShown(room, "跑车");
        untilShown(room, "0/10");
    }

    @Test
    public void anchorsProgrammeShowsToViewers() {
        ShowLiveAnchorActivity ajie = anchor(server, AJIE);
        click(ajie, "节目单");
        View sheet = dialog();
        clickIn(sheet, "插入");
        clickIn(sheet, "添加节目");
        RecyclerView added = sheet.findViewById(R.id.rcvInsert);
        until(() -> added.getChildCount() > 1); // the new programme above the footer
        added.getChildAt(0).performClick();
        until(() -> ajie.findViewById(R.id.etContent) != null);
        ((TextView) ajie.findViewById(R.id.etContent)).setText("唱首歌");
        ajie.findViewById(R.id.tvConfirm).performClick();
        clickIn(sheet, "确定");
        until(() -> find(sheet, "唱首歌") != null && sheet.findViewById(R.id.rcvPlay).isShown());

        ShowLiveAudienceActivity room = viewer(server, XIAOLU, "10002", "601");
        click(room, "节目单");
        View programme = dialog();
        until(() -> find(programme, "唱首歌") != null);
    }

    @Test
    public void viewerJoinsTheFansGroupTheAnchorLists() {
        ShowLiveAnchorActivity xiaolu = anchor(server, XIAOLU);
        ShowLiveAudienceActivity room = viewer(server, AJIE, "10001", xiaolu.getLiveRoomInfo().getLiveId());
        click(room, "粉丝 +"); // he follows her (seed): the fans group
        clickInDialog("加入粉丝团"); // the fans-group light, a diamond

        as(server, XIAOLU);
        click(xiaolu, "粉丝团");
        until(() -> find(dialog(), "成员：1人") != null && find(dialog(), "阿杰") != null);
    }

    @Test
    public void anchorMutesAndBlacklistsAViewerFromTheCard() {
        ShowLiveAnchorActivity ajie = anchor(server, AJIE);
        ShowLiveAudienceActivity room = viewer(server, XIAOLU, "10002", "601");

        as(server, AJIE);
        click(ajie, "0人");
        clickInDialog("小鹿");
        untilShown(ajie, "ID: 10001");
        ajie.findViewById(R.id.ivMore).performClick();
        click(ajie, "禁言");
        click(ajie, "确认");
        untilToast("禁言成功");

        as(server, XIAOLU); // her message is refused
        click(room, "说点什么...");
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.barrage_input)).setText("主播好");
        clickIn(input.getWindow().getDecorView(), "发送");
        untilToast("你已被禁言");

        as(server, AJIE);
        click(ajie, "0人");
        clickInDialog("小鹿");
        untilShown(ajie, "ID: 10001");
        ajie.findViewById(R.id.ivMore).performClick();
        untilShown(ajie, "取消禁言");
        click(ajie, "拉黑");
        click(ajie, "确认");
        untilToast("拉黑成功");

        as(server, XIAOLU); // and she can no longer enter his room
        open(ShowLiveAudienceActivity.class, room("10002", "601"));
        untilToast("你已被主播拉黑，拉黑期间无法进入直播间");
    }

    @Test
    public void viewerSharesTheLiveWithAFriend() {
        ShowLiveAudienceActivity room = viewer(server, XIAOLU, "10002", "601");
        V2TIMManager.getInstance().sendC2CTextMessage("你好", "10002", null); // a friend to share with
        until(() -> room.headImgUrl != null); // the room has the anchor's seeded picture from the server
        click(room, "分享");
        // The dialog waits for the anchor's picture, decoded off the main thread: a slow machine takes its time.
        for (int i = 0; i < 4 && ShadowDialog.getLatestDialog() == null; i++) {
            try {
                until(() -> ShadowDialog.getLatestDialog() != null);
            } catch (AssertionError slow) {
                // keeps waiting
            }
        }
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.msgRcv) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.msgRcv)).getChildCount() > 0);
        View share = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickIn(share, "微信"); // the app's WeChat helper asks the WeChat SDK, which finds no WeChat here
        untilToast("请安装微信");
        ((RecyclerView) share.findViewById(R.id.msgRcv)).getChildAt(0).performClick();
        share.findViewById(R.id.btnSend).performClick();
        untilToast("分享成功");
    }

    @Test
    public void chatFromTheRoomShowsTheFloatWindow() {
        ActivityController<ShowLiveAudienceActivity> controller;
        as(server, XIAOLU);
        controller = Robolectric.buildActivity(ShowLiveAudienceActivity.class, room("10002", "601").putExtra("room_title", "阿杰")).setup();
        ShowLiveAudienceActivity room = controller.get();
        untilShown(room, "说点什么...");
        click(room, "阿杰"); // the anchor's card
        untilShown(room, "ID: 10002");
        room.findViewById(R.id.messageLl).performClick();
        Intent chat = shadowOf(room).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        Activity chatScreen = open(ChatActivity.class, chat);
        controller.pause().stop();
        until(() -> chatScreen.findViewById(R.id.tv_float_name) != null); // the room goes on in the float window over the chat
        assertEquals("阿杰", ((TextView) chatScreen.findViewById(R.id.tv_float_name)).getText().toString());
        FloatingView.get().getView().onViewClicked();
        Intent back = shadowOf(chatScreen).getNextStartedActivity();
        assertEquals(ShowLiveAudienceActivity.class.getName(), back.getComponent().getClassName());
        room.finish();
        controller.destroy();
    }
}
