/*
 * Checks the mine tab's avatar flow. A small JPEG is written to the app cache and handed straight
 * to the fragment's picked-picture callback. The test then waits until the user singleton's avatar
 * differs from the value read before the call.
 */
package com.zy.gamapp.ui.mine.minefragment;

import static com.zy.gamapp.AppSteps.until;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.MineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

/** The mine tab's own avatar: a picked picture is uploaded and saved to the profile. */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest extends MineTest {
    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        HomeActivity home = mineTab("13800000001");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 64x64 bitmap compressed at quality 90 gives real, decodable JPEG bytes for
            // the upload.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String before = UserInfo.getInstance().getAvatar();
        ((NewMineFragment) home.currentFragment).onAvatarPicked(Uri.fromFile(picture)); // as the upload dialog hands it on
        // Objects.equals also copes with a null starting avatar, and any change passes, so the
        // test does not depend on the value the server returns.
        until(() -> !Objects.equals(before, UserInfo.getInstance().getAvatar()));
    }
}
