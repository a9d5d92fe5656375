/*
 * Keeps APlayActivity's new-message badge in step with the session: on each "com.erp.aplaymsg"
 * broadcast it shows msgNum with the unread count when that count is positive, and hides it
 * otherwise.
 */
package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class APlayBadgeReceiver extends BroadcastReceiver{
	private APlayActivity activity;

	private APlayBadgeReceiver(APlayActivity activity) {
		this.activity = activity;
	}

	APlayBadgeReceiver(APlayActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("com.erp.aplaymsg")) {
			// A count of zero or below hides the badge entirely, while a count of 3 shows the text
			// "3".
			if(activity.sessionHelper.getNewMsgCount()>0){
				activity.msgNum.setVisibility(View.VISIBLE);
				activity.msgNum.setText(activity.sessionHelper.getNewMsgCount()+"");
			}else {
				activity.msgNum.setVisibility(View.GONE);
			}
		}
	}
}
