/*
 * Appends timestamped lines to system_ini.log at the external storage root, and writes only while
 * storage is mounted. Each write first empties the file when its last-modified day is before
 * today, so it keeps only the current day's entries. log() writes when enabled is set; the Context
 * overload also prints to standard output and skips the file when context is null.
 */
package com.erp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// 日志写入文件
public final class Logger {

  private static String logDir = "";
  private static String logFile = "";
  private static boolean enabled = true;

  static {
    // This is built once at class load; logDir ends with a separator, so logFile is the root path
    // plus the name.
    Logger.logDir = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append(File.separator).toString();
    Logger.logFile = new StringBuilder(String.valueOf(Logger.logDir)).append("system_ini.log").toString();
  }

  private static void write(String name, String infoType, String info, boolean isErrorClue) {
    // 判断sd卡是否存在
    if ("mounted".equals(Environment.getExternalStorageState())) {
      File dir = new File(Logger.logDir);
      if (!dir.exists()) {
        dir.mkdirs();
      }

      File _logFile = new File(Logger.logFile);
      Calendar logFileCal = Calendar.getInstance();
      logFileCal.setTimeInMillis(_logFile.lastModified());
      Calendar today = Calendar.getInstance();

      // 日志文件的日期早于今天时清空日志文件
      if ((logFileCal.get(Calendar.YEAR) < today.get(Calendar.YEAR)) || ((logFileCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)) && (logFileCal.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR)))) {
        _logFile.setLastModified(System.currentTimeMillis());
        try {
          FileWriter fileWriterTmp = new FileWriter(Logger.logFile, false);
          fileWriterTmp.write("");
          fileWriterTmp.flush();
          fileWriterTmp.close();
          _logFile.setLastModified(System.currentTimeMillis());
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      try (FileWriter fileWriterTmp = new FileWriter(Logger.logFile, true)) {
        if (isErrorClue) {
          // Error entries get a dash separator line before them.
          fileWriterTmp.write("\n\r\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2013\r\n");
        }
        fileWriterTmp.write("[" + name + "]" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "(" + infoType + "):" + info + "\r\n");
        fileWriterTmp.flush();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public static void log(String className, String info, boolean errorTip) {
    if (Logger.enabled) {
      Logger.write(className, "info", info, errorTip);
    }
  }

  public static void log(String className, String info, boolean errorTip, Context context) {
    System.out.println(info);
    if ((context != null) && (Logger.enabled)) {
      Logger.write(className, "info", info, errorTip);
    }
  }
}
