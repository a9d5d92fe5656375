/*
 * Decodes one image from a data file that stores several images back to back, using a fixed table
 * of start offsets.
 */
package com.erp.cache3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class OffsetBitmapLoader {
   private static Map bitmapCache = new HashMap();
   // Byte offsets of the images stored one after another in the data file.
   private static final int[] sliceOffsets;

   static {
      sliceOffsets = new int[]{0, 6608, 13203, 30491, 36876, 43288, 61397, 64167};
   }

   public OffsetBitmapLoader() {
   }

   public static Bitmap loadSlice(Context context, int index) {
      Bitmap bitmap = null;
      InputStream stream = null;
      try {
         stream = new FileInputStream(AppPaths.dataDirPath + AppConstants.DATA_FILE_NAME);
         // The slice index runs from 1 to 7, and image n spans from offset n-1 up to offset n, so
         // index 1 reads 6608 bytes from the start. An index outside that range throws, and the
         // catch turns that into a null result.
         stream.skip((long) sliceOffsets[index - 1]);
         byte[] bytes = new byte[sliceOffsets[index] - sliceOffsets[index - 1]];
         stream.read(bytes, 0, bytes.length);
         bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      } catch (Exception e) {
         System.gc();
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               ;
            }
         }
      }

      return bitmap;
   }
}
