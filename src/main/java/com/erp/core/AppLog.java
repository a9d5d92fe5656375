package com.erp.core;

import com.erp.util.Logger;

/**
 * 日志，写入Logger的日志文件
 */
public final class AppLog {

	public static void log(String tag, String msg) {
		// Every call passes true as Logger.log's third argument.
		Logger.log(tag, msg, true);
	}
}
