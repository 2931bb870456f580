// Stand-in for SVGAAnimationDrawable of the SVGA Glide plugin (com.svga.glide, not served): the
// drawable that an SVGA decoded through Glide plays in an ImageView. The app only checks for it
// and stops it; here it draws nothing and keeps its running state.
package com.svga.glide;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class SVGAAnimationDrawable extends Drawable implements Animatable {
    private boolean running;

    @Override public void start() { running = true; invalidateSelf(); }
    @Override public void stop() { running = false; }
    @Override public boolean isRunning() { return running; }
    @Override public void draw(Canvas canvas) { }
    @Override public void setAlpha(int alpha) { }
    @Override public void setColorFilter(ColorFilter colorFilter) { }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
