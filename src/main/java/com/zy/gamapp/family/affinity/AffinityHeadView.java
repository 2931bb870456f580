package com.zy.gamapp.family.affinity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The avatar of a user one has affinity with, as the user card shows it in its affinity row. */
public class AffinityHeadView extends AppCompatImageView {
    public AffinityHeadView(Context context) {
        super(context);
    }

    public AffinityHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
