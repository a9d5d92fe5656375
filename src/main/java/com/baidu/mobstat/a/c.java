package com.baidu.mobstat.a;

import android.text.format.DateFormat;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log util for the SDK with log level control.
 */
public final class c {
    /**
     * Only ever set here; nothing in this class reads it.
     */
    private static DateFormat a;
    static {
        a = null;
        // Runs the log file setup during class loading, before any logging call.
        a();
        a = new DateFormat();
    }

    /**
     * Send a DEBUG log message
     */
    public static int a(String msg) {
        return a("stat", msg);
    }

    public static int a(String tag, String msg) {
        if (!a(Log.DEBUG)) {
            return -1;
        }
        b(tag, msg);
        // The mirror call comes first, then the logcat write whose result is returned.
        return Log.d(tag, msg);
    }

    /**
     * Send a DEBUG log message and log the exception.
     * 
     * @param msg The message to log.
     * @param tr The exception to log.
     */
    public static int a(String msg, Throwable tr) {
        if (!a(Log.DEBUG)) {
            return -1;
        }
        a("stat", msg, tr);
        return Log.d("stat", msg, tr);
    }

    /**
     * Send a DEBUG log message and log the exception.
     * 
     * @param tr the exception
     */
    public static int a(Throwable tr) {
        // Passes an empty label, so only the stack trace text is mirrored.
        return a("", tr);
    }

    /**
     * Send a DEBUG log message
     */
    public static int a(Object... objs) {
        if (!a(Log.DEBUG)) {
            return -1;
        }
        // Objects are joined by d and logged at DEBUG under the "stat" tag.
        return a(d(objs));
    }

    /**
     * Send a WARN log message
     */
    public static int b(Object... objs) {
        if (!a(Log.WARN)) {
            return -1;
        }
        return b(d(objs));
    }

    /**
     * Send a WARN log message
     */
    public static int b(String msg) {
        if (!a(Log.WARN)) {
            return -1;
        }
        b("stat", msg);
        return Log.w("stat", msg);
    }

    /**
     * Send a ERROR log message and log the exception.
     * 
     * @param msg The message to log.
     * @param tr The exception to log.
     */
    public static int b(String msg, Throwable tr) {
        if (!a(Log.ERROR)) {
            return -1;
        }
        a("stat", msg, tr);
        return Log.e("stat", msg, tr);
    }

    /**
     * Send a ERROR log message and log the exception.
     * 
     * @param tr The exception to log.
     */
    public static int b(Throwable tr) {
        return b("", tr);
    }

    /**
     * Send a ERROR log message.
     * 
     * @param objs the object to log.
     */
    public static int c(Object... objs) {
        if (!a(Log.ERROR)) {
            return -1;
        }
        return c(d(objs));
    }

    /**
     * Send a ERROR log message.
     * 
     * @param msg the string to log.
     */
    public static int c(String msg) {
        if (!a(Log.ERROR)) {
            return -1;
        }
        b("stat", msg);
        return Log.e("stat", msg);
    }

    /**
     * Each object is followed by one space, so the result has a trailing space; null objects
     * appear as "null".
     */
    private static String d(Object[] objs) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : objs) {
            sb.append(obj).append(' ');
        }
        return sb.toString();
    }

    // Nothing is written besides the logcat output.
    private static synchronized void b(String tag, String line) {
    }

    /**
     * Initializes the local log file.
     */
    public static void a() {
        b.a("_b_sdk.log");
    }

    /**
     * Renders the stack trace into a string so it can go through the same mirror as plain
     * messages.
     */
    private static void a(String tag, String label, Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        b(tag, new StringBuilder(label).append("\n").append(sw.toString()).toString());
        pw.close();
        try {
            sw.close();
        } catch (IOException e2) {
            Log.w("Log.debug", "", e2);
        }
    }

    public static boolean a(int level) {
        return a("stat", level);
    }

    public static boolean a(String tag, int level) {
        // A level passes when at or above the threshold in a_2.a; the tag is ignored.
        return level >= a_2.a;
    }


}
