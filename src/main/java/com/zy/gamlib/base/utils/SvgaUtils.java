/*
 * These static helpers hand an SVGA source to the shared SVGAParser. The decoded animation starts
 * in the given view, and a failed decode clears the view.
 */
package com.zy.gamlib.base.utils;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

/** Plays an SVGA animation, by asset name or by address, in a view. */
public final class SvgaUtils {
    private SvgaUtils() {
    }

    public static void loadSvga(String source, SVGAImageView view) {
        // An empty source or a null view does nothing.
        if (TextUtils.isEmpty(source) || view == null) return;
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                view.setVideoItem(videoItem);
                view.startAnimation();
            }

            @Override
            public void onError() {
                view.clear();
            }
        };
        SVGAParser parser = SVGAParser.Companion.shareParser();
        // A source starting with "http" is fetched as a URL; anything else is read as an asset
        // name, such as "gift.svga".
        if (source.startsWith("http")) {
            try {
                parser.decodeFromURL(new URL(source), completion, null);
            } catch (MalformedURLException e) {
                // A malformed address takes the same path as a failed decode and clears the view.
                completion.onError();
            }
        } else {
            parser.decodeFromAssets(source, completion, null);
        }
    }

    /**
     * play is an alias of loadSvga.
     */
    public static void play(String source, SVGAImageView view) {
        loadSvga(source, view);
    }

    public static void stop(SVGAImageView view) {
        if (view != null) view.stopAnimation();
    }
}
