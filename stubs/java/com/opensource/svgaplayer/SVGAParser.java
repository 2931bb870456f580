// Stand-in for the SVGA player's parser (see SVGAImageView): nothing can be decoded here, so each
// decode reports onError on the main thread, as the parser does for a file it cannot read.
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static SVGAParser shared;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(java.util.List<java.io.File> files);
    }

    public static class Companion {
        public SVGAParser shareParser() {
            if (shared == null) shared = new SVGAParser();
            return shared;
        }
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }

    public void decodeFromURL(java.net.URL url, ParseCompletion callback, PlayCallback playCallback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
