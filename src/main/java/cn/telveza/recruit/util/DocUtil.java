/*
 * Supports document preview. It builds an online-preview address for a WebView, sorts URLs into
 * images or Word files by suffix, and opens local files or network URLs in another app through
 * ACTION_VIEW. Local files go out as FileProvider content URIs with read access granted.
 * PDFUtil.getMIMEType supplies every MIME type, and a toast appears when no app can handle the
 * intent.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import cn.telveza.recruit.ui.comm.cpss.PDFUtil;

import java.io.File;
import java.util.Locale;

public class DocUtil {

    /**
     * 预览doc
     */
    public static String getFilePreviewUrl2WebView(String url) {
        // The URL is Base64 encoded without line breaks and then URI-encoded, because Base64 may
        // contain +, / and =, which would otherwise be misread in the query string.
        return String.format(Locale.CHINA, "https://filepreview.example:8443/onlinePreview?url=%s",
                Uri.encode(Base64Util.base64EncodeNoWrap(url)));
    }

    public static boolean isImageUrl(String docUrl) {
        // Matching is by exact, case-sensitive suffix, so only the listed spellings count, and
        // anything after the extension, such as a query string, stops the match.
        return docUrl.endsWith(".PNG") || docUrl.endsWith(".png") ||
                docUrl.endsWith(".jpeg") ||
                docUrl.endsWith(".gif") || docUrl.endsWith(".GIF") ||
                docUrl.endsWith(".jpg") || docUrl.endsWith(".JPG") ||
                docUrl.endsWith(".JPEG") ||
                docUrl.endsWith(".webp") || docUrl.endsWith(".WEBP") || docUrl.endsWith(".bmp");
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        // Lets a caller check for a handling activity before launching, instead of catching
        // ActivityNotFoundException.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isWordUrl(String url) {
        return url.endsWith(".doc") || url.endsWith(".docx") ||
                url.endsWith(".DOC") || url.endsWith(".DOCX");
    }

    /**
     * 使用系统工具预览doc
     */
    public static void previewDocSystemTool(Activity activity, String filePath) {

        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String type = PDFUtil.getMIMEType(file);
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(activity, "cn.telveza.recruit.fileProvider", file);
        intent.setDataAndType(uri, type);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToastShort("预览失败");
        }
    }

    /**
     * 使用系统工具打开文件
     *
     * @param path     文件路径
     */
    public static void previewLocalDocBySystem(Activity activity, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String type = PDFUtil.getMIMEType(file);
        // Same steps as previewDocSystemTool: a content URI with a read grant, and a toast if no
        // app resolves.
        intent.setDataAndType(FileProvider.getUriForFile(activity, "cn.telveza.recruit.fileProvider", file), type);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToastShort("预览失败");
        }
    }

    public static void previewWebDocBySystem(Activity activity, String path) {
        // Only http and https URLs proceed; any other path returns without feedback.
        if (!URLUtil.isNetworkUrl(path))
            return;

        // The File serves only to derive the MIME type from the name. The intent carries the
        // remote URI itself, so no read grant is added.
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = PDFUtil.getMIMEType(file);
        Uri uri = Uri.parse(path);
        intent.setDataAndType(uri, type);
        if (isIntentResolvable(activity, intent)) {
            activity.startActivity(intent);
        } else {
            ToastUtils.showToastShort("暂时无法预览");
        }
    }
}
