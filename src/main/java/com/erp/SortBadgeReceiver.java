/*
 * Updates SortActivity's unread-message badge on each "com.erp.sortmsg" broadcast: msgNum shows
 * the session's new-message count when that count is above zero, and is hidden otherwise.
 */
package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class SortBadgeReceiver extends BroadcastReceiver{
	private SortActivity activity;

	private SortBadgeReceiver(SortActivity sortActivity) {
		this.activity = sortActivity;
	}

	SortBadgeReceiver(SortActivity sortActivity, byte unused) {
		this(sortActivity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("com.erp.sortmsg")) {
			// Other actions are ignored. The count is read twice, once for the test and once for
			// the displayed text.
			if(activity.sessionHelper.getNewMsgCount()>0){
				activity.msgNum.setVisibility(View.VISIBLE);
				activity.msgNum.setText(activity.sessionHelper.getNewMsgCount()+"");
			}else {
				activity.msgNum.setVisibility(View.GONE);
			}
		}
	}
}
