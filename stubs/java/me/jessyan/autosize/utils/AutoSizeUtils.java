// Stand-in for AndroidAutoSize (me.jessyan.autosize, not on Maven Central): dp to px with the
// context's current (possibly adapted) density.
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
