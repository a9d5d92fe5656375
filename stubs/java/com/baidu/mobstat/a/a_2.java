// Stand-in for the Baidu Mobile Stat SDK's log level setting (com.baidu.mobstat.a.a_2): only the
// member that com.baidu.mobstat.a.c reads, the lowest android.util.Log level that is logged.
package com.baidu.mobstat.a;

import android.util.Log;

public class a_2 {

	public static int a = Log.DEBUG;
}
