/*
 * Shows an image scaled to fill the view and cropped to a circle.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** An image cut to a circle (avatars). */
public class CircleImageView extends ShapeableImageView {

    public CircleImageView(Context context) {
        // Goes through the two-argument constructor so that both constructors set the crop and the
        // shape.
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        // On a square view, corners of half the side meet, which gives a full circle.
        setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(new RelativeCornerSize(0.5f)).build());
    }
}
