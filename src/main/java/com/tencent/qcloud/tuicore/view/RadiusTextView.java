/*
 * Each size change recomputes the background's corner radius as half the new height.
 */
package com.tencent.qcloud.tuicore.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A label with fully rounded ends: a plain colour background is drawn as a pill. */
public class RadiusTextView extends AppCompatTextView {

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A ColorDrawable cannot round its corners, so it is swapped once for a GradientDrawable
        // of the same colour. Later resizes take the second branch and only update the radius.
        // Image and other backgrounds stay as they are.
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(((ColorDrawable) getBackground()).getColor());
            // For example, a height of 40 px gives a 20 px radius, so both ends are semicircles.
            pill.setCornerRadius(h / 2f);
            setBackground(pill);
        } else if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setCornerRadius(h / 2f);
        }
    }
}
