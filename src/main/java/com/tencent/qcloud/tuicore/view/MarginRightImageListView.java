/*
 * Draws a row of up to maxItem square images, each shifted left by mMargin so that neighbours
 * overlap. setData stores the string list and requests layout. onMeasure sizes the view from the
 * item count, and onLayout rebuilds the children through layoutView on every pass, reusing the
 * ImageViews kept in mViewList instead of creating new ones.
 */
package com.tencent.qcloud.tuicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.util.TUIImageLoader;
import com.zy.gamlib.base.ktx.ImageUrlKt;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MarginRightImageListView extends FrameLayout {

    private Context          context;
    public  float            mMargin          = 0;
    public  int              maxItem          = 5;
    public  int              itemWidth        = 46;
    private float            imageViewCornerRadius = 6;
    public  List<String>     mData;
    /**
     * Cache of image views by position; it only grows, and entry i is reused for the i-th item on
     * later layouts.
     */
    private List<View> mViewList = new ArrayList<>();

    public MarginRightImageListView(Context context) {
        this(context, null);
    }

    public MarginRightImageListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarginRightImageListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Replaces the field default of 46, so the item size is 23dp unless setItemWidth is called
        // later.
        itemWidth = AutoSizeUtils.dp2px(context, 23);
    }

    public void setCornerRadius(float cornerRadius){
        this.imageViewCornerRadius = cornerRadius;
    }

    public void setMargin(float mMargin) {
        this.mMargin = mMargin;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setMaxItem(int maxItem) {
        this.maxItem = maxItem;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        layoutView(mData, l, t, r, b);
    }

    public void layoutView(@Nullable List<String> list, int l, int t, int r, int b) {
        // Runs before the empty check, so a null or empty list leaves the view with no children.
        this.removeAllViews();
        int len;

        if (list == null || list.isEmpty()){
            return;
        }
        len = list.size() < maxItem ? list.size() : maxItem;

        // Prevent multiple instantiation
        for (int i = 0; i < len; i++) {
            ImageView v;
            if (i < mViewList.size()){
                v = (ImageView) mViewList.get(i);
            }else{
                v = new ShapeableImageView(context);
            }

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemWidth, itemWidth);
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cast applies to the difference before the multiply: width 46 and margin 10.5
            // give a step of 35, so item 2 starts at x 70.
            int offset = (int) (itemWidth - mMargin) * i;
            v.setLayoutParams(lp);
            v.layout(offset, 0, offset + itemWidth, itemWidth);

            // A null entry still gets a positioned view; only the image load is skipped, so that
            // view keeps whatever it last showed.
            if (list.get(i) != null){
                TUIImageLoader.loadCircleBorderImg(context,v, ImageUrlKt.toImageUrl(list.get(i)));
            }

            if (i < mViewList.size()){
                mViewList.set(i,v);
            }else{
                mViewList.add(v);
            }

            this.addView(v);

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mData == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int len = mData.size() > maxItem ? maxItem : mData.size();
        // Width is n items minus the n-1 overlaps plus padding: 3 items of 46 with margin 10 give
        // 138 - 20 = 118 before padding.
        float w = itemWidth * len - mMargin * (len - 1) + getPaddingLeft() + getPaddingRight();
        float h = itemWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension((int) w, (int) h);
    }

    public void setData(List<String> data) {
        mData = data;
        // requestLayout leads to new onMeasure and onLayout passes, which rebuild the children
        // from mData.
        requestLayout();
        invalidate();
    }
}
