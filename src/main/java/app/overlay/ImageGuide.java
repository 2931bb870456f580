/*
 * Fixed-size shape placed by alignment and margins against the draw offsets, configured through
 * chained setters. Attaching scales the bitmap to the set size, and each draw refreshes the bounds
 * if the offsets changed, then cuts the bitmap's shape or a rounded rectangle out of the canvas.
 */
package app.overlay;

import aiven.guide.view.SmartGuide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImageGuide extends GuideShape {

    public int width;
    public int height;

    public SmartGuide.AlignX alignX = SmartGuide.AlignX.ALIGN_LEFT;
    public SmartGuide.AlignY alignY = SmartGuide.AlignY.ALIGN_TOP;

    /**
     * Offsets from the previous draw; updateBounds compares against them to skip rebuilding the
     * bounds.
     */
    public float lastX;
    public float lastY;

    public static ImageGuide create() {
        return new ImageGuide();
    }

    public ImageGuide setInverted(boolean inverted) {
        this.inverted = inverted;
        return this;
    }

    public ImageGuide setAlignX(@NonNull SmartGuide.AlignX alignX) {
        this.alignX = alignX;
        return this;
    }

    public ImageGuide setAlignY(@NonNull SmartGuide.AlignY alignY) {
        this.alignY = alignY;
        return this;
    }

    public ImageGuide setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ImageGuide setMarginX(float marginX) {
        this.marginX = marginX;
        return this;
    }

    public ImageGuide setMarginY(float marginY) {
        this.marginY = marginY;
        return this;
    }

    public ImageGuide setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ImageGuide setBitmapResource(@NonNull Context ctx, @DrawableRes int resId) {
        bitmap = BitmapFactory.decodeResource(ctx.getResources(), resId);
        return this;
    }

    public ImageGuide setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        scaleBitmap();
    }

    @Override
    public void onFragmentAttached(@Nullable Fragment fragment) {
        scaleBitmap();
    }

    /**
     * Replaces the bitmap with a copy sized width by height, keeping the original when scaling
     * yields null or a recycled bitmap. It uses the size current at call time, so setSize must
     * come first.
     */
    public final void scaleBitmap() {
        if (this.bitmap != null) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.bitmap, this.width, this.height, true);
            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                this.bitmap = scaledBitmap;
            }
        }
    }


    public final void updateBounds(float offsetX, float offsetY) {

        // Bounds are rebuilt only when none exist or the offsets differ from the previous draw, so
        // later size, margin or alignment changes apply only once the offsets change.
        if (bounds == null || offsetY != lastY || offsetX != lastX) {

            // Right alignment measures from the offset: offsetX 1080, marginX 20 and width 200
            // give left 860 and right 1060; any other alignment puts left at marginX.
            float left = alignX == SmartGuide.AlignX.ALIGN_RIGHT
                    ? offsetX - marginX - this.width
                    : marginX;

            float top = alignY == SmartGuide.AlignY.ALIGN_BOTTOM
                    ? offsetY - marginY - this.height
                    : marginY;

            bounds = new RectF(left, top, left + this.width, top + this.height);
        }
    }


    public final void drawBitmapCutout(Canvas canvas, Paint plotting) {
        if (this.bounds == null) {
            return;
        }

        // DST_OUT removes canvas pixels where the bitmap is opaque, punching the bitmap's shape
        // through what is already drawn.
        plotting.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(this.bitmap, bounds.left, bounds.top, plotting);
        // Resetting the mode keeps later draws with this paint from also erasing.
        plotting.setXfermode(null);
    }


    public final void drawRoundCutout(Canvas canvas, Paint plotting) {
        if (this.bounds == null) {
            return;
        }

        // CLEAR makes every pixel under the rounded rectangle fully transparent.
        plotting.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(bounds, this.cornerRadius, this.cornerRadius, plotting);
        plotting.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas, Paint plotting, float offsetX, float offsetY) {
        updateBounds(offsetX, offsetY);
        // Offsets are stored after updateBounds so its comparison sees the previous draw's values.
        lastY = offsetY;
        lastX = offsetX;

        if (this.bitmap == null) {
            drawRoundCutout(canvas, plotting);
        } else {
            drawBitmapCutout(canvas, plotting);
        }
    }
}
