/*
 * Runs the moments features against the test server: publishing with two camera photos and a
 * topic, a photo that can't be stored, likes and comments from another account, a user's profile
 * moments, remark names and topic pages. Tests sign in with session, build activities under
 * Robolectric from their own or captured intents, and poll with until for asynchronous loads.
 * Intents started by one screen are read back from its shadow and built into the next, so flows
 * such as album to camera to publish run step by step. view() searches a view tree by class to
 * reach popups.
 */
package com.zy.gamapp.ui.dynamic;

import static com.zy.gamapp.AppSteps.screen;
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
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.camera.ShootingActivity;
import com.zy.gamapp.ui.dynamic.dynamic.PhotoDetailsPopup;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.photo.NewDynamicPublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.camera.ThreadPoolProvider;

/** Moments: publish, the dynamic tab, likes and comments, topics, the profile. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest extends ServerTest {

    /** The first view of the type in the tree (a popup shown over the screen). */
    static <T extends View> T view(View root, Class<T> type) {
        // Depth-first pre-order search: the root is tested first, then each child in order; the
        // first match wins and null means none was found.
        if (type.isInstance(root)) return type.cast(root);
        // The instanceof check is part of the loop condition, so a leaf view ends the loop without
        // any cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = view(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void publishedMomentWithTwoPhotosShowsInTheTabAndMyMoments() {
        session(server, "13900000088");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.dynamic_tab_layout).performClick();
        NewDynamicPublishActivity publish = Robolectric.buildActivity(NewDynamicPublishActivity.class).setup().get();
        RecyclerView album = publish.findViewById(R.id.rv_album);
        for (int i = 0; i < 2; i++) {
            // Waits for the first album cell and a finished layout on each pass, since adding a
            // photo can relayout the list.
            until(() -> album.findViewHolderForAdapterPosition(0) != null && !album.isLayoutRequested());
            // Cell 0 starts the camera for a result; the shooting activity built from that intent
            // captures, and its result code and intent are fed back to the publish screen.
            album.findViewHolderForAdapterPosition(0).itemView.performClick();
            ShadowActivity.IntentForResult camera = shadowOf(publish).getNextStartedActivityForResult();
            ShootingActivity shooting = Robolectric.buildActivity(ShootingActivity.class, camera.intent).setup().get();
            shooting.findViewById(R.id.capture_button).performClick();
            shadowOf(publish).receiveResult(camera.intent, shadowOf(shooting).getResultCode(), shadowOf(shooting).getResultIntent());
        }
        // Two passes through the loop give the count "2/9".
        assertEquals("2/9", ((TextView) publish.findViewById(R.id.tv_photo_count)).getText().toString());
        publish.findViewById(R.id.tv_topic).performClick();
        until(() -> find(screen(publish), "#今日穿搭") != null);
        ((View) find(screen(publish), "#今日穿搭").getParent()).performClick();
        find(screen(publish), "确定").performClick();
        assertEquals("#今日穿搭", ((TextView) publish.findViewById(R.id.tv_topic)).getText().toString());
        ((EditText) publish.findViewById(R.id.et_content)).setText("海边的日落");
        publish.findViewById(R.id.tv_publish).performClick();

        // The new moment shows on the home dynamic tab; its card is two levels above the caption,
        // and auto_grid holds one child per photo, so 2.
        until(() -> find(screen(home), "海边的日落") != null);
        View card = (View) find(screen(home), "海边的日落").getParent().getParent();
        assertEquals(2, ((ViewGroup) card.findViewById(R.id.auto_grid)).getChildCount());

        NewMyDynamicActivity mine = Robolectric.buildActivity(NewMyDynamicActivity.class).setup().get();
        until(() -> find(screen(mine), "海边的日落") != null);
        // 傍晚的海边，风很舒服 is a moment the profile test finds under user 10004, so its absence here
        // shows the page lists only the signed-in account's moments.
        assertNull(find(screen(mine), "傍晚的海边，风很舒服"));
    }

    /** Where the photo can't be stored, the camera hands back nothing, as when it is left. */
    @Test
    public void aPhotoThatCannotBeStoredIsNotHandedOn() throws Exception {
        session(server, "13900000088");
        File store = new File(ThreadPoolProvider.getStorageDir());
        // File.delete fails on a missing or non-empty directory, so the assert needs an empty
        // folder to remove and then puts a plain file of the same name in its place.
        assertTrue(store.delete() && store.createNewFile()); // a file where the photo folder goes
        NewDynamicPublishActivity publish = Robolectric.buildActivity(NewDynamicPublishActivity.class).setup().get();
        RecyclerView album = publish.findViewById(R.id.rv_album);
        until(() -> album.findViewHolderForAdapterPosition(0) != null && !album.isLayoutRequested());
        album.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(publish).getNextStartedActivityForResult();
        ShootingActivity shooting = Robolectric.buildActivity(ShootingActivity.class, camera.intent).setup().get();
        shooting.findViewById(R.id.capture_button).performClick();
        // With nowhere to write the photo, the capture finishes the camera with RESULT_CANCELED,
        // the same result as backing out of it.
        assertTrue(shooting.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shooting).getResultCode());
    }

    @Test
    public void anotherAccountLikesAndCommentsAndAnEmptyCommentIsNotSent() {
        session(server, "13800000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.dynamic_tab_layout).performClick();
        until(() -> find(screen(home), "自己做的早午餐") != null);
        View card = (View) find(screen(home), "自己做的早午餐").getParent().getParent();
        ((ViewGroup) card.findViewById(R.id.auto_grid)).getChildAt(0).performClick();
        // Tapping the first photo opens PhotoDetailsPopup over the screen, found by its class with
        // view().
        PhotoDetailsPopup viewer = view(screen(home), PhotoDetailsPopup.class);
        MomentData shown = viewer.moment;
        // Reference comparison detects when the popup swaps in a new moment object.
        until(() -> viewer.moment != shown); // the server's copy, with its counts
        viewer.likeLayout.performClick();
        // The like count goes to "1" from the server's zero.
        until(() -> "1".contentEquals(viewer.likeCountView.getText()));

        viewer.commentLayout.performClick();
        // The comment area starts DynamicDetailActivity from home, and that intent is built into
        // the detail page.
        Intent detail = shadowOf(home).getNextStartedActivity();
        DynamicDetailActivity page = Robolectric.buildActivity(DynamicDetailActivity.class, detail).setup().get();
        until(() -> find(screen(page), "喜欢就评论一下吧~") != null);
        screen(page).findViewById(R.id.comment_tv).performClick();
        screen(page).findViewById(R.id.tv_send).performClick();
        // An empty send is refused with a toast; sending after the text is set shows the comment
        // and raises the header count to 全部评论(1).
        until(() -> "请输入内容".equals(toast()));
        ((EditText) screen(page).findViewById(R.id.et_comment)).setText("拍得真好");
        screen(page).findViewById(R.id.tv_send).performClick();
        until(() -> find(screen(page), "拍得真好") != null);
        assertEquals("全部评论(1)", ((TextView) screen(page).findViewById(R.id.comment_num_tv)).getText().toString());
    }

    @Test
    public void profileShowsTheUsersMomentsAndOpensOne() {
        session(server, "13800000002");
        // start takes the user id as a number; the intent it starts is read back from the
        // application and built into the profile.
        NewUserDetailActivity.start(RuntimeEnvironment.getApplication(), 10004);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewUserDetailActivity profile = Robolectric.buildActivity(NewUserDetailActivity.class, intent).setup().get();
        // Waits for both the title and the two photos in photoAdapter, so the profile data has
        // fully loaded before the moments list is used.
        until(() -> "晚风".contentEquals(profile.binding.tvTitle.getText())
                && profile.binding.userDetailInfoView.photoAdapter.getData().size() == 2);
        RecyclerView moments = profile.binding.userDetailInfoView.dynamicRecycler;
        // Measured unspecified and laid out at 1000 by 200 so the recycler creates children here;
        // child 1 is then tapped.
        moments.measure(0, 0);
        moments.layout(0, 0, 1000, 200);
        moments.getChildAt(1).performClick();
        // The tap opens that moment, whose caption then appears on the profile's screen.
        until(() -> find(screen(profile), "傍晚的海边，风很舒服") != null);
    }

    @Test
    public void remarkNameFromTheProfileMenuStandsForTheName() {
        session(server, "13800000002");
        // userId is passed as a long, and the same intent builds a second profile at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewUserDetailActivity.class).putExtra("userId", 10004L);
        NewUserDetailActivity profile = Robolectric.buildActivity(NewUserDetailActivity.class, intent).setup().get();
        until(() -> "晚风".contentEquals(profile.binding.tvTitle.getText()));
        profile.binding.ivMore.performClick();
        until(() -> find(screen(profile), "备注") != null);
        View item = find(screen(profile), "备注");
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        ((EditText) screen(profile).findViewById(R.id.popup_input)).setText("海边姑娘");
        screen(profile).findViewById(R.id.popup_confirm).performClick();
        until(() -> "海边姑娘".equals(profile.binding.userDetailInfoView.getUserName()));
        // A fresh profile built from the same intent shows the remark as its title, so the remark
        // outlives the first screen.
        NewUserDetailActivity again = Robolectric.buildActivity(NewUserDetailActivity.class, intent).setup().get();
        until(() -> "海边姑娘".contentEquals(again.binding.tvTitle.getText()));
    }

    @Test
    public void aMomentsTopicOpensTheTopicsMoments() {
        session(server, "13800000002");
        // The topic is built from JSON with id "3" and title 晒晒美食, and the header shows the title
        // with a "#" prefix.
        TopicBean topic = new com.google.gson.Gson().fromJson("{\"id\":\"3\",\"title\":\"晒晒美食\"}", TopicBean.class);
        TopicDetailsActivity.start(RuntimeEnvironment.getApplication(), topic);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TopicDetailsActivity page = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
        assertNotNull(find(screen(page), "#晒晒美食"));
        until(() -> find(screen(page), "自己做的早午餐") != null);
        // A moment seen elsewhere is absent, so the list is limited to this topic's moments.
        assertNull(find(screen(page), "傍晚的海边，风很舒服"));
    }
}
