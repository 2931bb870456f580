/*
 * An AppCompatImageView with only the code and inflation constructors, both passed straight to the
 * parent; it adds no behaviour of its own.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The home page's filter icon. */
public class DebugImageView extends AppCompatImageView {
    public DebugImageView(Context context) {
        super(context);
    }

    public DebugImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
