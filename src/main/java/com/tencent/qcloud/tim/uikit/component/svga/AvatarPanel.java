/*
 * Stacks two full-size children: a circular avatar below and a frame picture above, each loaded by
 * Glide from a URL. The frame can be shown or removed apart from the avatar, and a stroke can ring
 * the avatar.
 */
package com.tencent.qcloud.tim.uikit.component.svga;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

/** A round avatar with the user's dress-up frame drawn over it. */
public class AvatarPanel extends FrameLayout {
    private final CircleImageView avatar;
    private final ImageView decoration;

    public AvatarPanel(Context context) {
        this(context, null);
    }

    public AvatarPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new CircleImageView(context);
        decoration = new ImageView(context);
        decoration.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so it is drawn above the avatar.
        addView(decoration, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadAvatar(String url) {
        Glide.with(this).load(url).into(avatar);
    }

    /** Shows the frame at url (without the frame's name tag). */
    public void playNoTag(String url) {
        Glide.with(this).load(url).into(decoration);
    }

    /** Takes the frame away. */
    public void stop() {
        // Clearing the Glide request stops a load still in flight from setting the picture after
        // it is removed.
        Glide.with(this).clear(decoration);
        decoration.setImageDrawable(null);
    }

    public void setStroke(ColorStateList color, int width) {
        avatar.setStrokeColor(color);
        avatar.setStrokeWidth(width);
        // Pads the avatar by half the stroke width on each side to make room for the stroke's
        // outer half; integer division turns a 5 px stroke into 2 px.
        int inset = width / 2;
        avatar.setPadding(inset, inset, inset, inset);
    }
}
