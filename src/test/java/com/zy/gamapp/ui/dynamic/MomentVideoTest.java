/*
 * Exercises the video screens against the test server: a video moment opened by id and liked, user
 * video cards with follow, profile and chat actions, and picking, uploading and playing a cover
 * video. Each test signs in with session, builds its activity under Robolectric from an intent it
 * makes itself, and polls with until for views that depend on server answers. Started activities
 * are read back from Robolectric's shadows, so each check consumes the next started intent in
 * order.
 */
package com.zy.gamapp.ui.dynamic;

import static com.zy.gamapp.AppSteps.screen;
import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.ui.dynamic.dynamic.VideoDetailsActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.covervideo.CoverVideoActivity;
import com.zy.gamapp.ui.video.UserVideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Video moments and videos: the video page, the video cards, the cover video. */
@RunWith(RobolectricTestRunner.class)
public class MomentVideoTest extends ServerTest {

    @Test
    public void videoMomentOpenedByIdIsShownAndLiked() {
        session(server, "13800000001");
        // The page gets only ids, so the author name and caption awaited below must come from the
        // server's copy of moment 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicVideoDetailsActivity.class)
                .putExtra(DynamicVideoDetailsActivity.MOMENT_ID_KEY, "2")
                .putExtra(DynamicVideoDetailsActivity.TARGET_USER_ID_KEY, "10002")
                .putExtra(DynamicVideoDetailsActivity.HAS_NEXT_KEY, false);
        DynamicVideoDetailsActivity page = Robolectric.buildActivity(DynamicVideoDetailsActivity.class, intent).setup().get();
        until(() -> find(screen(page), "阿杰") != null && find(screen(page), "新学的吉他曲") != null);
        screen(page).findViewById(R.id.ivLike).performClick();
        // The like count goes to "1" and the like icon stays selected, showing the like was
        // accepted and not only toggled locally.
        until(() -> "1".contentEquals(((TextView) screen(page).findViewById(R.id.tvLikeNum)).getText()));
        assertTrue(screen(page).findViewById(R.id.ivLike).isSelected());
    }

    @Test
    public void videoCardsFollowAndOpenTheUsersProfileAndChat() {
        session(server, "13800000002");
        // A one-user list is parsed from JSON with an empty cover video url and handed in with
        // is_load_data false, so the page starts from this list alone.
        UserBaseInfoBean user = new Gson().fromJson("{\"userId\":\"10004\",\"nickName\":\"晚风\",\"userCoverVideo\":{\"videoUrl\":\"\"}}", UserBaseInfoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserVideoDetailsActivity.class)
                .putExtra("list_data", new java.util.ArrayList<>(Collections.singletonList(user)))
                .putExtra("is_load_data", false);
        UserVideoDetailsActivity cards = Robolectric.buildActivity(UserVideoDetailsActivity.class, intent).setup().get();
        until(() -> find(screen(cards), "晚风") != null);
        screen(cards).findViewById(R.id.ivFollow).performClick();
        // The follow is checked on the adapter's data item rather than on the button's look.
        until(() -> cards.adapter.getData().get(0).isMyLike()); // userLike/18 took it
        screen(cards).findViewById(R.id.ivUserHead).performClick();
        // Each tap is checked by reading the next started activity, which also removes it, so the
        // chat check below sees only the chat intent.
        assertEquals(NewUserDetailActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        screen(cards).findViewById(R.id.tvGotoChat).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coverVideoPickedFromTheAlbumIsUploadedAndPlays() throws Exception {
        session(server, "13800000002");
        // A small file with a few bytes is written to the cache dir so the album result can point
        // at a path that exists.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        CoverVideoActivity page = Robolectric.buildActivity(CoverVideoActivity.class).setup().get();
        // Storage permissions are granted first so the add tap goes on to start the album picker
        // that the next lines expect.
        shadowOf(page).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.cover_add_iv).performClick();
        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // The file path is handed back as the result's data URI; the submit button must then be
        // enabled.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(video.getPath())));
        assertTrue(page.findViewById(R.id.submit_btn).isEnabled());
        page.findViewById(R.id.submit_btn).performClick();
        // Submitting finishes the page with RESULT_OK and a coverVideo extra whose url starts with
        // https, so it is an uploaded url rather than the local path.
        until(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        UserProfileInfoResponse.UserBaseBean.CoverVideo cover = (UserProfileInfoResponse.UserBaseBean.CoverVideo)
                shadowOf(page).getResultIntent().getSerializableExtra("coverVideo");
        assertTrue(cover.getVideoUrl().startsWith("https://"));

        // Reopening with that cover passed in shows the republish button instead of the empty
        // picker.
        CoverVideoActivity again = Robolectric.buildActivity(CoverVideoActivity.class,
                new Intent().putExtra("coverVideo", cover)).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.republish_btn).getVisibility());
        // Cleared first so the next started activity read below is the player started by this tap.
        shadowOf(again).clearNextStartedActivities();
        again.binding.coverVideoView.onClick(again.binding.coverVideoView); // a tap, past utilcode's click debounce
        Intent player = shadowOf(again).getNextStartedActivity();
        // The player intent carries the same url, and the details page built from it hides
        // llHello.
        assertEquals(cover.getVideoUrl(), player.getStringExtra(VideoDetailsActivity.videoUrlExtra));
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, player).setup().get();
        assertEquals(View.GONE, details.binding.llHello.getVisibility());
    }
}
