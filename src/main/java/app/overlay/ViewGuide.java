/*
 * Shape that follows an anchor view. The attach hooks resolve the view from its id when none was
 * given. Each draw rebuilds the bounds from the view's window position, margins and padding when
 * the offsets changed, then cuts a bitmap shape or a rounded rectangle out of the canvas. The
 * offsets only trigger the rebuild; they do not move the bounds.
 */
package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ViewGuide extends GuideShape {

    public int width;
    public int height;

    @IdRes
    public int anchorViewId;

    @Nullable
    public View anchorView;
    /**
     * Added on every side, so the bounds grow by twice this value in each dimension.
     */
    public float padding;

    public float lastX;
    public float lastY;

    public static ViewGuide create() {
        return new ViewGuide();
    }

    public ViewGuide setInverted(boolean inverted) {
        this.inverted = inverted;
        return this;
    }

    public ViewGuide setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ViewGuide setMarginX(float marginX) {
        this.marginX = marginX;
        return this;
    }

    public ViewGuide setMarginY(float marginY) {
        this.marginY = marginY;
        return this;
    }

    public ViewGuide setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ViewGuide setBitmapResource(@NonNull Context ctx, @DrawableRes int resId) {
        bitmap = BitmapFactory.decodeResource(ctx.getResources(), resId);
        return this;
    }

    public ViewGuide setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ViewGuide setAnchorViewId(@IdRes int anchorViewId) {
        this.anchorViewId = anchorViewId;
        return this;
    }

    public ViewGuide setPadding(float padding) {
        this.padding = padding;
        return this;
    }

    public ViewGuide setAnchorView(View view) {
        this.anchorView = view;
        return this;
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        if (this.anchorView == null && this.anchorViewId != 0) {
            // Leaves anchorView null when the activity has no view with this id.
            this.anchorView = activity.findViewById(anchorViewId);
        }
    }

    @Override
    public void onFragmentAttached(@Nullable Fragment fragment) {
        if (this.anchorView == null && this.anchorViewId != 0) {
            // Skipped while the fragment has no view, so anchorView stays unset.
            if (fragment.getView() != null) {
                this.anchorView = fragment.getView().findViewById(anchorViewId);
            }
        }
    }

    /**
     * Resizes the bitmap to the bounds rounded to whole pixels and keeps the scaled copy, so each
     * resize starts from the previous result; updateBounds calls it right after setting bounds.
     */
    public final void scaleBitmap() {
        if (this.bitmap != null) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.bitmap, Math.round(bounds.width()),
                    Math.round(bounds.height()), true);
            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                this.bitmap = scaledBitmap;
            }
        }
    }


    public final void updateBounds(float offsetX, float offsetY) {

        if (bounds == null
                || offsetY != lastY
                || offsetX != lastX) {

            // Without an anchor view the bounds stay as they were, null until one is found, so
            // drawing does nothing.
            if (this.anchorView != null) {
                int[] location
                        = new int[2];
                // Window coordinates: location[0] is the view's left edge, location[1] its top.
                anchorView.getLocationInWindow(location);

                // Example: a view at (100, 400) measuring 200 by 48, with margins 0 and padding 8,
                // gives left 92, top 392, width 216 and height 64, so the bounds end at 308 and
                // 456.
                float left = location[0] + marginX - padding;
                float top = location[1] + marginY - padding;
                float width;
                float height;

                // explicit size wins over the anchor view's measured size
                if (this.width != 0 && this.height != 0) {
                    // The explicit size is used only if both width and height are non-zero.
                    width = this.width + padding * 2;
                    height = this.height + padding * 2;
                } else {
                    width = anchorView.getMeasuredWidth() + padding * 2;
                    height = anchorView.getMeasuredHeight() + padding * 2;
                }

                bounds = new RectF(left, top, left + width, top + height);
                // The bitmap is rescaled on every rebuild so that it matches the new bounds.
                scaleBitmap();
            }
        }
    }


    public final void drawBitmapCutout(Canvas canvas, Paint plotting) {
        if (this.bounds == null) {
            return;
        }

        // DST_OUT erases canvas pixels under the opaque parts of the bitmap; the mode is cleared
        // afterwards so the paint can be reused.
        plotting.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(this.bitmap, bounds.left, bounds.top, plotting);
        plotting.setXfermode(null);
    }


    public final void drawRoundCutout(Canvas canvas, Paint plotting) {
        if (this.bounds == null) {
            return;
        }

        // CLEAR sets the rounded rectangle to transparent, and the mode is then reset.
        plotting.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(bounds, this.cornerRadius, this.cornerRadius, plotting);
        plotting.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas, Paint plotting, float offsetX, float offsetY) {
        updateBounds(offsetX, offsetY);
        // Stored after updateBounds so the next draw compares against these offsets.
        lastY = offsetY;
        lastX = offsetX;

        if (this.bitmap == null) {
            drawRoundCutout(canvas, plotting);
        } else {
            drawBitmapCutout(canvas, plotting);
        }
    }

}
