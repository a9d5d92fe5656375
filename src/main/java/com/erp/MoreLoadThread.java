/*
 * Runs MoreActivity.loadData on a worker thread, then sends message 1 to the given handler after
 * 100 ms, so the handler, not this thread, does the follow-up work.
 */
package com.erp;

import android.os.Handler;

/**
 * 后台加载数据后通知界面
 * 
 *
 */
final class MoreLoadThread extends Thread {
    private final Handler handler;
    private MoreActivity activity;
    MoreLoadThread(MoreActivity activity, final Handler handler)
    {
    	this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run()
    {
    	activity.loadData();
        handler.sendEmptyMessageDelayed(1, 100L);
    }
}
