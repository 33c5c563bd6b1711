/*
 * Scales a bitmap by a ratio and blurs the result with RenderScript's intrinsic blur, returning
 * the scaled, blurred copy rather than one at the original size; for example, a 1080×1920 image at
 * ratio 0.25 comes back as 270×480.
 */
package cn.telveza.recruit.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 毛玻璃效果工具类
 */
public final class BlurUtils {
	/**
	 * Cached only for the span of one call: blur destroys the context and clears both fields
	 * before returning, so each call creates them anew.
	 */
	private static RenderScript renderScript;
	private static ScriptIntrinsicBlur blurScript;

	/**
	 * 模糊处理
	 * @param context 上下文
	 * @param original 原图
	 * @param blurRadius 模糊度[0.f,25.f]
	 * @param compressionRatio 处理图片的压缩比例
	 * @return 模糊后的图片
	 */
	public static Bitmap blur(Context context, Bitmap original, int blurRadius, float compressionRatio) {
		//先对原图进行压缩
		Bitmap bitmap = Bitmap.createScaledBitmap(original,Math.round(original.getWidth()*compressionRatio),Math.round(original.getHeight()*compressionRatio),true);

		//实例化一个RS上下文
		if (renderScript == null) {
			renderScript = RenderScript.create(context.getApplicationContext());
		}

		//原始图像内存分配
		Allocation allocationInput = Allocation.createFromBitmap(renderScript, bitmap);

		//创建与原图相同大小的图像内存分配
		Allocation allocationOutput = Allocation.createTyped(renderScript, allocationInput.getType());

		if (blurScript == null) {
			blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
		}

		blurScript.setInput(allocationInput);
		blurScript.setRadius(blurRadius);
		blurScript.forEach(allocationOutput);

		// 将结果拷贝到压缩后的bitmap
		allocationOutput.copyTo(bitmap);

		// 销毁RS上下文以释放内存，下次调用时重新创建
		renderScript.destroy();
		// The script belongs to the destroyed context, so it is dropped as well; keeping it would
		// hand a script tied to a dead context to the next call.
		renderScript = null;
		blurScript = null;

		return bitmap;
	}
}
