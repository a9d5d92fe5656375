/*
 * Serves images packed back to back in one resource file on external storage, where each id names
 * a byte range taken from the offset table. getBitmap, getDrawable and getNinePatch share the same
 * decode path and the static display density. The bitmap and drawable caches are separate
 * soft-reference maps keyed by id, so getDrawable decodes again on its own miss. getNinePatch
 * builds on getBitmap and parses the bitmap's nine-patch chunk through NinePatchChunk.
 */
package com.erp.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.erp.core.AppLog;
import com.erp.core.StringConstants;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ImageResources {
	private static int density = 0;
	/**
	 * Static retry counter shared by every decodeFromFile call, including the recursive retries.
	 */
	private static int errorCount = 0;
	private static Map bmps = new HashMap();
	private static Map drawables = new HashMap();
	private static Map ninePatchs = new HashMap();
	/**
	 * Entry id-1 is the start and entry id the end of image id, so valid ids run from 1 to 15. For
	 * example, id 1 reads bytes 0 to 2911.
	 */
	private static final int[] offset = new int[] { 0, 2911, 3935, 4980, 5800,
			6955, 12202, 17545, 21034, 28807, 41610, 42040, 45264, 48179,
			54261, 60483 };

	public static Bitmap getBitmap(Context context, int id) {
		// 检测是否存在缓存
		if (bmps.containsKey(id)) {
			Bitmap bitmap = (Bitmap) ((SoftReference) bmps.get(id)).get();

			if (bitmap != null) {
				return bitmap;
			}
		}

		// 读取资源文件
		Bitmap result = decodeFromFile(context, id);

		// 存入缓存
		if (result != null) {
			bmps.put(id, new SoftReference(result));
		}

		return result;
	}

	public static Drawable toDrawable(Context context, Bitmap bitmap) {
		if (density == 0) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(displayMetrics);
			density = displayMetrics.densityDpi;
		}

		BitmapDrawable result = new BitmapDrawable(bitmap);
		setDensity(result);
		return result;

	}

	private static void setDensity(BitmapDrawable drawable) {
		float scale = density / 240F;
		// The target is density * density / 240. For example, 320 dpi gives 320 * 1.333 = 426.
		int targetDensity = (int) (density * scale);

		drawable.setTargetDensity(targetDensity);
	}

	public static Bitmap decodeFromFile(Context context, int id) {
		Bitmap backBitmap = null;

		RandomAccessFile input = null;
		File resFile = null;

		try {
			String path = Environment.getExternalStorageDirectory() + "/"
					+ StringConstants.STORAGE_DIR + StringConstants.RESOURCE_SUBDIR
					+ StringConstants.RESOURCE_FILE;
			resFile = new File(path);
			if (resFile.exists()) {
				input = new RandomAccessFile(resFile, "r");
				// If the file is missing, input stays null and the read below throws. That leads to
				// the catch, which returns null.
				input.seek(offset[id - 1]);
			} else {
				input = null;
			}

			// The length is the gap between consecutive offsets. For example, id 2 reads 3935 -
			// 2911 = 1024 bytes starting at offset 2911.
			byte[] bytes = new byte[(offset[id] - offset[id - 1])];
			input.read(bytes, 0, bytes.length);
			backBitmap = BitmapFactory.decodeByteArray(bytes, 0,
					bytes.length);

			// 解码失败时最多重试3次
			if (backBitmap == null && errorCount < 3) {
				AppLog.log(StringConstants.DECODE_RETRY_TAG, path);
				errorCount++;
				return decodeFromFile(context, id);
			}
			// Reached either on success or when the retries run out, in which case null is
			// returned. In both cases the next call starts with a fresh retry budget.
			errorCount = 0;

		} catch (Exception ex) {
			// Any exception, such as an id outside 1..15, deletes the resource file when it exists
			// and returns null. Later calls then find no file and also return null while it is
			// absent.
			System.gc();
			if (resFile.exists()) {
				resFile.delete();
			}
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}

		return backBitmap;
	}

	public static Drawable getDrawable(Context context, int id) {
		// 检测是否存在缓存
		if (drawables.containsKey(id)) {
			Drawable drawable = (Drawable) ((SoftReference) drawables.get(id)).get();

			if (drawable != null) {
				return drawable;
			}
		}

		// 读取资源文件
		Bitmap bitmap = decodeFromFile(context, id);
		Drawable result = null;

		if (bitmap == null) {
			return null;
		}

		result = toDrawable(context, bitmap);

		// 存入缓存
		if (result != null) {
			drawables.put(id, new SoftReference(result));
		}

		return result;
	}

	public static NinePatchDrawable getNinePatch(Context context, int id) {

		NinePatchDrawable result = null;

		try {
			Bitmap bitmap = getBitmap(context, id);
			// A null bitmap, or a chunk that NinePatchChunk.parse returns null for or rejects by
			// throwing on a bad div count, ends in the catch and yields null.
			byte chunk[] = bitmap.getNinePatchChunk();

			if (!NinePatch.isNinePatchChunk(chunk)) {
				return null;
			}

			Rect rect = new Rect();
			NinePatchChunk chunkObject = NinePatchChunk.parse(chunk);

			// The padding comes from the parsed chunk, not from the bitmap's own bounds.
			result = new NinePatchDrawable(bitmap, chunk, chunkObject.padding,
					null);
			result.getPadding(rect);

			if (density == 0) {
				DisplayMetrics displaymetrics = new DisplayMetrics();
				((WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getMetrics(displaymetrics);
				density = displaymetrics.densityDpi;
			}
			// Uses the same target-density formula as setDensity, based on the static density
			// shared with toDrawable.
			result.setTargetDensity((int) (density * (density / 240F)));
		} catch (Exception exception) {
			exception.printStackTrace();
			result = null;
		}
		return result;
	}
}
