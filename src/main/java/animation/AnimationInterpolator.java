package animation;

import android.view.animation.Interpolator;

/**
 * Pulse for a selected gift: runs from the start value to the end value and back within one
 * cycle (0 at the ends, 1 in the middle, smooth), so a repeating animation breathes.
 */
public class AnimationInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}
