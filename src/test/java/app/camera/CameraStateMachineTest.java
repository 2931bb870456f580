/*
 * Drives one CameraStateMachine under Robolectric through preview, recording and stopped. Each
 * picture callback adds its Bitmap to one list and each finished recording adds its path, so the
 * list's size and element types show which calls produced output. As the assertions show, a true
 * first argument to startRecording takes a picture and false starts a video.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.CameraCallback;

/** The camera's states: a picture in preview, a video from preview to recording and back, nothing while stopped. */
@RunWith(RobolectricTestRunner.class)
public class CameraStateMachineTest {

    @Test
    public void picturesAndVideosFollowTheState() {
        List<Object> results = new ArrayList<>();
        CameraStateMachine machine = new CameraStateMachine(RuntimeEnvironment.getApplication(), new CameraCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap) {
                results.add(bitmap);
            }

            @Override
            public void onRecordFinished(String path, Bitmap firstFrame, long duration) {
                results.add(path);
            }
        }, null);
        // Recordings are written under the app's cache directory, and the file check below reads
        // one back from there.
        machine.setOutputPath(RuntimeEnvironment.getApplication().getCacheDir().getPath());

        // In preview the picture arrives before the call returns: the Bitmap is already in the
        // list, and the state stays preview.
        machine.startRecording(true, 0);
        assertTrue(results.get(0) instanceof Bitmap);
        assertEquals(machine.getPreviewState(), machine.getCurrentState());

        // With false and a 15000 limit, the machine moves to the recording state.
        machine.startRecording(false, 15000);
        assertEquals(machine.getRecordingState(), machine.getCurrentState());
        machine.startRecording(true, 0); // no picture while recording
        machine.stopRecording();
        // Two results: the first picture and the video's path. The picture call made while
        // recording added nothing.
        assertEquals(2, results.size());
        assertTrue(new File((String) results.get(1)).isFile());
        assertEquals(machine.getPreviewState(), machine.getCurrentState());

        // After stop, the picture call below is ignored and the count stays two. openCamera then
        // brings the machine back to preview.
        machine.stop();
        machine.startRecording(true, 0);
        assertEquals(2, results.size());
        machine.openCamera(null, 0);
        assertEquals(machine.getPreviewState(), machine.getCurrentState());
        assertNotNull(machine.getCallback());
    }
}
