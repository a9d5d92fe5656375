package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the warning text of MoreActivity when TraffSetActivity sends "com.erp.moremsg2".
 */
final class MsgReceiver2 extends BroadcastReceiver {
	private MoreActivity activity;

	MsgReceiver2(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// A broadcast without an action makes getAction() null, and this line throws.
		if (intent.getAction().equals("com.erp.moremsg2")) {
			activity.refreshWarningText();
		}
	}
}
