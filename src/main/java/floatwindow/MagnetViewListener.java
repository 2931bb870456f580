package floatwindow;

import com.zy.gamapp.ui.live.floatwindow.FloatingMagnetView;

/** Taps on a floating window. */
public interface MagnetViewListener {
    void onClick(FloatingMagnetView magnetView);

    default void onLongClick(FloatingMagnetView magnetView) {
    }
}
