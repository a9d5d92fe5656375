/*
 * A thread that first clears the logcat buffer, then streams the live log line by line to a
 * ResultListener until the output ends or an I/O error occurs. Afterwards it closes the reader and
 * the stream and destroys the process.
 */
package com.erp.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class LogcatReader extends Thread {

	private ResultListener listener;

	public LogcatReader(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		String[] commandStrings = new String[] { "logcat", "-c" }; // "-c" for
																	// clear
																	// cache,
																	// "-d" for
																	// dump
																	// logcat

		Runtime rt = Runtime.getRuntime();
		BufferedReader dis = null;
		InputStream is = null;
		Process process = null;
		try {
			listener.onResult("");
			Process clear = rt.exec(commandStrings);
			// waitFor blocks until the clear command exits, so old lines are gone before the live
			// read starts; the exit code is reported to the listener.
			int waitValue = clear.waitFor(); // 执行清cache命令
			clear.destroy();
			listener
					.onResult("waitValue=" + waitValue + "\n Has do Clear logcat cache.");

			process = rt.exec("logcat"); // 运行logcat，读取日志
			is = process.getInputStream();
			dis = new BufferedReader(new InputStreamReader(is, "UTF-8"));

			String tmp;
			// readLine blocks for each new line and returns null only when logcat's output closes,
			// so this loop normally runs for the thread's whole life.
			while ((tmp = dis.readLine()) != null) {
				if (listener != null) {
					listener.onResult(tmp);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (dis != null) {
					dis.close();
				}
				if (is != null){
					is.close();
				}
				if (process != null) {
					process.destroy();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
