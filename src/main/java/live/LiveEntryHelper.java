package live;

import android.app.Activity;

import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;

/** What going live needs from the rest of the app: no other room open, and the audio let go. */
public final class LiveEntryHelper {
    private LiveEntryHelper() {
    }

    /** True while the user watches a live room, which going live must wait for. */
    public static boolean isBlocked() {
        return LiveConstants.isInLive;
    }

    /** Before the anchor screen takes camera and microphone: stops any audio playing. */
    public static void prepare(Activity activity) {
        AudioPlayer.getInstance().stopPlay();
    }
}
