/*
 * Launches the system installer for a downloaded APK. It first checks that the file exists, then
 * tries to make it world-readable with chmod, then builds an ACTION_VIEW intent with the
 * package-archive MIME type. On API 24 and above, the file is wrapped in a content Uri from the
 * FileProvider at packageName + ".fileProvider", and read permission is granted. Older releases
 * get a plain file Uri. A missing file or a FileProvider failure shows a short toast and returns
 * without launching.
 */
package cn.telveza.recruit.updater

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

class InstallUtil {
    object Installer {
        /**
         * Install an APK file
         *
         * @param apkFile APK file
         */
        fun installApp(context: Context, apkFile: File) {
            if (!apkFile.exists()) {
                Toast.makeText(context, "安装包不存在，请重新下载，或去官网下载", Toast.LENGTH_SHORT).show()
                return
            }

            val command = "chmod 644 ${apkFile.absolutePath}"
            try {
                // A chmod failure is only logged, or the thread's interrupt flag is restored;
                // installation goes on either way.
                val process = Runtime.getRuntime().exec(command)
                try {
                    process.waitFor()
                } finally {
                    // This finally block closes all three streams and destroys the process even if
                    // waitFor throws.
                    process.outputStream.close()
                    process.inputStream.close()
                    process.errorStream.close()
                    process.destroy()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }

            // 跳转安装页面的代码
            val intent = Intent()
            // NEW_TASK is required because the activity is started from the application context,
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW

            val data: Uri
            // 判断版本是否在Android 7.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 通过FileProvider创建一个content类型的Uri
                try {
                    data = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", apkFile)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: Exception) {
                    Toast.makeText(context, "安装过程中出现异常，请去官网下载", Toast.LENGTH_SHORT).show()
                    return
                }
            } else {
                data = Uri.fromFile(apkFile)
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive")
            context.applicationContext.startActivity(intent)
        }
    }
}
