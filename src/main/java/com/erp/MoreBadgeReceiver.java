/*
 * Updates MoreActivity's unread-message badge when a "com.erp.moremsg" broadcast arrives. It reads
 * the count from the activity's sessionHelper. When the intent carries a positive "ts" extra, it
 * also asks the activity to refresh its warning text.
 */
package com.erp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 消息变更更多图标的广播接收器
 * 
 *
 */
final class MoreBadgeReceiver extends BroadcastReceiver {
	private MoreActivity activity;
	private MoreBadgeReceiver (MoreActivity activity){
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this package-visible constructor is the only way to create the
	 * receiver, since the one-argument form is private.
	 */
	MoreBadgeReceiver (MoreActivity activity, byte marker){
		this(activity);
	}
	
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("com.erp.moremsg")){
            // A count of 0 hides the badge; a count of 3 shows the text "3".
            if(activity.sessionHelper.getNewMsgCount()>0){
                activity.msgNum.setVisibility(View.VISIBLE);
                activity.msgNum.setText(new StringBuilder().append(activity.sessionHelper.getNewMsgCount()).toString());
            }else{
                activity.msgNum.setVisibility(View.GONE);
            }
            if(intent.getIntExtra("ts",0)>0){
                activity.refreshWarningText();
            }
        }
    }
}
