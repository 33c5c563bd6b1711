/*
 * Decodes a code from a still picture on the calling thread. It copies the bitmap's ARGB pixels
 * into a ZXing RGBLuminanceSource, tries HybridBinarizer and then GlobalHistogramBinarizer, and
 * reports whatever came out to the listener.
 */
package cn.telveza.recruit.ui.comm.scan.tools.decode;

import android.graphics.Bitmap;

import cn.telveza.recruit.ui.comm.scan.tools.OnScannerCompletionListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 识别图片中的二维码/条码
 */
public final class QRDecode {

    /**
     * Decodes on the calling thread; the listener gets a null result (and parsed result) when the
     * picture holds no code, and the picture itself as barcode.
     */
    public static void decodeQR(Bitmap bitmap, OnScannerCompletionListener listener) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1000 x 1000 picture needs a 4 MB array.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for a more thorough search, done once per picture here.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            try {
                // The second binarization runs only after the first throws, so a picture decoded
                // by the first never pays for two passes.
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (ReaderException ignored) {
                // no code in the picture
            }
        }
        // On a miss, both the result and the parsed result are null; the listener always gets the
        // original bitmap.
        listener.onScannerCompletion(result, result == null ? null : ResultParser.parseResult(result), bitmap);
    }
}
