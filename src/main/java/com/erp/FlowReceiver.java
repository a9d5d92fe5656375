package com.erp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 订购成功后关闭流量订购页面
 */
final class FlowReceiver extends BroadcastReceiver{
	private Activity activity;

	private FlowReceiver(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument only selects this package-visible constructor; its value is never read.
	 */
	FlowReceiver(Activity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// An intent without an action would make getAction() null, and equals would then throw.
		if(action.equals("com.erp.fcd")) {
			activity.finish();
		}
	}
}
