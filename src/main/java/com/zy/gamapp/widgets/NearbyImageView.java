package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image of a user card or list row (medal, cover), bound by its adapter or dialog. */
public class NearbyImageView extends AppCompatImageView {
    public NearbyImageView(Context context) {
        super(context);
    }

    public NearbyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
