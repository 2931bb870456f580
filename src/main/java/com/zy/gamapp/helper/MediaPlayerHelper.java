/*
 * Keeps one app-wide MediaPlayer for the sound resources: play releases whatever is playing before
 * it creates the next player, and stop releases it, so at most one player is held at a time. Both
 * methods are synchronized on the single instance, which holds the application context.
 */
package com.zy.gamapp.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/** Plays one sound resource at a time (the call ring), looping or once. */
public class MediaPlayerHelper {
    private static final String TAG = "MediaPlayerHelper";
    private static volatile MediaPlayerHelper instance;

    private final Context context;
    private MediaPlayer player;

    private MediaPlayerHelper(Context context) {
        // The application context is kept, not the caller's, so the long-lived singleton doesn't
        // hold an activity.
        this.context = context.getApplicationContext();
    }

    public static MediaPlayerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaPlayerHelper.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelper(context);
                }
            }
        }
        return instance;
    }

    /** Stops what is playing, then plays the raw resource. */
    public synchronized void play(int rawResId, boolean looping) {
        stop();
        try {
            player = MediaPlayer.create(context, rawResId);
            // create answers null when the resource can't be prepared; player then stays null and
            // stop has nothing to release.
            if (player == null) {
                return;
            }
            player.setLooping(looping);
            player.start();
        } catch (RuntimeException e) {
            Log.w(TAG, "can't play " + rawResId, e);
            player = null;
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "stop", e);
            }
            // Release runs even when stop threw, so a player in a bad state is still freed.
            player.release();
            player = null;
        }
    }
}
