// Stand-in for the VAP animation player's view (com.tencent.qgame.animplayer, not served): a
// renderer of MP4 gift animations, not rebuilt here. It takes its place in a layout and shows
// nothing; playing and stopping do nothing.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;

import java.io.File;

public class AnimView extends View {
    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
    }

    public void setOnResourceClickListener(OnResourceClickListener listener) {
    }

    public void startPlay(File file) {
    }

    /** How many times an animation plays (the view renders nothing here). */
    public void setLoop(int times) {
    }

    public void stopPlay() {
    }
}
