/*
 * Checks the photo preview used when picking pictures for a post. The static album in
 * SelectedPhotos is seeded with a null first cell and four entries, and the preview opens at
 * position 2. The test expects the counter, picking through the selector, the done label and an OK
 * result when done is tapped. Both static lists outlive the activity, so they are reset after each
 * test.
 */
package com.zy.gamapp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import selection.SelectedPhotos;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    @After
    public void reset() {
        // The album and the selection are both static, so each is reset here; otherwise the next
        // test would start with this test's photos.
        SelectedPhotos.allPhotos = new ArrayList<>();
        SelectedPhotos.clear();
    }

    private static Photo photo(String name) {
        // Only the name and path differ between photos, and the test compares the very instance it
        // keeps in b.
        return new Photo(name, null, "/sdcard/DCIM/" + name + ".jpg", 0, 100, 100, 1, 0, "image/jpeg");
    }

    @Test
    public void previewPicksTheShownPhotoForThePostAndReturns() {
        Photo b = photo("b");
        // The album's first cell is the camera (null): the preview drops it and moves back by one.
        SelectedPhotos.allPhotos = new ArrayList<>(Arrays.asList(null, photo("a"), b, photo("c")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity.class)
                .putExtra("type", NewDynamicPublishActivity.PUBLISH_TYPE)
                .putExtra("position", 2);
        PhotoPreviewActivity activity = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        // Position 2 in the four-entry list is b. Dropping the null cell leaves a three-photo
        // album with b second, hence "2/3".
        assertEquals("2/3", activity.binding.numberTv.getText().toString());
        // Nothing is picked yet, so the done label stays hidden.
        assertEquals(View.GONE, activity.binding.doneTv.getVisibility());

        activity.findViewById(com.zy.gamapp.R.id.iv_selector).performClick();
        assertTrue(b.selected);
        // The selection must hold b alone.
        assertEquals(Collections.singletonList(b), SelectedPhotos.selectedPhotos);
        assertEquals(View.VISIBLE, activity.binding.doneTv.getVisibility());
        // One photo picked against a limit of nine.
        assertEquals("(1/9完成)", activity.binding.doneTv.getText().toString());

        activity.findViewById(com.zy.gamapp.R.id.done_tv).performClick();
        assertTrue(activity.isFinishing());
        // Done both finishes the preview and sets RESULT_OK, read back through Robolectric's
        // shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
