/*
 * Inflates view_mine_item into itself, takes the title from the MineItemView title attribute, and
 * draws the badge on a rounded, outlined shape. The GradientDrawable is kept in a field so that
 * setBorderColor can restroke the same background later. The badge hides whenever its text is null
 * or empty.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zy.gamapp.R;

/** One entry of the mine page: its title (attribute title) and a badge text, hidden when empty. */
public class MineItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView badgeView;
    private final GradientDrawable badgeBackground = new GradientDrawable();

    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this view and the two
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_mine_item, this, true);
        titleView = findViewById(R.id.tv_mine_item_title);
        badgeView = findViewById(R.id.tv_mine_item_badge);
        float density = getResources().getDisplayMetrics().density;
        // Corner radius is 8 dp and stroke width is 1 dp, converted with density; at density 3
        // these are 24 px and 3 px.
        badgeBackground.setCornerRadius(8 * density);
        badgeBackground.setStroke((int) density, 0xFFEE2257);
        badgeView.setBackground(badgeBackground);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        titleView.setText(a.getString(R.styleable.MineItemView_title));
        // The TypedArray goes back to the pool once the title is read and must not be used after
        // this.
        a.recycle();
        // The badge starts empty, which hides it until a caller supplies text.
        setBadgeText("");
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setBadgeText(String text) {
        badgeView.setText(text);
        badgeView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** The badge's border. */
    public void setBorderColor(int color) {
        // Recomputes the same 1 dp stroke width as the constructor, and gives the badge text the
        // border's colour.
        badgeBackground.setStroke((int) getResources().getDisplayMetrics().density, color);
        badgeView.setTextColor(color);
    }
}
