package player;

import android.content.Context;

import com.zy.gamapp.ui.video.RecyclerItemNormalHolder;

import cache.ProxyCache;

/**
 * Readies the video pager's next video while the current one plays: its file starts into the
 * video cache and the next page shows its cover.
 */
public class VideoPlayerHelper {
    private static VideoPlayerHelper instance;
    private final Context context;

    private VideoPlayerHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoPlayerHelper getInstance(Context context) {
        if (instance == null) instance = new VideoPlayerHelper(context);
        return instance;
    }

    public void preload(String url, int position, RecyclerItemNormalHolder holder) {
        if (url == null) return;
        ProxyCache.get(context).getProxyUrl(url);
        if (holder != null) holder.getPlayer().showCover();
    }
}
