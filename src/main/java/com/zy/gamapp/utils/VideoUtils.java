/*
 * getVideoSize opens the file with a MediaMetadataRetriever and reads width and height from its
 * metadata. The finally block releases the retriever on every path.
 */
package com.zy.gamapp.utils;

import android.media.MediaMetadataRetriever;

/** A video file's frame size, read from its metadata; 0 x 0 when it cannot be read. */
public class VideoUtils {
    public static class VideoSize {
        public int width;
        public int height;
    }

    public static VideoSize getVideoSize(String path) {
        VideoSize size = new VideoSize();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            size.width = CommonUtils.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            size.height = CommonUtils.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // setDataSource throws a RuntimeException for a path it cannot open, which leaves both
            // fields at 0.
            return size;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return size;
    }
}
