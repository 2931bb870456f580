/*
 * Sets each page's alpha from its distance to the shown page, falling linearly from 1 at the
 * centre to minAlpha one page away.
 */
package com.zy.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Fades the pages beside the shown one down to minAlpha. */
public class AlphaPageTransformer implements ViewPager2.PageTransformer {
    private final float minAlpha;

    public AlphaPageTransformer() {
        this(0.5f);
    }

    public AlphaPageTransformer(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Clamped to 1 so farther pages stay at minAlpha: with 0.5, a position of 0.4 gives 0.8.
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - (1f - minAlpha) * distance);
    }
}
