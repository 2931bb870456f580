/*
 * Fills the floating window with a live room's cover and name, and clears the cover image when
 * released. The constructor inflates the layout into this view and looks up the two views once;
 * each use checks them for null, in case a given layout lacks them. setData stores the room and
 * redraws it, and release drops the image load and the room.
 */
package com.zy.gamapp.ui.live.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.ImageLoader;

/**
 * The live room in the floating window: its cover and name. The layout given (or the default one)
 * holds iv_float_cover and tv_float_name.
 */
public class EnFloatingView extends FloatingMagnetView {
    private final ImageView coverView;
    private final TextView nameView;
    private RoomInfo roomInfo;

    public EnFloatingView(Context context, @LayoutRes int layoutId) {
        super(context, null);
        // A layoutId of 0 selects the default layout; true attaches the inflated views to this
        // view.
        LayoutInflater.from(context).inflate(layoutId != 0 ? layoutId : R.layout.view_live_floating, this, true);
        coverView = findViewById(R.id.iv_float_cover);
        nameView = findViewById(R.id.tv_float_name);
    }

    public void setData(RoomInfo info) {
        this.roomInfo = info;
        // A null room is stored, but the views keep what they showed.
        if (info == null) {
            return;
        }
        if (nameView != null) {
            nameView.setText(info.roomName);
        }
        if (coverView != null) {
            // The application context ties the load to the app rather than to an activity. When
            // coverUrl is null the owner's avatar is loaded instead, but an empty coverUrl is
            // still used.
            Glide.with(getContext().getApplicationContext())
                    .load(ImageLoader.resolve(info.coverUrl != null ? info.coverUrl : info.ownerAvatar))
                    .into(coverView);
        }
    }

    @Override
    public void release() {
        if (coverView != null) {
            Glide.with(getContext().getApplicationContext()).clear(coverView);
        }
        roomInfo = null;
    }
}
