/*
 * Carries one app-update record; every field is nullable, and all but isForce default to null.
 */
package cn.telveza.recruit.updater

import java.io.Serializable

data class AppUpdateBean(
    var versionCode: Int? = null,
    var versionName: String? = null,
    var versionDesc: String? = null,
    var isForce: Boolean? = false,
    var downloadUrl: String? = null
) : Serializable {
}
