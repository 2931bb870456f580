/*
 * Base state for a shape drawn onto a canvas at given offsets: corner radius, margins, an optional
 * bitmap, its bounds once computed and an inverted flag. Subclasses implement draw and may
 * override the two attach hooks, which do nothing here.
 */
package app.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class GuideShape {
    public float cornerRadius;
    public float marginX;
    public float marginY;

    @Nullable
    public Bitmap bitmap;

    @Nullable
    public RectF bounds;

    public boolean inverted;

    public float getMarginX() {
        return marginX;
    }

    public float getMarginY() {
        return marginY;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Nullable
    public RectF getBounds() {
        return bounds;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void onFragmentAttached(@Nullable Fragment fragment) {
    }

    public void onActivityAttached(@Nullable Activity activity) {
    }

    public boolean isInverted() {
        return inverted;
    }


    /**
     * Subclasses compute bounds from the offsets and paint the shape onto the canvas with the
     * given paint.
     */
    public abstract void draw(Canvas canvas, Paint paint, float offsetX, float offsetY);
}
