/*
 * Clips the picture to a rounded outline, with the radius fixed at construction from the screen
 * density.
 */
package com.tencent.qcloud.tuicore.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose picture is clipped to rounded corners (8dp). */
public class RoundedCornerImageView extends AppCompatImageView {

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp scaled to pixels; at density 2 this gives 16 px.
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the current width and height at each outline query, so the clip follows
                // resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow, not the drawn picture.
        setClipToOutline(true);
    }
}
