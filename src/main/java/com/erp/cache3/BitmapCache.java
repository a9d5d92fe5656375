/*
 * Loads images from file paths as Drawables and keeps a cache of soft references, keyed by path,
 * so the collector can reclaim them under memory pressure. loadDrawable checks that cache first,
 * then falls back to decodeFileBitmap and wraps the result with toDrawable, which reads the
 * display density once and keeps it in static state.
 */
package com.erp.cache3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {
   private static Map bitmaps = new HashMap();
   private static Map drawableCache = new HashMap();
   private static int screenDensity = 0;

   public static Bitmap decodeFileBitmap(Context context, String path) {
      Bitmap bitmap = null;
      // Reads only while external storage reports the "mounted" state; otherwise the result is
      // null, as it also is for a missing file, an IOException or a decode that runs out of
      // memory.
      if ("mounted".equals(Environment.getExternalStorageState())) {
         FileInputStream fis = null;
         try {
            if (!new File(path).exists()) {
               return bitmap;
            }
            fis = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(fis);
         } catch (OutOfMemoryError e) {
            System.gc();
         } catch (IOException e) {
            // An unreadable file yields no bitmap.
         } finally {
            if (fis != null) {
               try {
                  fis.close();
               } catch (IOException e) {
                  ;
               }
            }
         }
      }
      return bitmap;
   }

   public static Drawable toDrawable(Context context, Bitmap bitmap) {
      if(screenDensity == 0) {
         DisplayMetrics metrics = new DisplayMetrics();
         ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
         screenDensity = metrics.densityDpi;
      }

      BitmapDrawable drawable = new BitmapDrawable(bitmap);
      // Scales the target density by the display density's ratio to the high-density bucket of
      // 240: at 320 dpi the scale is 1.333 and the target density becomes 426.
      float scale = (float)screenDensity * 1.0F / DisplayMetrics.DENSITY_HIGH;
      drawable.setTargetDensity((int)((float)screenDensity * scale));
      return drawable;
   }

   public static Drawable loadDrawable(Context context, String path) {
      Drawable drawable;
      if(drawableCache.containsKey(path)) {
         // A cached reference whose drawable has been cleared falls through, so the file is
         // decoded again and the entry is replaced.
         drawable = (Drawable)((SoftReference)drawableCache.get(path)).get();
         if(drawable != null) {
            return drawable;
         }
      }

      Bitmap bitmap = decodeFileBitmap(context, path);
      if(bitmap == null) {
         // A failed decode is not cached, so the next call for the same path tries the file again.
         drawable = null;
      } else {
         drawable = toDrawable(context, bitmap);
         drawableCache.put(path, new SoftReference(drawable));
      }

      return drawable;
   }
}
