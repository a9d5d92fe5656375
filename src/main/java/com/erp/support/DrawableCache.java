/*
 * Loads bitmaps from byte slices of a single file on external storage. It caches those bitmaps,
 * and drawables built from them, under soft references keyed by resource id, and scales drawables
 * for the screen density. getBitmap and getDrawable check their own cache first and then call
 * loadBitmap; getNinePatchDrawable goes through getBitmap. createDrawable and getNinePatchDrawable
 * share a density value that is read once. The garbage collector can clear cached entries, which
 * are then reloaded on the next request.
 */
package com.erp.support;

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

import com.erp.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class DrawableCache {

	/**
	 * Maps a resource id to a SoftReference of its Bitmap; drawableCache keeps drawables
	 * separately under the same ids.
	 */
	private static Map bitmapCache = new HashMap();
	private static Map drawableCache = new HashMap();
	/**
	 * Zero means the display density has not been read yet.
	 */
	private static int density;

	public static Bitmap getBitmap(Context con, int resId) {
		// An entry may remain after its reference was cleared; the code then falls through,
		// reloads the bitmap and replaces the entry.
		if (bitmapCache.containsKey(resId)) {
			Bitmap b = (Bitmap) ((SoftReference) bitmapCache.get(resId)).get();
			if (b != null) {
				return b;
			}
		}

		Bitmap b = loadBitmap(con, resId);
		if (b != null) {
			bitmapCache.put(resId, new SoftReference(b));
		}
		return b;
	}

	/**
	 * The slice for resId n spans offsets[n-1] to offsets[n], so valid ids are 1 to 16; for
	 * example, resId 2 reads 3935 - 2911 = 1024 bytes starting at 2911.
	 */
	private static final int[] offsets = new int[] { 0, 2911, 3935000 / 1000,
			4980000 / 1000, 5800000 / 1000, 6955000 / 1000, 12202000 / 1000,
			17545000 / 1000, 21034000 / 1000, 28807000 / 1000, 41610000 / 1000,
			42040000 / 1000, 45264000 / 1000, 48179000 / 1000,
			54261000 / 1000, 60483000 / 1000, 61410000 / 1000, };

	/**
	 * Shared across all calls; counts consecutive failed decodes.
	 */
	private static int retryCount = 0;

	public static Bitmap loadBitmap(Context con, int resId) {
		RandomAccessFile raf = null;
		File file = null;
		try {
			String path = Environment.getExternalStorageDirectory() + "/"
					+ StringConstants.constantText005 + "/"
					+ StringConstants.constantText135 + StringConstants.constantText134;
			file = new File(path);
			if (file.exists()) {
				raf = new RandomAccessFile(file, "r");
				raf.seek(offsets[resId - 1]);
			}
			byte[] buf = new byte[offsets[resId] - offsets[resId - 1]];
			raf.read(buf, 0, buf.length);

			Bitmap bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
			// Retries by recursion up to three times, then returns null once retryCount reaches 3;
			// a later successful decode resets it to 0.
			if (bitmap == null && retryCount < 3) {
				Logger.log(StringConstants.constantText133, path, true);
				retryCount++;
				bitmap = loadBitmap(con, resId);
				return bitmap;
			}
			retryCount = 0;
			return bitmap;
		} catch (Exception e) {
			System.gc();
			if (file.exists())
				file.delete();
			return null;
		} finally {
			if (raf != null)
				try {
					raf.close();
				} catch (IOException e) {
				}
		}
	}

	public static Drawable getDrawable(Context con, int resId) {
		if (drawableCache.containsKey(resId)) {
			Drawable b = (Drawable) ((SoftReference) drawableCache.get(resId))
					.get();
			if (b != null) {
				return b;
			}
		}

		Bitmap bi = loadBitmap(con, resId);
		if (bi == null) {
			return null;
		}
		Drawable dr = DrawableCache.createDrawable(con, bi);
		drawableCache.put(resId, new SoftReference(dr));
		return dr;
	}

	public static Drawable createDrawable(Context con, Bitmap bi) {
		// Reads densityDpi once from the default display and reuses it on later calls.
		if (density == 0) {
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wmgr = (WindowManager) con
					.getSystemService(Context.WINDOW_SERVICE);
			wmgr.getDefaultDisplay().getMetrics(metrics);
			density = metrics.densityDpi;
		}
		BitmapDrawable dr = new BitmapDrawable(bi);
		applyDensity(dr);
		return dr;
	}

	private static void applyDensity(BitmapDrawable dr) {
		// Scales the target density by the screen density relative to 240 dpi.
		float widthPercent = density * 1f / DisplayMetrics.DENSITY_HIGH;
		// With a density of 320, widthPercent is 320/240 ≈ 1.333, so the target density becomes
		// 426; at 240 it stays 240.
		float density2 = density * widthPercent;
		dr.setTargetDensity((int) density2);
	}

	public static NinePatchDrawable getNinePatchDrawable(Context con, int resId) {
		
		try {
			Bitmap bp = getBitmap(con, resId);
	
			byte[] chunkBuf = bp.getNinePatchChunk();
			// Returns null when the bitmap carries no valid nine-patch chunk.
			if (!NinePatch.isNinePatchChunk(chunkBuf)) {
				return null;
			}
			Rect padding = new Rect();
	
			// The parsed padding is passed to the NinePatchDrawable constructor.
			NinePatchChunk chunk = NinePatchChunk.parse(chunkBuf);
	
			NinePatchDrawable draw = new NinePatchDrawable(bp, chunkBuf,
					chunk.padding, null);
	
			draw.getPadding(padding);
	
			if (density == 0) {
				DisplayMetrics metrics = new DisplayMetrics();
				WindowManager wmgr = (WindowManager) con
						.getSystemService(Context.WINDOW_SERVICE);
				wmgr.getDefaultDisplay().getMetrics(metrics);
				density = metrics.densityDpi;
			}
			// Applies the same scaling as applyDensity: density squared divided by 240.
			draw.setTargetDensity((int) (density * (density * 1f / DisplayMetrics.DENSITY_HIGH)));
	
			return draw;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

}
