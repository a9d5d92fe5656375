package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * On "com.erp.minemsg", shows the stored new-message count as a badge and hides it at zero or
 * below.
 */
final class MineMsgReceiver extends BroadcastReceiver{
	private MineActivity activity;

	MineMsgReceiver(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("com.erp.minemsg")) {
			if(activity.sessionHelper.getNewMsgCount()>0){
				activity.msgNum.setVisibility(View.VISIBLE);
				activity.msgNum.setText(activity.sessionHelper.getNewMsgCount()+"");
			}else {
				activity.msgNum.setVisibility(View.GONE);
			}
		}
	}
}
