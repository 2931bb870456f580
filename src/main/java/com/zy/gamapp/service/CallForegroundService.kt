package com.zy.gamapp.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zy.gamapp.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** What the party room tells its foreground service: 2 the party's title to show, 1 stop. */
class ServiceEvent(val type: Int, val content: String)

/**
 * Keeps the app in the foreground while the user is in a party room, so the room goes on in the
 * background: a notification that shows the party's title, until the room says stop.
 */
class CallForegroundService : Service() {
    companion object {
        private const val CHANNEL = "party"
        private const val NOTIFICATION_ID = 1048

        @JvmStatic
        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, CallForegroundService::class.java))
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel(CHANNEL, "派对", NotificationManager.IMPORTANCE_LOW))
        }
        startForeground(NOTIFICATION_ID, notification("派对进行中"))
        EventBus.getDefault().register(this)
    }

    private fun notification(title: String): Notification = NotificationCompat.Builder(this, CHANNEL)
        .setSmallIcon(R.drawable.app_launcher)
        .setContentTitle(title)
        .setContentText("正在派对中")
        .setOngoing(true)
        .build()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ServiceEvent) {
        when (event.type) {
            2 -> getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, notification(event.content))
            1 -> stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
