package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The count of gifts shown on a profile page (a text view; the page sets its text). */
public class GiftNumberView extends AppCompatTextView {

    public GiftNumberView(Context context) {
        super(context);
    }

    public GiftNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
