package floatwindow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo
import com.tencent.liteav.showlive.ui.common.LiveConstants
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zy.gamapp.R
import com.zy.gamapp.base.dp
import com.zy.gamapp.ui.voiceroom.TalkLiveRoomActivity
import com.zy.gamapp.ui.voiceroom.floatwindow.FloatingWindowControllerImpl

/**
 * The minimised party: its bubble over the screens the user goes to (moved from activity to
 * activity as they start), until the party is opened again or left.
 */
object PartyFloatWindow : Application.ActivityLifecycleCallbacks {
    private var application: Application? = null

    @JvmStatic
    fun show(activity: Activity, roomInfo: RoomInfo, manager: VoiceRoomManager) {
        FloatingWindowControllerImpl.getInstance()
            .setRoomData(roomInfo, manager)
            .setLayoutRes(R.layout.party_float_window)
            .setIconRes(R.drawable.zentetec_default_head)
            .setLayoutParams(FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END or Gravity.BOTTOM).apply {
                setMargins(0, 0, dp(12), dp(120))
            })
            .attachToActivity(activity)
            .show()
        // A tap anywhere on the bubble is a tap on its party's head.
        FloatingWindowControllerImpl.getInstance().getView()?.let { bubble -> bubble.setOnClickListener { bubble.headImage.performClick() } }
        LiveConstants.isPartyFloating = true
        if (application == null) {
            application = activity.application
            activity.application.registerActivityLifecycleCallbacks(this)
        }
    }

    /** Takes the bubble away; its room manager is done with (the party itself is not left here). */
    @JvmStatic
    fun close(activity: Activity?) {
        val controller = FloatingWindowControllerImpl.getInstance()
        controller.roomManager?.destroy()
        controller.roomManager = null
        controller.getView()?.let { view -> (view.parent as? android.view.ViewGroup)?.removeView(view) }
        controller.detachFromActivity(activity).remove()
        LiveConstants.isPartyFloating = false
        application?.unregisterActivityLifecycleCallbacks(this)
        application = null
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity !is TalkLiveRoomActivity) FloatingWindowControllerImpl.getInstance().attachToActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        FloatingWindowControllerImpl.getInstance().detachFromActivity(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
