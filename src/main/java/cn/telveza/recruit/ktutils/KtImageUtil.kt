/*
 * Saves a bitmap as a JPEG into the shared images collection through MediaStore. It returns the
 * new content URI as a string, or an empty string when the insert, the stream open or the write
 * fails.
 */
package cn.telveza.recruit.ktutils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

private const val publicImagesSubdir = "/telveza/images"

fun saveBitmap2PublicDir(
    context: Context,
    bitmap: Bitmap,
    fileName: String? = System.currentTimeMillis().toString()
): String {
    // 系统相册目录
    val path = Environment.DIRECTORY_PICTURES + publicImagesSubdir
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH is only written on Android Q and above; on older versions the row carries
        // just the name and MIME type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.MediaColumns.RELATIVE_PATH, path)
        }
    }
    // MediaStore 相册表写入一条数据
    val uri = context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues
    ) ?: return ""
    try {
        //插入图片信息
        context.contentResolver.openOutputStream(uri).use {
            if (it == null) return ""
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    } catch (e: Exception) {
        // Deletes the half-written row so that a failed write leaves no empty entry in the
        // gallery.
        context.contentResolver.delete(uri, null, null)
        e.printStackTrace()
        return ""
    }
    return uri.toString()
}
