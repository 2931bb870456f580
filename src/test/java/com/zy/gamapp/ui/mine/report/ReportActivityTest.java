/*
 * Exercises the report and suggestion screens after signing in. Each submit is first tried without
 * its text and must be refused by a toast, then retried with text until a success toast shows and
 * the screen is finishing. Photos are put straight into each screen's photo adapter, each list
 * ending in a null entry. The report test also feeds a large zero-filled file that the decoder
 * refuses: that submit must end its wait without closing the screen.
 */
package com.zy.gamapp.ui.mine.report;

import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Bitmap;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.mine.MineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** A report and a suggestion, each refused without its text, then sent with a photo. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends MineTest {
    @Test
    public void reportWithoutReasonRefusedThenSent() throws Exception {
        session(server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, ReportActivity.createIntent(app, "10002",
                ReportActivity.sourceCodeZ, "", ReportActivity.messageTypeUser)).setup().get(); // as a chat's menu opens it
        until(() -> find(report.getWindow().getDecorView(), "骚扰谩骂") != null);
        tap(find(report.getWindow().getDecorView(), "骚扰谩骂"));
        // Each list handed to the adapter ends in a null entry, and every later setList call keeps
        // that shape.
        report.photoAdapter.setList(Arrays.asList(photo(), null)); // the album's choice
        tap(report.findViewById(R.id.submit_btn));
        // The toast is read straight after the tap with no wait, so the empty-reason check must
        // happen synchronously, before any request.
        assertEquals("请先填写详细说明", toast());

        report.binding.reasonEt.setText("他一直发广告");
        report.photoAdapter.setList(Arrays.asList(damagedPhoto(), null)); // a picture that can't be read ...
        tap(report.findViewById(R.id.submit_btn));
        // The reason is filled now, so the photo step runs. The wait ends once the latest dialog
        // is no longer showing, and the screen must still be open.
        until(() -> !ShadowDialog.getLatestDialog().isShowing()); // ... ends the wait, and nothing is sent
        assertFalse(report.isFinishing());

        // A readable photo replaces the damaged one. The reason typed above stays in the field for
        // this submit.
        report.photoAdapter.setList(Arrays.asList(photo(), null));
        tap(report.findViewById(R.id.submit_btn));
        until(() -> "举报成功".equals(toast()) && report.isFinishing());
    }

    @Test
    public void suggestionWithoutTextRefusedThenSent() throws Exception {
        session(server, "13800000001");
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        suggest.photoAdapter.setList(Arrays.asList(photo(), null));
        tap(suggest.findViewById(R.id.btn_submit));
        // Read without waiting, as in the report test: the empty-text check happens before
        // anything is sent.
        assertEquals("请先填写投诉或者建议内容", toast());

        suggest.contentEdit.setText("希望能按城市找人");
        // The photo set before the refused tap is still in the adapter, so this submit carries
        // text and photo.
        tap(suggest.findViewById(R.id.btn_submit));
        until(() -> "提交成功".equals(toast()) && suggest.isFinishing());
    }

    /** A picture too big to send as it is, whose data a device's decoder refuses. */
    private static Photo damagedPhoto() throws Exception {
        // With invalid image data disallowed, Robolectric's bitmap decoder fails on bytes that are
        // not a real image instead of returning a bitmap, and that failure is what makes this file
        // unreadable.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "damaged.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100 * 1024]);
        }
        // The Photo takes its size from the file, 100 x 1024 = 102400 bytes, while its contents
        // are only zeros.
        return new Photo("damaged.jpg", null, file.getPath(), 0, 64, 64, file.length(), 0, "image/jpeg");
    }

    /**
     * Writes a valid 64x64 JPEG, overwriting the same cache file on each call, and wraps it in a
     * Photo with the file's real length.
     */
    private static Photo photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Photo("proof.jpg", null, file.getPath(), 0, 64, 64, file.length(), 0, "image/jpeg");
    }
}
