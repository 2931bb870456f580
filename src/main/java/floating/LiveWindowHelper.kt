package floating

import com.zy.gamapp.ui.live.ShowLiveAudienceActivity
import floatwindow.FloatWindowManager
import floatwindow.FloatingView

/** Brings a live room back from the floating window into its screen. */
object LiveWindowHelper {

    /** A live room screen opens: a floating window left from a room before stops and goes away. */
    @JvmStatic
    fun reset() {
        FloatingView.get().getView()?.release()
        FloatingView.get().remove()
    }

    /** The room's screen shows again: the floating window closes and the player returns to its page. */
    @JvmStatic
    fun restore(activity: ShowLiveAudienceActivity) {
        if (FloatingView.get().getView() != null) {
            FloatWindowManager.detach(activity)
        }
        val player = activity.playerView ?: return
        val parent = activity.playerParent ?: return
        if (player.parent == null) {
            parent.addView(player, minOf(activity.playerChildIndex, parent.childCount))
        }
    }
}
