// Stand-in for AndroidAutoSize (me.jessyan.autosize, not on Maven Central): adapts an activity's
// density to a design size in dp (see AutoSizeCompat).
package me.jessyan.autosize;

import android.app.Activity;

public class AutoSize {
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
    }
}
