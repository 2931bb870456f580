/*
 * Clips a video view to a rounded rectangle with a corner radius set at runtime; a radius of zero
 * or less turns clipping off.
 */
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** The video view with rounded corners: setRadius clips it to a rounded rectangle (0: square). */
public class MyTXCloudVideoView extends TXCloudVideoView {
    private float radius;

    public MyTXCloudVideoView(Context context) {
        super(context);
    }

    public MyTXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Reading the field rather than a captured value lets a later radius apply,
                    // and width and height are read at each call, so the shape follows resizes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), MyTXCloudVideoView.this.radius);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
        // Makes the view ask its provider again, so a new radius or switched clipping shows at
        // once.
        invalidateOutline();
    }
}
