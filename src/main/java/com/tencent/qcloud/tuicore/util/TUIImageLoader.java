package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image loading for the kits' views. */
public class TUIImageLoader {

    /** Loads the picture cut to a circle (small avatars in a row). */
    public static void loadCircleBorderImg(Context context, ImageView view, String url) {
        Glide.with(context).load(url).circleCrop().into(view);
    }
}
