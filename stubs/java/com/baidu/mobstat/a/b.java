// Stand-in for the Baidu Mobile Stat SDK's log file helper (com.baidu.mobstat.a.b): only the
// member that com.baidu.mobstat.a.c calls. c writes its log to logcat only, so there is no log
// file to set up.
package com.baidu.mobstat.a;

public class b {

	public static void a(String fileName) {
	}
}
