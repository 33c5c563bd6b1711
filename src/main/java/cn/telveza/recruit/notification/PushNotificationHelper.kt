/*
 * Defines the app's notification channels and one posting function each for call, mention, message
 * and notice. Each function builds through NotificationCompatUtil with an Intent that opens
 * MainIndexNormalTabActivity, sets the launcher small icon and posts under the caller's id.
 * Posting again with an id that is still shown replaces that notification.
 */
package cn.telveza.recruit.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import cn.telveza.recruit.R
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity

/**
 * OTHER and NOTICE are low importance, so they map to priority -1 on versions before O.
 */
@RequiresApi(value = Build.VERSION_CODES.N)
private val otherChannel = Channel(
    channelId = "OTHER",
    name = "其他",
    importance = NotificationManager.IMPORTANCE_LOW,
    description = ""
)

@RequiresApi(Build.VERSION_CODES.N)
private val noticeChannel = Channel(
    channelId = "NOTICE",
    name = "系统通知消息",
    importance = NotificationManager.IMPORTANCE_LOW,
    description = "系统通知、订单消息等通知消息"
)

@RequiresApi(Build.VERSION_CODES.N)
private val messageChannel = Channel(
    channelId = "MESSAGE",
    name = "新私聊普通消息",
    importance = NotificationManager.IMPORTANCE_DEFAULT,
    description = "有新的私聊发来的普通的未读消息"
)

/**
 * Mention and call are high importance, so they get a full-screen intent and show publicly on the
 * lock screen. The pattern 0, 250 waits 0 ms and then vibrates for 250 ms.
 */
@RequiresApi(Build.VERSION_CODES.N)
private val mentionChannel = Channel(
    channelId = "MENTION",
    name = "提及、关注、提醒消息",
    importance = NotificationManager.IMPORTANCE_HIGH,
    description = "有人在消息中@了你，长时间未读强提醒消息等",
    lockScreenVisibility = Notification.VISIBILITY_PUBLIC,
    vibrate = longArrayOf(0, 250),
)

/**
 * The pattern 0, 4000, 2000, 4000 vibrates for 4 s, pauses for 2 s, then vibrates for 4 s again.
 */
@RequiresApi(Build.VERSION_CODES.N)
private val callChannel = Channel(
    channelId = "CALL",
    name = "音视频通话",
    importance = NotificationManager.IMPORTANCE_HIGH,
    description = "音视频通话类消息，强提醒",
    lockScreenVisibility = Notification.VISIBILITY_PUBLIC,
    vibrate = longArrayOf(0, 4000, 2000, 4000),
)

/**
 * A notification needs a small icon before build, so all four posting functions pass through here.
 */
private fun buildNotification(builder: NotificationCompat.Builder): Notification {
    builder.setSmallIcon(R.mipmap.ic_launcher_def)
    return builder.build()
}

/**
 * Call notifications keep the single-line text layout, unlike mentions and messages.
 */
@RequiresApi(Build.VERSION_CODES.N)
fun notifyCall(context: Context, id: Int, title: String?, text: String?) {
    NotificationCompatUtil.notify(
        context,
        id,
        buildNotification(
            NotificationCompatUtil.createNotificationBuilder(
                context, callChannel, title, text,
                Intent(
                    context,
                    MainIndexNormalTabActivity::class.java
                )
            )
        )
    )
}

@RequiresApi(Build.VERSION_CODES.N)
fun notifyMention(context: Context, id: Int, title: String?, text: String?) {
    val builder = NotificationCompatUtil.createNotificationBuilder(
        context, mentionChannel, title, text,
        Intent(
            context,
            MainIndexNormalTabActivity::class.java
        )
    )
    // BigTextStyle lets a long message expand past one line when the notification is opened out.
    builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
    NotificationCompatUtil.notify(context, id, buildNotification(builder))
}

@RequiresApi(Build.VERSION_CODES.N)
fun notifyMessage(context: Context, id: Int, title: String?, text: String?) {
    val builder = NotificationCompatUtil.createNotificationBuilder(
        context, messageChannel, title, text, Intent(
            context,
            MainIndexNormalTabActivity::class.java
        )
    )
    builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
    NotificationCompatUtil.notify(context, id, buildNotification(builder))
}

@RequiresApi(Build.VERSION_CODES.N)
fun notifyNotice(context: Context, id: Int, title: String?, text: String?) {
    NotificationCompatUtil.notify(
        context,
        id,
        buildNotification(
            NotificationCompatUtil.createNotificationBuilder(
                context, noticeChannel, title, text,
                Intent(
                    context,
                    MainIndexNormalTabActivity::class.java
                )
            )
        )
    )
}
