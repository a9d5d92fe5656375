/*
 * Loads images for ImageViews in three layers: a soft-reference memory cache checked on the
 * caller's thread, then, on a background LoaderThread, a file from FileCache, then an HTTP
 * download saved into that file. displayImage records in viewUrls the URL each view currently
 * wants, then either shows a cached bitmap or pushes a request onto the shared RequestStack after
 * dropping older requests for that view. The loader pops the newest request first.
 */
package com.erp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.erp.cache.AdStore;
import com.rd.llbldouz.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

// 本地图片/磁盘缓存
public class ImageLoader {

  MemoryCache memoryCache;
  private FileCache fileCache;
  // 图片地址
  Map viewUrls;
  private LoaderThread loaderThread;
  RequestStack requestStack;
  int placeholderRes = R.drawable.ic_launcher;

  public ImageLoader(Context context) {
    // Weak keys let discarded views be collected; the synchronized wrapper is needed because the
    // loader thread reads it while the UI thread writes.
    viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    loaderThread = new LoaderThread(this);
    requestStack = new RequestStack(this);
    loaderThread.setPriority(Thread.NORM_PRIORITY - 1);

    memoryCache = new MemoryCache();
    fileCache = new FileCache(context);
  }

  private static Bitmap decodeFile(File f) {
    try {
      BitmapFactory.Options o = new BitmapFactory.Options();
      // This first pass reads only the dimensions. A missing cache file throws
      // FileNotFoundException, which is caught below, so a cache miss returns null.
      o.inJustDecodeBounds = true;
      FileInputStream in = new FileInputStream(f);
      BitmapFactory.decodeStream(in, null, o);
      in.close();
      int width_tmp = o.outWidth, height_tmp = o.outHeight;
      int scale = 1;

      // Halve until another halving would take either side below 70 px. For example, 600×400 goes
      // to 300×200, then 150×100, and stops because 75×50 fails, giving inSampleSize 4.
      while ((width_tmp / 2 >= 70) && (height_tmp / 2 >= 70)) {
        width_tmp /= 2;
        height_tmp /= 2;
        scale *= 2;
      }

      BitmapFactory.Options o2 = new BitmapFactory.Options();
      o2.inSampleSize = scale;
      in = new FileInputStream(f);
      Bitmap b = BitmapFactory.decodeStream(in, null, o2);
      in.close();
      return b;
    } catch (IOException e) {
    }
    return null;
  }

  Bitmap loadBitmap(String url) {
    File f = this.fileCache.getFile(url);

    // 从SD卡读取
    Bitmap b = ImageLoader.decodeFile(f);

    if (b != null) {
      return b;
    }

    // 从网络读取
    try {
      URL imageUrl = new URL(url);
      HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();

      conn.setConnectTimeout(30000);
      conn.setReadTimeout(30000);

      // Both streams are closed also when the copy fails.
      try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(f)) {
        AdStore.copyStream(is, os);
      }

      // Decoding from the saved file rather than the stream applies the same downsampling and
      // leaves the file for later loads.
      return ImageLoader.decodeFile(f);
    } catch (Exception e) {
      e.printStackTrace();
      b = null;
    }

    return b;
  }

  private void queueRequest(String url, ImageView view) {
    requestStack.removeRequests(view);

    LoadRequest r = new LoadRequest(this, url, view);
    synchronized (requestStack.requests) {
      requestStack.requests.push(r);
      requestStack.requests.notifyAll();
    }

    // The thread starts lazily on the first request; later calls see a state other than NEW and
    // skip this.
    if (loaderThread.getState() == Thread.State.NEW)
      loaderThread.start();
  }

  public final void setPlaceholder(int res) {
    this.placeholderRes = res;
  }

  public final void displayImage(String url, ImageView view) {
    viewUrls.put(view, url);
    Bitmap b = memoryCache.get(url);
    if (b != null)
      view.setImageBitmap(b);
    else {
      queueRequest(url, view);
      view.setImageResource(placeholderRes);
    }
  }

  public final void displayImage(String url, ImageView view, boolean usePlaceHolder) {
    viewUrls.put(view, url);
    Bitmap b = memoryCache.get(url);
    if (b != null)
      view.setImageBitmap(b);
    else {
      queueRequest(url, view);
      if (usePlaceHolder)
        view.setImageResource(placeholderRes);
    }
  }
}
