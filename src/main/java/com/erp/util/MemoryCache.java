/*
 * Maps ids to bitmaps through soft references that the collector may clear under memory pressure;
 * get then returns null, as for a missing id. Methods are synchronized for cross-thread use.
 */
package com.erp.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

// 内存缓存
public final class MemoryCache {

  private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

  public final synchronized Bitmap get(String id) {
    if (!this.cache.containsKey(id))
      return null;

    SoftReference ref = this.cache.get(id);

    return (Bitmap) ref.get();
  }

  public final synchronized void put(String id, Bitmap bitmap) {
    this.cache.put(id, new SoftReference(bitmap));
  }
}
