// Stand-in for com.dq.livemessage (a live-message list library, not served): its process-wide
// cache of the image spans (badges, icons) that message lines draw. The app only empties it when a
// live room closes; the names are the library's obfuscated ones as the app calls them
// (telveRo = the instance, NnnNN0() = the cache, n0onNnnnn() = clear).
package com.dq.livemessage;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class ImageSpanCacheInstance {
    public static final ImageSpanCacheInstance telveRo = new ImageSpanCacheInstance();

    private final SpanCache cache = new SpanCache();

    public SpanCache NnnNN0() {
        return cache;
    }

    /** Image drawables by their url. */
    public static class SpanCache {
        private final Map<String, Drawable> drawables = new HashMap<>();

        /** Empties the cache. */
        public void n0onNnnnn() {
            drawables.clear();
        }
    }
}
