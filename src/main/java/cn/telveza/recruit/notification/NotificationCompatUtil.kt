/*
 * Builds, posts and cancels notifications from a Channel description. createNotificationBuilder
 * first registers the channel with the system on Android O and above. It then copies the same
 * importance, visibility, vibration and sound onto a NotificationCompat.Builder, so older versions
 * behave the same way. Callers finish the builder and post the result through notify. Every method
 * looks up NotificationManager from the given Context on each call and keeps no state.
 */
package cn.telveza.recruit.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

/**
 * 通知工具类
 *
 */
class NotificationCompatUtil {

    companion object {
        @RequiresApi(api = Build.VERSION_CODES.O)
        private fun createNotificationChannel2(context: Context, channel: Channel) {
            NotificationChannel(channel.channelId, channel.name, channel.importance).run {
                description = channel.description
                vibrationPattern = channel.vibrate
                // A null sound falls back to the system default notification sound; the channel's
                // own current audioAttributes are passed back unchanged.
                setSound(channel.sound ?: Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(this)
            }
        }

        /**
         * Translates channel importance into the NotificationCompat priority scale used before
         * Android O, so IMPORTANCE_HIGH gives 1 and IMPORTANCE_LOW gives -1. Any importance not
         * listed, such as IMPORTANCE_MAX, gives 0.
         */
        private fun toNotificationPriority(channel: Channel) =
            when (channel.importance) {
                NotificationManager.IMPORTANCE_DEFAULT -> 0
                NotificationManager.IMPORTANCE_HIGH -> 1
                NotificationManager.IMPORTANCE_LOW -> -1
                NotificationManager.IMPORTANCE_MIN -> -2
                else -> 0
            }

        fun cancel(context: Context, id: Int) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(id)
        }

        fun cancelAll(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        }

        fun createNotificationBuilder(
            context: Context,
            channel: Channel,
            title: CharSequence? = null,
            text: CharSequence? = null,
            intent: Intent? = null
        ): NotificationCompat.Builder {
            // Runs on every builder request. Registering an id that already exists does not change
            // its importance or sound, so later edits to those Channel fields do not reach
            // channels already on the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel2(context, channel)
            }
            return NotificationCompat.Builder(context, channel.channelId)
                .setPriority(toNotificationPriority(channel))
                .setVisibility(channel.lockScreenVisibility)
                .setVibrate(channel.vibrate)
                .setSound(channel.sound ?: Settings.System.DEFAULT_NOTIFICATION_URI)
                .setOnlyAlertOnce(true)
                .apply {
                    // A null or empty title or text is skipped rather than set.
                    if (!TextUtils.isEmpty(title)) {
                        setContentTitle(title)
                    }
                    if (!TextUtils.isEmpty(text)) {
                        setContentText(text)
                    }
                    intent?.let {
                        // Request code 0 with FLAG_UPDATE_CURRENT makes calls with an equal Intent
                        // share one PendingIntent, whose extras are replaced by the latest call.
                        val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        setContentIntent(pending)
                            .setAutoCancel(true)
                        // Only high-importance channels also get a full-screen intent, which
                        // reuses the same tap intent.
                        if (NotificationManager.IMPORTANCE_HIGH == channel.importance) {
                            setFullScreenIntent(pending, false)
                        }
                    }
                }
        }

        fun notify(context: Context, id: Int, notification: Notification?) {
            val notificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            notificationManager.notify(id, notification)
        }
    }
}
