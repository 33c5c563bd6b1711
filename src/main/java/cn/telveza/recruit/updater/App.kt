/*
 * Serializable holder for the name, icon link and download URL of an app to download.
 */
package cn.telveza.recruit.updater

import java.io.Serializable

/**
 * 待下载的应用信息
 */
data class App(
    var name: String? = null,
    var icon: String? = null,
    var downloadUrl: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
