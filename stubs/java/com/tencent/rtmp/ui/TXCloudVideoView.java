// Stand-in for the LiteAV SDK's video view (com.tencent.rtmp.ui, native rendering, not to be had
// here): a plain FrameLayout that takes the video's place in a layout and draws no frames.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The rendering surface is let go; the view stays usable for a new player. */
    public void onDestroy() {
    }
}
