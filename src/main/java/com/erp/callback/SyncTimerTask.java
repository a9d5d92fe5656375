/*
 * A TimerTask that moves each tick from the Timer's own thread to the thread that built it, where
 * SyncTimerHandler launches an account sync.
 */
package com.erp.callback;

import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

/**
 * 定时同步
 */
public final class SyncTimerTask extends TimerTask {

	Context context;
	private Handler handler;

	public SyncTimerTask(Context context) {
		this.context = context;
		// The handler binds to the constructing thread's Looper, so construct this on a thread
		// that has one.
		handler = new SyncTimerHandler(this);
	}

	@Override
	public final void run() {
		handler.sendEmptyMessage(0);
	}
}
