/*
 * Holds the settings that one notification channel and its builder are created from; the optional
 * fields default to null or -1.
 */
package cn.telveza.recruit.notification

import android.net.Uri

data class Channel(
    val channelId: String,
    val name: CharSequence,
    val importance: Int,
    val description: String? = null,
    val lockScreenVisibility: Int = -1,
    val vibrate: LongArray? = null,
    val sound: Uri? = null
)
