package com.erp.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;

/**
 * 头像图片转换
 */
public final class BitmapUtils {

	/** Nothing to prepare: the conversions below keep no state. */
	public static void init() {
	}

	public static Bitmap drawableToBitmap(BitmapDrawable drawable) {
		// Returns the drawable's own bitmap; the drawable must not be null.
		return drawable.getBitmap();
	}

	/**
	 * PNG bytes of the bitmap (the avatar is uploaded as tmp.png), or null without a bitmap.
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		return stream.toByteArray();
	}
}
