/*
 * Derives a file name from a URL; a null URL gets "unknownfile_" plus the current time in
 * milliseconds.
 */
package cn.telveza.recruit.updater

object UrlUtils {

    fun getUrlFileName(url: String?): String {
        if(url == null) {
            return "unknownfile_" + System.currentTimeMillis()
        }

        // The first segment containing "?" is cut before it, otherwise the last segment is used;
        // "h/x/app.apk?v=2" gives "app.apk".
        val arr = url.split("/")
        for (item in arr) {
            if(item.contains("?")){
                val splitIndex = item.indexOf("?")
                if(splitIndex != -1) {
                    val urlFileName = item.substring(0, splitIndex)
                    return urlFileName
                }
            }
        }
        return arr.lastOrNull() ?: ("unknownfile_" + System.currentTimeMillis())
    }
}
