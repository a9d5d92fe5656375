/*
 * Holds storage locations and shared maps that are all set when the class loads: paths start at
 * the external storage root and add names from AppConstants, and the network check is passed on to
 * NetworkUtils.
 */
package com.erp.cache3;

import android.content.Context;
import android.os.Environment;

import com.erp.util.NetworkUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppPaths {
   public static Map cacheMap = new HashMap();
   public static final File dataDir;
   public static final String dataDirPath;
   public static final File dbFile;
   public static Map fileMap = new HashMap();
   public static final String externalRoot = Environment.getExternalStorageDirectory().toString();
   public static final String cacheDirPath = externalRoot + "/" + AppConstants.CACHE_DIR_NAME;
   public static final String appSubdir = AppConstants.APP_SUBDIR;
   public static Map resourceMap = new HashMap();


   static {
      // Built in the static block so that dataDir and dbFile, which derive from this path, can be
      // final and are set before any other code reads them.
      dataDirPath = Environment.getExternalStorageDirectory() + AppConstants.DATA_DIR_PATH;
      dataDir = new File(dataDirPath);
      dbFile = new File(dataDirPath, AppConstants.DATA_FILE_NAME);
   }

   public static boolean isNetworkAvailable(Context context) {
      return NetworkUtils.isNetworkAvailable(context);
   }
}
