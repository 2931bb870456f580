package api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import config.AppState

/**
 * Keeps the activities that are alive, in the order they were created, so the app can ask which
 * screen is on top, and whether one of them is started (AppState.isForeground).
 */
class ActivityStack : Application.ActivityLifecycleCallbacks {

    companion object {
        private val activities = ArrayList<Activity>()
        private var started = 0

        /** The simple class name of the newest live activity, or "" when none is alive. */
        fun getTopActivityName(): String = activities.lastOrNull()?.javaClass?.simpleName ?: ""
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        AppState.isForeground = true
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
        AppState.isForeground = started > 0
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
