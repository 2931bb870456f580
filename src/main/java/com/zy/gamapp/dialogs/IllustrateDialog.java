/*
 * Builds a centred card from parts the caller supplies through chained setters, all stored and
 * applied only in onCreate. Content views and buttons are appended in the order they were added.
 * Corner radius, padding and side margin are given in dp and converted to pixels. getPopupWidth
 * gives XPopup a width only when full width is on.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Centred card that the caller fills: a title, then the views it adds as content, then a row
 * of the buttons it adds. The buttons' own click listeners decide what happens. Sizes are in dp.
 * With setFullWidth the card spans the screen less setSize dp on each side.
 */
public class IllustrateDialog extends CenterPopupView {
    private String title;
    private final List<View> contentViews = new ArrayList<>();
    private final List<View> buttons = new ArrayList<>();
    /**
     * -1 keeps the layout's own padding; 0 or more replaces it on all four sides.
     */
    private int contentPadding = -1;
    /**
     * The default corner radius is 12 dp.
     */
    private int cornerRadius = 12;
    /**
     * The side margin in dp, used only when fullWidth is true.
     */
    private int size;
    private boolean fullWidth;
    /**
     * null leaves XPopup's dismiss defaults unchanged; a value overrides both back-press and
     * outside-touch dismissal.
     */
    private Boolean cancelable;

    public IllustrateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_illustrate;
    }

    public IllustrateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Appends rather than replaces, so repeated calls stack views.
     */
    public IllustrateDialog setContentView(View view) {
        contentViews.add(view);
        return this;
    }

    /**
     * setCustomContent, addContentView and addMessageView all append in the same way.
     */
    public IllustrateDialog setCustomContent(View view) {
        return setContentView(view);
    }

    public IllustrateDialog addContentView(View view) {
        return setContentView(view);
    }

    public IllustrateDialog addMessageView(View view) {
        return setContentView(view);
    }

    public IllustrateDialog addButton(View button) {
        buttons.add(button);
        return this;
    }

    public IllustrateDialog setContentPadding(int padding) {
        this.contentPadding = padding;
        return this;
    }

    public IllustrateDialog setCornerRadius(int radius) {
        this.cornerRadius = radius;
        return this;
    }

    public IllustrateDialog setSize(int size) {
        this.size = size;
        return this;
    }

    public IllustrateDialog setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        return this;
    }

    public IllustrateDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    @Override
    public int getPopupWidth() {
        // The screen width less the margin on both sides. With a width of 1080 px, size 16 and a
        // density of 3, the margin is 48 px, so the card is 984 px wide. When fullWidth is off, 0
        // leaves the width to the base class.
        return fullWidth ? ScreenUtils.getScreenWidth() - 2 * ConvertUtils.dp2px(size) : 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (cancelable != null) {
            // One flag sets both ways of dismissing.
            info().dismissOnBackPressed = cancelable;
            info().dismissOnTouchOutside = cancelable;
        }
        LinearLayout card = findViewById(R.id.ll_illustrate);
        // A new drawable replaces the layout's background so that the white colour and the chosen
        // radius apply together.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(ConvertUtils.dp2px(cornerRadius));
        card.setBackground(bg);
        if (contentPadding >= 0) {
            int p = ConvertUtils.dp2px(contentPadding);
            card.setPadding(p, p, p, p);
        }
        TextView titleView = findViewById(R.id.tv_illustrate_title);
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(title)) titleView.setVisibility(View.GONE);
        else titleView.setText(title);
        LinearLayout content = findViewById(R.id.ll_illustrate_content);
        // addView throws if a view already has a parent, so each view may go to only one dialog.
        for (View view : contentViews) content.addView(view);
        LinearLayout buttonRow = findViewById(R.id.ll_illustrate_buttons);
        for (View button : buttons) buttonRow.addView(button);
    }
}
