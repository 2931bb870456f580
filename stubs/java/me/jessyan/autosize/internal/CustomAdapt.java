// Stand-in for AndroidAutoSize (me.jessyan.autosize, not on Maven Central): a screen that names
// its own design size (in dp, of the width or the height) for AutoSize.autoConvertDensity.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
