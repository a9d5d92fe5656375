package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On "com.erp.minebroadcast" (member data saved, coupon ordered) reloads the member info and the
 * account label, as the refresh button does.
 */
final class MineBroadcastReceiver extends BroadcastReceiver {
	private MineActivity activity;

	MineBroadcastReceiver(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.erp.minebroadcast")) {
			// AsyncTask's default serial executor runs the label task only after MemberInfoTask
			// finishes.
			activity.memberInfoTask = new MemberInfoTask(activity, context);
			activity.memberInfoTask.execute();
			new MineAccountLabelTask(activity, context).execute();
		}
	}
}
