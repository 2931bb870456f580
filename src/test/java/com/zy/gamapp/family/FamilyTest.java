/*
 * Drives the family screens against the test server under Robolectric, switching the signed-in
 * user with session so the same pages are seen as different people. Views are located by their
 * text with find, and each wait is an until that polls until the screen, dialog or toast matches.
 * The answer helper calls FamilyViewModel directly through a screen's ViewModelProvider and turns
 * success and failure alike into a GamResponse, so refusals are compared by their result text.
 */
package com.zy.gamapp.family;

import static com.zy.gamapp.AppSteps.awaitStarted;
import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zentetec.map.choose.LocationChooseActivity;
import com.zy.gamapp.R;
import com.zy.gamapp.base.LiveRequestCallback;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BiConsumer;

import config.AppConfigManager;

/** The family plaza, a family's page with its member sheet, the location picker. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest extends ServerTest {

    /** The mine tab opens the plaza, whose tabs list the server's families; the search finds one. */
    @Test
    public void plazaListsFamiliesByTabAndSearch() {
        // session runs before the activity is built, so the screen starts as that user.
        session(server, "13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the loaded config reports families open (flag 1) before using the mine tab.
        until(() -> AppConfigManager.getConfig().getFamilyOpenFlag() == 1);
        home.findViewById(R.id.mine_tab_layout).performClick();
        // The tab switch is not immediate, so the test waits until the mine fragment is current
        // and resumed before reading its views.
        until(() -> home.currentFragment instanceof NewMineFragment && home.currentFragment.isResumed());
        View entry = home.currentFragment.getView().findViewById(R.id.familyItem);
        assertTrue(entry.isShown()); // families are open on the server
        entry.performClick();
        // The plaza is built from the intent that the entry click recorded on home, so its extras
        // are the ones a real tap sends.
        FamilyPlazaActivity plaza = Robolectric.buildActivity(FamilyPlazaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View screen = plaza.getWindow().getDecorView();
        until(() -> find(screen, "星河守望者联盟") != null && find(screen, "夜猫子") != null);
        ((View) find(screen, "同省").getParent()).performClick(); // the user's province: 广东省
        // The province tab must remove a family outside the province and show one inside it.
        until(() -> find(screen, "夜猫子") == null && find(screen, "晚风") != null);
        ((EditText) plaza.findViewById(R.id.et_family_search)).setText("夜猫");
        find(screen, "搜索").performClick();
        // Searching must keep the matching family and drop the other.
        until(() -> find(screen, "夜猫子") != null && find(screen, "晚风") == null);
    }

    /**
     * A user creates a family, another applies and is accepted; the head mutes her,
     * then puts her out from the member sheet, and her messages tab tells her so (apiUrl 241).
     */
    @Test
    public void createApplyAcceptMuteAndKick() {
        session(server, "13900000201");
        FamilyPlazaActivity plaza = Robolectric.buildActivity(FamilyPlazaActivity.class).setup().get();
        // The menu label is awaited because it is set only after the plaza has loaded.
        until(() -> "创建家族".contentEquals(((TextView) plaza.findViewById(R.id.toolbar_tv_menu)).getText()));
        plaza.findViewById(R.id.toolbar_tv_menu).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_family_name)).setText("月光家族");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // awaitStarted returns the family page's intent, reused below so every user visits the
        // same family.
        Intent page = awaitStarted(plaza);

        session(server, "13800000001");
        // A fresh activity from the same intent after a session switch shows the page as the new
        // user sees it.
        FamilyDataActivity visit = Robolectric.buildActivity(FamilyDataActivity.class, page).setup().get();
        until(() -> find(visit.getWindow().getDecorView(), "申请加入") != null);
        find(visit.getWindow().getDecorView(), "申请加入").performClick();
        until(() -> "已申请加入家族，请等待审核".equals(toast()));

        session(server, "13900000201");
        FamilyDataActivity own = Robolectric.buildActivity(FamilyDataActivity.class, page).setup().get();
        View screen = own.getWindow().getDecorView();
        until(() -> find(screen, "新成员申请") != null);
        find(screen, "新成员申请").performClick();
        // Opens the application entry and then approves it.
        clickInDialog("小鹿 申请加入");
        clickInDialog("同意");
        until(() -> find(screen, "小鹿") != null);

        ((View) find(screen, "小鹿").getParent()).performClick();
        // The member's row opens the manage sheet; mute is chosen, then the ten-minute option.
        clickInDialog("禁言");
        clickInDialog("禁言10分钟");
        until(() -> "小鹿已被禁言".equals(toast()));
        ((View) find(screen, "小鹿").getParent()).performClick();
        // Reopening the sheet must now offer unmuting, which shows the mute took effect.
        until(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解除禁言") != null);
        clickInDialog("移出家族");
        until(() -> find(screen, "确认") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10)); // past the confirm button's double-tap guard
        find(screen, "确认").performClick();
        // The member's row disappears once the kick is confirmed.
        until(() -> find(screen, "小鹿") == null);

        session(server, "13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.conversation_tab_layout).performClick();
        // The kicked user's conversation tab must show the business dialog with the notice text
        // below.
        until(() -> ShadowDialog.getLatestDialog() instanceof BusinessDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "很遗憾，您已被请出“月光家族”家族\n为您推荐优质家族"));
    }

    /** The rules the family jobs rest on: who may create, apply, manage and leave, each refusal with its reason. */
    @Test
    public void familyRulesRefuseWithTheServersReason() {
        session(server, "13800000001");
        // extraCommon 3 opens family 3; the first apply succeeds and a second is refused with a
        // different toast.
        FamilyDataActivity visit = Robolectric.buildActivity(FamilyDataActivity.class,
                new Intent().putExtra("extraCommon", 3)).setup().get();
        until(() -> find(visit.getWindow().getDecorView(), "申请加入") != null);
        find(visit.getWindow().getDecorView(), "申请加入").performClick();
        until(() -> "已申请加入家族，请等待审核".equals(toast()));
        find(visit.getWindow().getDecorView(), "申请加入").performClick();
        until(() -> "已申请过该家族，请等待审核".equals(toast()));
        // A create with a name already in use comes back carrying the server's reason text.
        assertEquals("家族名称已被使用", FamilyTest.<FamilyWrap>answer(visit, (vm, cb) -> vm.createFamily("", "晚风", cb)).getResultInfo());

        session(server, "13800000002"); // the head of 夜猫子 (3)
        // A user already in a family is refused the create condition.
        assertEquals("你已加入家族", FamilyTest.<com.zy.gamapp.network.model.Empty>answer(visit, FamilyViewModel::queryCreateFamilyCondition).getResultInfo());
        // Takes the first pending application and approves it with status 1.
        ApplyRecordWrap.ApplyRecord application = FamilyTest.<ApplyRecordWrap>answer(visit, (vm, cb) -> vm.loadNewMembersAxamine(1, cb))
                .getData().getApplyRecords().get(0);
        FamilyTest.<com.zy.gamapp.network.model.Empty>answer(visit, (vm, cb) -> vm.changeApplyStatus(application.getApplyUserId(), application.getId(), 1, cb));
        // A head cannot quit until the family is handed over or dissolved.
        assertEquals("族长需先转让家族或解散家族", FamilyTest.<com.zy.gamapp.network.model.Empty>answer(visit, FamilyViewModel::quitFamily).getResultInfo());

        session(server, "13800000001"); // now a member without a post
        // The controller is kept so the page can be recreated below.
        ActivityController<FamilyDataActivity> page = Robolectric.buildActivity(FamilyDataActivity.class,
                new Intent().putExtra("extraCommon", 3)).setup();
        FamilyDataActivity member = page.get();
        View screen = member.getWindow().getDecorView();
        until(() -> find(screen, "退出家族") != null && find(screen, "阿杰") != null);
        // A member without a post sees no application entry.
        assertNull(find(screen, "新成员申请"));
        ((View) find(screen, "阿杰").getParent()).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报") != null);
        // The sheet for another member offers reporting but no kick option to this user.
        assertNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "移出家族"));
        // The server also refuses the kick when the view model calls it directly.
        assertEquals("没有权限", FamilyTest.<com.zy.gamapp.network.model.Empty>answer(member, (vm, cb) -> vm.kickoff("10002", cb)).getResultInfo());
        page.recreate(); // turned with the sheet open: the page comes back, the sheet without its member closes
        // page.get() returns the recreated instance, so the lookups read the new page.
        until(() -> find(page.get().getWindow().getDecorView(), "阿杰") != null
                && page.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FamilyManageBottomSheetDialogFragment));
    }

    /** With the location permission the picker opens for its result and tells that no place can be had here. */
    @Test
    public void locationPermissionOpensThePicker() {
        session(server, "13800000001");
        FamilyPlazaActivity host = Robolectric.buildActivity(FamilyPlazaActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the bare fragment at once, so the callback can start an activity from
        // it.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "location").commitNow();
        // Calls the granted path directly, without any permission prompt.
        new ChooseLocationPermissionCallback(fragment).onRequestSuccess();
        // A start from a fragment is recorded on its host activity.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(LocationChooseActivity.class.getName(), picker.getComponent().getClassName());
        LocationChooseActivity location = Robolectric.buildActivity(LocationChooseActivity.class, picker).setup().get();
        // The picker must end up showing its no-location text.
        until(() -> "无法获取当前位置".contentEquals(location.bodyView.getText()));
    }

    // ---- helpers ----

    /** Runs a FamilyViewModel call as a screen does and returns the server's answer (a failure as its code and text). */
    private static <T> GamResponse<T> answer(AppCompatActivity owner, BiConsumer<FamilyViewModel, LiveRequestCallback<T>> call) {
        Object[] answer = new Object[1];
        // ViewModelProvider(owner) returns the view model scoped to that activity, so repeated
        // calls on one screen share an instance.
        call.accept(new ViewModelProvider(owner).get(FamilyViewModel.class), new LiveRequestCallback<T>(owner) {
            @Override
            public void onSuccessful(GamResponse<T> response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure becomes a fresh GamResponse holding the code and message, so callers
                // read getResultInfo either way.
                GamResponse<T> failed = new GamResponse<>();
                failed.setResultCode(code);
                failed.setResultInfo(msg);
                answer[0] = failed;
            }
        });
        // Either callback fills the slot, so this wait ends on success and on refusal.
        until(() -> answer[0] != null);
        @SuppressWarnings("unchecked") GamResponse<T> response = (GamResponse<T>) answer[0];
        return response;
    }

    private static void clickInDialog(String text) {
        // Waits until the latest dialog is showing and contains the text, then looks the dialog up
        // again and clicks that view.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), text).performClick();
    }
}
