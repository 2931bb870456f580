package com.zy.gamapp.redpackage;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * The red packet's shared resources, loaded once ahead of the first packet: its opening animation.
 */
public class ResourceManager {
    public static final String OPEN_ANIMATION = "red_packet_open.svga";
    private static final ResourceManager INSTANCE = new ResourceManager();
    private SVGAVideoEntity openAnimation;
    private boolean loading;

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /** Loads what is not loaded yet; a failed load is tried again on the next call. */
    public void preload() {
        if (openAnimation != null || loading) return;
        loading = true;
        SVGAParser.Companion.shareParser().decodeFromAssets(OPEN_ANIMATION, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                openAnimation = videoItem;
                loading = false;
            }

            @Override
            public void onError() {
                loading = false;
            }
        }, null);
    }

    /** The opening animation, or null until it is loaded. */
    public SVGAVideoEntity getOpenAnimation() {
        return openAnimation;
    }
}
