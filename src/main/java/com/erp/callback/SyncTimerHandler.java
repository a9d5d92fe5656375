package com.erp.callback;

import android.os.Handler;
import android.os.Message;

/**
 * Runs each timer tick on its Looper thread and starts a new AccountSyncTask each time, because an
 * AsyncTask instance can be executed only once.
 */
final class SyncTimerHandler extends Handler {

	private SyncTimerTask timerTask;

	SyncTimerHandler(SyncTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public final void handleMessage(Message msg) {
		AccountSyncTask syncTask = new AccountSyncTask(timerTask.context);
		syncTask.execute(new String[0]);
	}
}
