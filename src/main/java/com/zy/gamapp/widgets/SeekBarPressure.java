/*
 * Draws a horizontal range slider with two thumbs over a 0–100 scale and keeps each thumb both as
 * a pixel x position and as a matching percentage. onMeasure derives the usable track width and
 * places the thumbs from the stored percentages. onDraw paints the track, the span between the
 * thumbs, both thumbs and their integer values, then reports those values to the listener.
 * onTouchEvent classifies where a press lands, jumps or drags the thumbs (a thumb dragged past the
 * other pushes it along), and recomputes both percentages from the positions. setProgressLow and
 * setProgressHigh set a flag that silences the onDraw callback until a press with a listener
 * attached.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zy.gamapp.R;

import java.math.BigDecimal;

public class SeekBarPressure extends View {
    public final static String TAG = "SeekBarPressure";
    /**
     * Codes returned by getTouchRegion and kept in touchRegion to steer the move events that
     * follow a press.
     */
    public final static int TOUCH_BAR = 0, TOUCH_LOW_THUMB = 1, TOUCH_HIGH_THUMB = 2, TOUCH_LEFT_TRACK = 3, TOUCH_RIGHT_TRACK = 4, TOUCH_NONE = 5;

    /**
     * min thumb position
     */
    public double lowThumbX = 0;

    /**
     * max thumb position
     */
    public double highThumbX = 0;
    /**
     * Pixel distance the thumb centres can travel: view width minus one thumb width, set in
     * onMeasure.
     */
    public int trackWidth = 0;

    /**
     * thumb top offset
     */
    public int thumbTop = 30;

    public Drawable trackDrawable;
    public Drawable rangeDrawable;
    public Drawable lowThumbDrawable;
    public Drawable highThumbDrawable;

    /**
     * Region of the latest press; move events act only when it is TOUCH_LOW_THUMB or
     * TOUCH_HIGH_THUMB.
     */
    public int touchRegion = 0;

    public final static int[] EMPTY_STATE = new int[]{};
    /**
     * Pressed together with window-focused, so state-list thumb drawables show their pressed look
     * while held.
     */
    public final static int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed, android.R.attr.state_window_focused};
    public int viewWidth;
    public int trackHeight;
    public int thumbWidth;
    public int thumbHeight;
    /**
     * Percentages from 0 to 100; onMeasure turns them back into thumb positions, so values set
     * before the first layout still take effect.
     */
    public double lowProgress = 0;
    public double highProgress = 100;
    public OnRangeChangeListener rangeListener;
    /**
     * support change by code, like seekBar
     */
    public boolean programmaticUpdate = false;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Loads the track, range and thumb drawables and takes the track's and low thumb's intrinsic
     * sizes; the viewWidth set here is only a starting value that onMeasure replaces.
     */
    public SeekBarPressure(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        trackDrawable = res.getDrawable(R.drawable.gray_btn_bg);
        rangeDrawable = res.getDrawable(R.drawable.zentetec_bg_user_like);
        lowThumbDrawable = res.getDrawable(R.drawable.default_thumb);
        highThumbDrawable = res.getDrawable(R.drawable.default_thumb);
        //init drawables
        lowThumbDrawable.setState(EMPTY_STATE);
        highThumbDrawable.setState(EMPTY_STATE);
        viewWidth = trackDrawable.getIntrinsicWidth();
        trackHeight = trackDrawable.getIntrinsicHeight();
        thumbWidth = lowThumbDrawable.getIntrinsicWidth();
        thumbHeight = lowThumbDrawable.getIntrinsicHeight();
    }

    /**
     * Return the needed maintain space.
     * The unit of size is Pixel. 1 pixel is a side length of Pixel.
     *
     * @return int
     */
    public final int getSpecSize(int measureSpec) {
        // Returns the spec size in every mode, so an UNSPECIFIED spec yields whatever size it
        // carries.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                return specSize;
            case MeasureSpec.AT_MOST:
                return specSize;
            case MeasureSpec.EXACTLY:
                return specSize;
        }
        return specSize;
    }

    /**
     * Return the needed maintain space.
     * The unit of size is Pixel. 1 pixel is a side length of Pixel.
     *
     * @param measureSpec measureSpec
     * @return int
     */
    public final int getSpecSizeOrDefault(int measureSpec) {
        // Only EXACTLY keeps the spec size; AT_MOST, UNSPECIFIED and any other mode give 100.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                return 100;
            case MeasureSpec.EXACTLY:
                return specSize;
        }
        return 100;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(20);


        // The track is centred vertically on the thumbs: a thumbTop of 30 and a thumbHeight of 40
        // put the centre at 50, so a 10px track spans 45 to 55.
        int thumbCenterY = thumbTop + thumbHeight / 2;
        int maxTrackLeftY = thumbCenterY - trackHeight / 2;
        int maxTrackRightY = maxTrackLeftY + trackHeight;
        //set track bounds
        trackDrawable.setBounds(thumbWidth / 2, maxTrackLeftY, viewWidth - thumbWidth / 2, maxTrackRightY);
        //draw track
        trackDrawable.draw(canvas);
        //set range drawable bounds
        rangeDrawable.setBounds((int) lowThumbX, maxTrackLeftY, (int) highThumbX, maxTrackRightY);
        //draw range
        rangeDrawable.draw(canvas);
        //set thumb bounds
        lowThumbDrawable.setBounds((int) (lowThumbX - thumbWidth / 2), thumbTop, (int) (lowThumbX + thumbWidth / 2), thumbTop + thumbHeight);
        //draw low thumb
        lowThumbDrawable.draw(canvas);
        //set thumb bounds
        highThumbDrawable.setBounds((int) (highThumbX - thumbWidth / 2), thumbTop, (int) (highThumbX + thumbWidth / 2), thumbTop + thumbHeight);
        //draw high thumb
        highThumbDrawable.draw(canvas);
        //calc the progress value by proportion
        double lowValue = round2((lowThumbX - thumbWidth / 2) * 100 / trackWidth);
        // Both values come from positions: with thumbWidth 40 and trackWidth 500, a lowThumbX of
        // 145 gives (145 - 20) * 100 / 500 = 25.
        double highValue = round2((highThumbX - thumbWidth / 2) * 100 / trackWidth);
        //draw progress value above the thumbs
        canvas.drawText("" + (int) lowValue, (int) lowThumbX - 2 - 2, 15, textPaint);
        // Labels are centred on a baseline 15px from the top, the low one shifted 4px left and the
        // high one 2px, and show the value truncated to an int.
        canvas.drawText("" + (int) highValue, (int) highThumbX - 2, 15, textPaint);

        // Every redraw, including those from invalidate during a drag, reports the current values
        // unless the last change came from setProgressLow or setProgressHigh.
        if (rangeListener != null && !programmaticUpdate) {
            rangeListener.onRangeChanged(this, lowValue, highValue);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the spec in every mode; height fits the thumb below its top offset, plus
        // 2px.
        viewWidth = getSpecSize(widthMeasureSpec);

        highThumbX = viewWidth - thumbWidth / 2;
        lowThumbX = thumbWidth / 2;
        //reset track width
        trackWidth = viewWidth - thumbWidth;

        // With thumbWidth 40 and viewWidth 540, trackWidth is 500, and a low progress of 25 places
        // the low thumb centre at 125 + 20 = 145.
        lowThumbX = round2(lowProgress / 100 * trackWidth) + thumbWidth / 2;
        highThumbX = round2(highProgress / 100 * trackWidth) + thumbWidth / 2;

        setMeasuredDimension(viewWidth, thumbTop + thumbHeight + 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press notifies the listener, clears the programmatic flag and picks the region; a
        // press on the track jumps the thumb on that side to the touch x, clamped to the track
        // ends.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (rangeListener != null) {
                rangeListener.onStartTrackingTouch();
                programmaticUpdate = false;
            }
            touchRegion = getTouchRegion(event);
            if (touchRegion == TOUCH_LOW_THUMB) {
                lowThumbDrawable.setState(PRESSED_STATE);
            } else if (touchRegion == TOUCH_HIGH_THUMB) {
                highThumbDrawable.setState(PRESSED_STATE);
            } else if (touchRegion == TOUCH_LEFT_TRACK) {
                lowThumbDrawable.setState(PRESSED_STATE);
                if (event.getX() < 0 || event.getX() <= thumbWidth / 2) {
                    lowThumbX = thumbWidth / 2;
                } else if (event.getX() > viewWidth - thumbWidth / 2) {
                    lowThumbX = trackWidth + thumbWidth / 2;
                } else {
                    lowThumbX = round2(event.getX());
                }

            } else if (touchRegion == TOUCH_RIGHT_TRACK) {
                highThumbDrawable.setState(PRESSED_STATE);
                if (event.getX() >= viewWidth - thumbWidth / 2) {
                    highThumbX = trackWidth + thumbWidth / 2;
                } else {
                    highThumbX = round2(event.getX());
                }

            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging the low thumb clamps it to the track, and if it reaches or passes the high
            // thumb the high one moves to the same spot: with high at 300, dragging low to 320
            // leaves both at 320.
            if (touchRegion == TOUCH_LOW_THUMB) {
                if (event.getX() < 0 || event.getX() <= thumbWidth / 2) {
                    lowThumbX = thumbWidth / 2;
                } else if (event.getX() >= viewWidth - thumbWidth / 2) {
                    lowThumbX = trackWidth + thumbWidth / 2;
                    highThumbX = lowThumbX;
                } else {
                    lowThumbX = round2(event.getX());
                    // refresh highThumb position only if lowThumb will
                    // overlap with it.
                    if (highThumbX - lowThumbX <= 0) {
                        highThumbX = lowThumbX > trackWidth + thumbWidth / 2 ? trackWidth + thumbWidth / 2 : lowThumbX;
                    }
                }

            } else if (touchRegion == TOUCH_HIGH_THUMB) {
                // Mirror of the low-thumb drag: a touch left of the track start snaps both thumbs
                // to the left end, and crossing below the low thumb drags that thumb along.
                if (event.getX() < thumbWidth / 2) {
                    lowThumbX = thumbWidth / 2;
                    highThumbX = lowThumbX;
                } else if (event.getX() > viewWidth - thumbWidth / 2) {
                    highThumbX = trackWidth + thumbWidth / 2;
                } else {
                    highThumbX = round2(event.getX());
                    // refresh lowThumb position only if highThumb will
                    // overlap with it.
                    if (highThumbX - lowThumbX <= 0) {
                        lowThumbX = highThumbX < thumbWidth / 2 ? thumbWidth / 2 : highThumbX;
                    }
                }

            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // Release or cancel restores the normal drawable states and tells the listener that
            // tracking ended; the positions stay where they are.
            lowThumbDrawable.setState(EMPTY_STATE);
            highThumbDrawable.setState(EMPTY_STATE);
            if (rangeListener != null) {
                rangeListener.onStopTrackingTouch();
            }
        }
        // Runs after every event, including releases and presses away from the thumbs, re-deriving
        // both percentages from the positions without rounding.
        lowProgress = (lowThumbX - thumbWidth / 2) * 100 / trackWidth;
        highProgress = (highThumbX - thumbWidth / 2) * 100 / trackWidth;
        return true;
    }

    public final void refresh() {
        invalidate();
    }

    /**
     * Tests run in order, so where the thumbs overlap the low thumb wins, and every region needs y
     * between thumbTop and the thumb bottom. Between the thumbs their midpoint splits left from
     * right: with low at 100, high at 300 and thumbWidth 40, x = 150 is the left track and x = 250
     * the right track. TOUCH_BAR catches in-band touches that match none of these tests; anything
     * else is TOUCH_NONE.
     */
    public int getTouchRegion(MotionEvent event) {
        int bottom = thumbTop + thumbHeight;
        //pressed on low thumb drawable
        if (event.getY() >= thumbTop && event.getY() <= bottom && event.getX() >= lowThumbX - thumbWidth / 2
                && event.getX() <= lowThumbX + +thumbWidth / 2) {
            return TOUCH_LOW_THUMB;
        }
        //pressed on high thumb drawable
        else if (event.getY() >= thumbTop && event.getY() <= bottom && event.getX() >= highThumbX - thumbWidth / 2
                && event.getX() <= highThumbX + thumbWidth / 2) {
            return TOUCH_HIGH_THUMB;
        }
        //pressed on left of low thumb
        else if (event.getY() >= thumbTop && event.getY() <= bottom
                && (event.getX() >= 0 && event.getX() < lowThumbX - thumbWidth / 2
                || event.getX() > lowThumbX + thumbWidth / 2 && event.getX() <= (highThumbX + lowThumbX) / 2)) {
            return TOUCH_LEFT_TRACK;
        }
        //pressed on right of high thumb
        else if (event.getY() >= thumbTop && event.getY() <= bottom
                && (event.getX() > (highThumbX + lowThumbX) / 2 && event.getX() < highThumbX - thumbWidth / 2
                || event.getX() > highThumbX + thumbWidth / 2 && event.getX() <= viewWidth)) {
            return TOUCH_RIGHT_TRACK;
        }
        //just pressed on the track.
        else if (event.getX() >= 0 && event.getX() <= viewWidth && event.getY() >= thumbTop && event.getY() <= bottom) {
            return TOUCH_BAR;
        } else {
            return TOUCH_NONE;
        }

    }

    /**
     * set the progress value of high thumb
     *
     * @param high high progress
     */
    public void setProgressHigh(double high) {
        // Places the thumb using the last measured trackWidth, with no clamping and no check
        // against the low thumb, and marks the change as programmatic so onDraw skips the
        // listener.
        highProgress = high;
        highThumbX = round2(highProgress / 100 * trackWidth) + thumbWidth / 2;
        programmaticUpdate = true;
        refresh();
    }

    /**
     * set the progress value of low thumb
     *
     * @param low low progress
     */
    public void setProgressLow(double low) {
        // Same as setProgressHigh, for the low thumb.
        lowProgress = low;
        lowThumbX = round2(lowProgress / 100 * trackWidth) + thumbWidth / 2;
        programmaticUpdate = true;
        refresh();
    }

    public static double round2(double data) {
        // Builds a BigDecimal from the exact binary value of the double and rounds half up to two
        // decimals, so 66.6666 becomes 66.67.
        return new BigDecimal(data).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setOnSeekBarChangeListener(OnRangeChangeListener listener) {
        rangeListener = listener;
    }

    /**
     * onStartTrackingTouch fires on a press, onRangeChanged on each redraw that is not
     * programmatic, and onStopTrackingTouch on release or cancel.
     */
    public interface OnRangeChangeListener {
        void onRangeChanged(SeekBarPressure seekBar, double lowProgress, double highProgress);

        void onStopTrackingTouch();

        void onStartTrackingTouch();
    }
}
