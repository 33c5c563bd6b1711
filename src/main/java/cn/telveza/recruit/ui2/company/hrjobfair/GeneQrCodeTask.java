/*
 * Builds a QR code bitmap off the UI thread and shows it in an ImageView once finished. The view
 * is held through a WeakReference, so the task does not keep it alive; if the view has been
 * collected, the bitmap is dropped.
 */
package cn.telveza.recruit.ui2.company.hrjobfair;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.QrCodeUtil;

import java.lang.ref.WeakReference;

public class GeneQrCodeTask extends AsyncTask<String, Integer, Bitmap> {

    private final WeakReference<ImageView> targetView;
    private final int borderDimen;

    public GeneQrCodeTask(ImageView imageView, int borderDimen) {
        this.targetView = new WeakReference<>(imageView);
        this.borderDimen = borderDimen;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        long startTime = System.currentTimeMillis();
        // Only strings[0] is encoded, so execute must get at least one argument. The bitmap is
        // square, borderDimen pixels per side, black on white.
        Bitmap qrImage = QrCodeUtil.createQRCodeBitmap(strings[0], borderDimen, borderDimen,
                "UTF-8", "Q", "0", Color.BLACK, Color.WHITE);
        long finishTime = System.currentTimeMillis();
        long costTime = finishTime - startTime;
        LogUtil.info("jasonX", "Parsing QrCode costs " + costTime + " ms");
        return qrImage;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The referent can be cleared while the background work runs, so it is checked before use.
        if (targetView == null || targetView.get() == null) {
            return;
        }

        ImageView imageView = targetView.get();
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
