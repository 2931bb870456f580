package preload;

import android.content.Context;
import android.text.TextUtils;

import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.video.RecyclerItemNormalHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets the next card's video ready while the current one plays: its player loads the url without
 * playing, so that selecting the card only resumes it. Remembers which url each position holds so a
 * video is loaded once. One for the app (the context only names the caller).
 */
public class VideoPreloader {
    private static VideoPreloader instance;
    private final Map<Integer, String> preloaded = new HashMap<>();

    private VideoPreloader() {
    }

    public static synchronized VideoPreloader getInstance(Context context) {
        if (instance == null) {
            instance = new VideoPreloader();
        }
        return instance;
    }

    /** holder may be null (the card is not bound yet): nothing is loaded then. */
    public void preload(String url, int position, RecyclerItemNormalHolder holder) {
        if (TextUtils.isEmpty(url) || holder == null) return;
        EmptyControlTxVideo player = holder.getVideoPlayer();
        if (player == null || player.isCurrentUrl(url) && url.equals(preloaded.get(position))) return;
        player.prepareVideo(url);
        preloaded.put(position, url);
    }
}
