/*
 * Chooses one cache directory at construction: an "escache" folder on mounted external storage, or
 * else the app's internal cache dir, creating it if needed. Each URL maps to a file there named by
 * the URL string's hashCode.
 */
package com.erp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

// 手机SD卡文件缓存
public final class FileCache {

  private File cacheDir;

  public FileCache(Context context) {
    // 找一个用来缓存的地方
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      this.cacheDir = new File(Environment.getExternalStorageDirectory(), "escache");
    } else {
      this.cacheDir = context.getCacheDir();
    }

    if (!this.cacheDir.exists()) {
      this.cacheDir.mkdirs();
    }
  }

  // 获得缓存文件
  public final File getFile(String url) {
    String filename = String.valueOf(url.hashCode());
    return new File(this.cacheDir, filename);
  }
}
