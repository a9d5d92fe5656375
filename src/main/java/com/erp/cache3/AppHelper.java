package com.erp.cache3;

import android.content.Context;

import com.erp.core.model.AppEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher config holds two lines: the packages already placed, then the packages to
 * recommend, each a comma-separated list.
 */
public class AppHelper {

   /**
    * Returns "" when nothing is stored. That parses to an empty entry list and null package names.
    */
   public static String getConfig(Context context) {
      return context.getSharedPreferences("launcher", Context.MODE_PRIVATE).getString("config", "");
   }

   public static List parseEntries(String config) {
      List entries = new ArrayList();
      // Only the first line is read. Empty names from doubled or trailing commas are skipped.
      for (String name : config.split("\n")[0].split(",")) {
         if (name.length() > 0) {
            AppEntry entry = new AppEntry();
            entry.packageName = name;
            entries.add(entry);
         }
      }
      return entries;
   }

   public static String[] parsePackageNames(String config) {
      String[] lines = config.split("\n");
      // Returns null, not an empty array, when there is no second line.
      return lines.length > 1 ? lines[1].split(",") : null;
   }

   public static File getDirectory(int id) {
      return new File(AppPaths.cacheDirPath + "/" + AppPaths.appSubdir, String.valueOf(id));
   }
}
